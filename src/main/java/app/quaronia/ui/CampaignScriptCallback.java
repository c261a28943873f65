/*
 * Fills the call-script list on the contact details screen in one of two ways, chosen by kind.
 * Kind 0 reacts to a campaign status: on a locked status it copies the view model's
 * dialing-details script into items and gives the recycler view a new adapter and layout manager.
 * Any other kind reacts to a contact-details response: it builds a new list from items, puts the
 * contact's name, number, email, address and mobile into the script placeholders, and shows that
 * list. The second path renders whatever items holds at that moment, so an empty items gives an
 * empty list.
 */
package app.quaronia.ui;

import app.adapters.MultiTypeAdapter;

import app.list.CallScriptsBinding;

import app.campaign.CampaignStatus;

import app.campaign.CampaignStatusLocked;

import app.viewmodel.DialerViewModel;


import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvezo.salesdialer.models.CallScriptData;
import com.obvezo.salesdialer.models.CampaignContactDetail;
import com.obvezo.salesdialer.models.CampaignContactDetailsResponse;
import com.obvezo.salesdialer.models.CampaignDialingDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignScriptCallback implements Function1 {
   public final int kind;
   public final ContactDetailsFragment owner;
   public final ArrayList items;

   /**
    * items is kept by reference, so the caller and this object work on the same list.
    */
   public CampaignScriptCallback(ContactDetailsFragment fragment, ArrayList items, int kind) {
      this.kind = kind;
      this.owner = fragment;
      this.items = items;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (kind) {
         case 0: {
            CampaignStatus campaignStatus = (CampaignStatus) obj;
            ContactDetailsFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ArrayList campaignScript = items;
            // Any status other than locked leaves both the list and the view unchanged.
            if (campaignStatus instanceof CampaignStatusLocked) {
               CampaignDialingDetails dialingDetails = fragment.getViewModel().dialingDetails;
               // Nothing happens when dialingDetails or its script is null, so a script shown
               // earlier stays on screen.
               if (dialingDetails != null) {
                  List scriptItems = dialingDetails.script;
                  if (scriptItems != null) {
                     // items is cleared first, so a repeated locked status shows the script once.
                     campaignScript.clear();
                     campaignScript.addAll((Collection) scriptItems);
                     CallScriptsBinding binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     // A fresh adapter and layout manager are set each time a locked status
                     // arrives.
                     MultiTypeAdapter adapter = new MultiTypeAdapter(campaignScript);
                     binding.recyclerView.setAdapter(adapter);
                     CallScriptsBinding binding1 = fragment.binding;
                     if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext());
                     binding1.recyclerView.setLayoutManager(layoutManager);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            CampaignContactDetailsResponse response = (CampaignContactDetailsResponse) obj;
            ContactDetailsFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ArrayList scriptItems = items;
            // A new result list is built on every call. If the response or its detail is null, the
            // list stays empty and the recycler view gets an empty adapter, which clears any
            // earlier rows.
            ArrayList list = new ArrayList<>();
            if (response != null) {
               CampaignContactDetail details = response.detail;
               if (details != null) {
                  // Fills the script placeholders with the contact's details.
                  for (CallScriptData callScriptData : (ArrayList<CallScriptData>) scriptItems) {
                     String scriptText = callScriptData.scriptText;
                     String name = details.name;
                     // When name is null or blank, it is built from the parts. firstName "F" and
                     // lastName "L" give "F L", only firstName gives "F", only lastName gives "L",
                     // and neither gives null.
                     if (name == null || StringsKt.isBlank(name)) {
                        name = details.lastName;
                        String firstName = details.firstName;
                        if (firstName != null && !StringsKt.isBlank(firstName) && name != null && !StringsKt.isBlank(name)) {
                           name = firstName + " " + name;
                        } else if (firstName != null && !StringsKt.isBlank(firstName)) {
                           name = firstName;
                        } else if (name == null || StringsKt.isBlank(name)) {
                           name = null;
                        }
                     }
                     // Each placeholder is replaced only when its value is non-null and not blank;
                     // otherwise the text keeps it unchanged. A null scriptText stays
                     // null throughout.
                     if (name != null && !StringsKt.isBlank(name)) {
                        if (scriptText != null) {
                           // The match is case-sensitive and replaces every occurrence, so "Hi
                           // {{NAME}}" with name "F L" becomes "Hi F L".
                           scriptText = StringsKt.replace(scriptText, "{{NAME}}", name, false);
                        } else {
                           scriptText = null;
                        }
                     }
                     // The replacements run in this order on the growing text, so a value that
                     // itself contains a later placeholder, such as {{EMAIL}}, is replaced as
                     // well.
                     String number = details.number;
                     if (number != null && !StringsKt.isBlank(number)) {
                        if (scriptText != null) {
                           scriptText = StringsKt.replace(scriptText, "{{NUMBER}}", number, false);
                        } else {
                           scriptText = null;
                        }
                     }
                     String email = details.email;
                     if (email != null && !StringsKt.isBlank(email)) {
                        if (scriptText != null) {
                           scriptText = StringsKt.replace(scriptText, "{{EMAIL}}", email, false);
                        } else {
                           scriptText = null;
                        }
                     }
                     String address = details.address;
                     if (address != null && !StringsKt.isBlank(address)) {
                        if (scriptText != null) {
                           scriptText = StringsKt.replace(scriptText, "{{ADDRESS}}", address, false);
                        } else {
                           scriptText = null;
                        }
                     }
                     String mobile = details.mobile;
                     if (mobile != null && !StringsKt.isBlank(mobile)) {
                        if (scriptText != null) {
                           scriptText = StringsKt.replace(scriptText, "{{MOBILE}}", mobile, false);
                        } else {
                           scriptText = null;
                        }
                     }
                     String originalText = callScriptData.scriptText;
                     String deltaJson = callScriptData.scriptDeltaJsonString;
                     // copy receives the unmodified scriptText, and the substituted text is set on
                     // the returned object afterwards.
                     CallScriptData updated = callScriptData.copy(callScriptData.scriptId, callScriptData.scriptName, originalText, deltaJson);
                     updated.scriptText = scriptText;
                     list.add(updated);
                  }
               }
            }
            CallScriptsBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The adapter is replaced even when list is empty.
            MultiTypeAdapter adapter = new MultiTypeAdapter(list);
            binding.recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
         }
      }
   }
}
