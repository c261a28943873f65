/*
 * Updates the contact list screen in one of two ways, chosen by kind. Kind 0 takes the current
 * CampaignContact and shows or hides its card. Any other kind takes a CampaignStatus and sets the
 * title, the action button and the card to match that status. Both paths read the owning
 * fragment's binding and throw an uninitialized-property error if it is still null. Some cases
 * hand control back to the fragment through updateState().
 */
package app.quaronia.ui;

import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.binding.CampaignContactBinding;

import app.binding.ContactListBinding;

import app.campaign.CampaignStatus;

import app.campaign.CampaignStatusActive;

import app.campaign.CampaignStatusClosed;

import app.campaign.CampaignStatusEditable;

import app.campaign.CampaignStatusLocked;

import com.obvezo.salesdialer.models.CampaignContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignScreenObserver implements Function1 {
   public final int kind;
   public final ContactListFragment owner;

   /**
    * kind is fixed at construction. Kind 0 expects a CampaignContact or null, and any other kind
    * expects a non-null CampaignStatus; an object of the wrong type throws ClassCastException.
    */
   public CampaignScreenObserver(ContactListFragment fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (kind) {
         case 0: {
            CampaignContact contact = (CampaignContact) obj;
            ContactListFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ContactListBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((AppCompatImageButton) binding.actionButton).setVisibility(View.VISIBLE);
            // A null contact hides the card with GONE, which frees its space. Otherwise the card
            // is shown, filled with the contact and marked selected.
            if (contact == null) {
               ContactListBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding1.contactItem).card.setVisibility(View.GONE);
            } else {
               ContactListBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding1.contactItem).card.setVisibility(View.VISIBLE);
               ContactListBinding binding2 = fragment.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding2.contactItem).setContact(contact);
               ContactListBinding binding3 = fragment.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding3.contactItem).setSelected(true);
            }
            // updateState() runs after every contact update, whichever branch was taken.
            fragment.updateState();
            return Unit.INSTANCE;
         }
         default: {
            CampaignStatus campaignStatus = (CampaignStatus) obj;
            ContactListFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null status throws here, before any view is touched.
            Intrinsics.checkNotNullParameter(campaignStatus, "campaignStatus");
            // Locked and Active only call updateState(). Closed hides the title and the action
            // button with INVISIBLE, which keeps their space, and removes the card with GONE.
            // Editable hides the card and the action button but leaves the title. Any other status
            // type changes nothing.
            if (campaignStatus instanceof CampaignStatusLocked) {
               fragment.updateState();
            } else if (campaignStatus instanceof CampaignStatusClosed) {
               ContactListBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextView) binding.titleText).setVisibility(View.INVISIBLE);
               ContactListBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((AppCompatImageButton) binding1.actionButton).setVisibility(View.INVISIBLE);
               ContactListBinding binding2 = fragment.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding2.contactItem).card.setVisibility(View.GONE);
            } else if (campaignStatus instanceof CampaignStatusActive) {
               fragment.updateState();
            } else if (campaignStatus instanceof CampaignStatusEditable) {
               ContactListBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((CampaignContactBinding) binding.contactItem).card.setVisibility(View.GONE);
               ContactListBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((AppCompatImageButton) binding1.actionButton).setVisibility(View.INVISIBLE);
            }
            // Unit is returned in every case, because Function1 must return a value.
            return Unit.INSTANCE;
         }
      }
   }
}
