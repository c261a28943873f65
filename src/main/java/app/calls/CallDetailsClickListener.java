/*
 * Routes each click on the call details screen to one action, chosen by the kind value fixed at
 * construction. Some kinds only swap which view groups of the fragment's binding are visible:
 * details versus footer, call versus actions, contact versus header. Others read input from the
 * binding, set one of the fragment's busy flags and queue a request on the shared Volley queue,
 * whose listeners later update the fragment. Kind 5 toggles playback of the fragment's media
 * player and is attached by MediaPreparedListener once the player is prepared.
 */
package app.calls;

import com.obvezo.salesdialer.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import app.binding.CallDetailsBinding;
import app.net.parse.ResponseAdapter;
import app.dashboard.CampaignRequest;

import network.VolleySingleton;

import responses.ActionResponseListener;

import androidx.core.content.res.ResourcesCompat;

import dispositions.Disposition;

// kind selects which control of the call details screen was clicked
public final class CallDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 to 7 each pick a case below, and any other value saves the
     * notes.
     */
    public final int kind;
    /**
     * Screen whose binding, player and selected disposition the branches read.
     */
    public final CallDetailsFragment fragment;

    public CallDetailsClickListener(CallDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Shared request manager; getQueue is called with the fragment's context only in the
        // branches that send a request.
        VolleySingleton.Companion requestManager = VolleySingleton.instance;
        CallDetailsFragment fragment = this.fragment;
        switch (kind) {
            // Opens the details group and collapses the footer.
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE, unlike INVISIBLE, lets the footer give up its space while the details
                // show.
                binding.detailsGroup.setVisibility(View.VISIBLE);
                CallDetailsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.footerGroup.setVisibility(View.GONE);
            } break;
            // Submits the selected disposition. When none is selected yet, nothing is sent and the
            // same layout as kind 0 is shown instead.
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Disposition disposition = fragment.selectedDisposition;
                if (disposition == null) {
                    CallDetailsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.detailsGroup.setVisibility(View.VISIBLE);
                    CallDetailsBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.footerGroup.setVisibility(View.GONE);
                } else {
                    // Marks the first action busy before queuing. The reply goes to
                    // ActionResponseListener and a failure goes to ResponseAdapter, and both are
                    // built around the same fragment.
                    fragment.setFirstActionBusy(true);
                    ActionResponseListener listener = new ActionResponseListener(fragment, 2, disposition);
                    ResponseAdapter errorListener = new ResponseAdapter(3, fragment);
                    CampaignRequest request = new CampaignRequest(fragment, disposition, listener, errorListener);
                    // requireContext throws if the fragment is no longer attached, so the click
                    // must arrive while the screen is attached.
                    requestManager.getQueue(fragment.requireContext()).add(request);
                }
            } break;
            // Hides the call group and shows the actions group; kind 3 does the exact reverse.
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.callGroup.setVisibility(View.GONE);
                CallDetailsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.actionsGroup.setVisibility(View.VISIBLE);
            } break;
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.callGroup.setVisibility(View.VISIBLE);
                CallDetailsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.actionsGroup.setVisibility(View.GONE);
            } break;
            // Saves the rating from the secondary rating bar. The third busy flag set here is
            // cleared by RatingResponseListener after the reply, and on success that listener also
            // copies the same value onto the main rating bar.
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float stars = binding.ratingBarSecondary.getRating();
                fragment.setThirdActionBusy(true);
                RatingResponseListener listener2 = new RatingResponseListener(fragment, stars);
                ResponseAdapter errorListener2 = new ResponseAdapter(4, fragment);
                UpdateStarsRequest request2 = new UpdateStarsRequest(fragment, stars, listener2, errorListener2);
                requestManager.getQueue(fragment.requireContext()).add(request2);
            } break;
            // Play/pause toggle that does nothing while the fragment has no player. The icon shows
            // what the next tap will do: pausing shows the play arrow and starting shows the pause
            // icon.
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MediaPlayer player = fragment.mediaPlayer;
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        CallDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Resources resources = fragment.getResources();
                        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_play_arrow, null);
                        binding.photoView.setImageDrawable(drawable);
                    } else {
                        player.start();
                        CallDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Resources resources2 = fragment.getResources();
                        Drawable drawable2 = ResourcesCompat.getDrawable(resources2, R.drawable.ic_pause, null);
                        binding.photoView.setImageDrawable(drawable2);
                    }
                }
            } break;
            // Collapses the contact group and restores the header; kind 7 does the reverse.
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.contactGroup.setVisibility(View.GONE);
                CallDetailsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.headerGroup.setVisibility(View.VISIBLE);
            } break;
            case 7: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.contactGroup.setVisibility(View.VISIBLE);
                CallDetailsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.headerGroup.setVisibility(View.GONE);
            } break;
            // Any other kind saves the notes text with surrounding whitespace trimmed, so "  call
            // back " is sent as "call back", and input of only spaces is sent as an empty note.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String note = StringsKt.trim((CharSequence) String.valueOf(binding.notesInput.getText())).toString();
                // The second busy flag marks the notes save as in progress while its request is
                // outstanding.
                fragment.setSecondActionBusy(true);
                ActionResponseListener listener3 = new ActionResponseListener(fragment, note, 3);
                ResponseAdapter errorListener3 = new ResponseAdapter(5, fragment);
                UpdateNotesRequest request3 = new UpdateNotesRequest(fragment, note, listener3, errorListener3);
                requestManager.getQueue(fragment.requireContext()).add(request3);
            } break;
        }
    }
}
