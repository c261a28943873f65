/*
 * Handles clicks in the disposition dialog in two roles. Kind 0 submits the disposition currently
 * held in a Ref. Any other kind opens a popup menu on the actions button that lists the contact's
 * main number first, then each custom field whose type is "1" and whose label and value are both
 * non-blank. Each menu item's order equals its index in a parallel list of numbers.
 * MenuItemListener uses that order to pass the chosen number to a DispositionListCallback of kind
 * 1.
 */
package app.quaronia.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.obvezo.salesdialer.models.CampaignContactDetail;
import com.obvezo.salesdialer.models.CampaignContactDetailCustomField;
import com.obvezo.salesdialer.models.CampaignContactDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import app.binding.CallFragmentBinding;
import dispositions.Disposition;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ContactFieldMenuListener implements View.OnClickListener {
    /**
     * 0 submits directly; any other value opens the number menu.
     */
    public final int kind;
    public final CallDispositionDialogFragment owner;
    /**
     * Holds the selected disposition. Its element is read when the click happens, so a value set
     * after construction is the one used.
     */
    public final Ref.ObjectRef disposition;

    public ContactFieldMenuListener(CallDispositionDialogFragment fragment, Ref.ObjectRef dispositionHolder, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.disposition = dispositionHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallDispositionDialogFragment this$0 = this.owner;
                Ref.ObjectRef selectedDisposition = this.disposition;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(selectedDisposition, "$selectedDisposition");
                // The element is passed as it is, even if null, with 0 and null for the other two
                // arguments.
                this$0.submitDisposition((Disposition) selectedDisposition.element, 0, null);
                return;
            default:
                CallDispositionDialogFragment this$02 = this.owner;
                Ref.ObjectRef selectedDisposition2 = this.disposition;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The callback gets the same fragment and Ref with kind 1, and runs later with the
                // number the user picks.
                DispositionListCallback dispositionListCallback = new DispositionListCallback(this$02, selectedDisposition2, 1);
                Context context = this$02.requireContext();
                CallFragmentBinding callFragmentBinding = this$02.binding;
                if (callFragmentBinding != null) {
                    PopupMenu popupMenu = new PopupMenu(context, (MaterialButton) callFragmentBinding.actionsButton);
                    // The value is null when no contact details have been loaded yet.
                    CampaignContactDetailsResponse value = (CampaignContactDetailsResponse) this$02.getViewModel().dialingLive.getValue();
                    ArrayList arrayList = new ArrayList();
                    CampaignContactDetail campaignContactDetail = value == null ? null : value.detail;
                    // Entry 0 is the main number as text. If the response or its detail is null,
                    // String.valueOf gives the text "null".
                    arrayList.add(String.valueOf(campaignContactDetail == null ? null : campaignContactDetail.numberInt));
                    // Group 0, item id 0 and order 0 line this item up with entry 0 of the list.
                    popupMenu.getMenu().add(0, 0, 0, (CharSequence) arrayList.get(0));
                    if (value != null) {
                        List<CampaignContactDetailCustomField> list = value.customFields;
                        if (list != null) {
                            // The counter starts at 1 because 0 is taken, and it rises only when
                            // an item is added. For example, fields A (type "1", valid), B (type
                            // "2") and C (type "1", valid) give A order 1 and C order 2, with the
                            // list [main, A's value, C's value].
                            int i = 1;
                            for (CampaignContactDetailCustomField campaignContactDetailCustomField : list) {
                                // Only fields of fieldType "1" whose label and value are both
                                // non-blank are offered.
                                if (Intrinsics.areEqual(campaignContactDetailCustomField.fieldType, "1")) {
                                    String fieldName = campaignContactDetailCustomField.label;
                                    if (fieldName != null && !StringsKt.isBlank(fieldName)) {
                                        String phone = campaignContactDetailCustomField.value;
                                        if (phone != null && !StringsKt.isBlank(phone)) {
                                            arrayList.add(phone);
                                            // The menu shows the number, then " - ", then the
                                            // field label, while only the number goes into the
                                            // list.
                                            popupMenu.getMenu().add(0, i, i, phone + " - " + fieldName);
                                            i++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The listener maps a clicked item back to the list through its order, not its
                    // id.
                    popupMenu.setOnMenuItemClickListener(new MenuItemListener(dispositionListCallback, arrayList));
                    popupMenu.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
