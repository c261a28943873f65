/*
 * Callback for the contact list screen's search and filter controls that turns each event into a
 * call to CampaignContactListFragment.loadContacts. Kind 0 takes the search text, cancels
 * outstanding requests tagged for the current list type and reloads with that query. Any other
 * kind maps a filter menu id to a status name and reloads with that status.
 */
package app.calls;

import com.obvezo.salesdialer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import network.VolleySingleton;

// kind 0: search text changed, otherwise: contact filter selected
public final class ContactListActionListener implements Function1 {
    public final int kind;
    public final CampaignContactListFragment fragment;

    public ContactListActionListener(CampaignContactListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                String query = (String) p1;
                CampaignContactListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VolleySingleton.Companion requestManager = VolleySingleton.instance;
                // Cancels every queued request whose tag matches this list type, so an earlier
                // search does not finish after the new one.
                requestManager.getQueue(fragment.requireContext()).cancelAll("CampaignContactListFragment" + fragment.contactListType);
                CampaignContactListFragment.loadContacts(fragment, query, null, 2);
                return Unit.INSTANCE;
            }
            default: {
                Integer typeId = (Integer) p1;
                CampaignContactListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null menu id fails this check with an exception.
                Intrinsics.checkNotNull(typeId);
                int id = typeId.intValue();
                String type;
                switch (id) {
                    case R.id.sortSkipped: {
                        type = "skipped";
                    } break;
                    case R.id.sortDialed: {
                        type = "dialed";
                    } break;
                    case R.id.sortUndialed: {
                        type = "undialed";
                    } break;
                    // Any id other than the three filter items falls back to "All".
                    default: {
                        type = "All";
                    } break;
                }
                CampaignContactListFragment.loadContacts(fragment, null, type, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
