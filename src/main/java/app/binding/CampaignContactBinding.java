/*
 * Binds one CampaignContact row: the contact name as title, the number as subtitle, and an icon
 * tint that follows the selected state. Bit 0x1 marks a new contact, 0x2 a new selection state and
 * 0x4 a full invalidation. executeBindings redoes the text work when 0x1 or 0x4 is set, and the
 * tint work when 0x2 or 0x4 is set. Both setters end by calling invalidateAll, so each of them
 * leads to a pass that redoes both parts.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CampaignContact;

import androidx.databinding.ViewDataBinding;

import android.text.TextUtils;

public final class CampaignContactBinding extends ViewDataBinding {
   /**
    * Evaluates to 0 and is used as the "nothing pending" value.
    */
   public static final int NO_FLAGS = 0 | 0;
   public long dirtyFlags;
   public CampaignContact contact;
   public boolean selected;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;
   // The card the row sits in, and its heading (shown where the row is the dialer's next contact)
   public final View card;
   public final View headerLayout;

   public CampaignContactBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView) {
      super(null, root, 0);
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      // card and the binding's root are the same view object.
      this.card = root;
      this.headerLayout = root.findViewById(R.id.headerLayout);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The bits are taken and cleared under the lock, so a setter that runs during the pass sets
      // fresh bits for the next one.
      synchronized(this){dirtyFlags=this.dirtyFlags;this.dirtyFlags=NO_FLAGS;}
      CampaignContact contact = this.contact;
      String titleViewProfilingEntry = null;
      boolean titleViewTextEmpty = false;
      int titleViewVisibility = 0;
      int iconViewBackgroundTintListInt0 = 0;
      String titleViewTextString0 = null;
      String subtitle = null;
      String titleViewTextString1 = null;
      Context iconViewContext = null;
      boolean selected = this.selected;
      // The mask 0x5 is contact changed or full invalidation.
      if ((dirtyFlags & 0x5L) != 0) {
         if(contact != null) {
            // read contact.phoneNumber
            titleViewTextString0 = contact.number;
            // read contact.contactName
            titleViewTextString1 = contact.contactName;
         }
         titleViewProfilingEntry = titleViewTextString0;
         // Example: a contactName of "" or null hides the title with GONE, while the subtitle
         // still shows the number.
         titleViewTextEmpty = titleViewTextString1 == null || TextUtils.isEmpty(titleViewTextString1);
         if((dirtyFlags & 0x5L) != 0) {
            if(titleViewTextEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
         }
         titleViewVisibility = titleViewTextEmpty ? View.GONE : View.VISIBLE;
         subtitle = titleViewProfilingEntry;
      }
      // The mask 0x6 is selection changed or full invalidation.
      if ((dirtyFlags & 0x6L) != 0) {
         if((dirtyFlags & 0x6L) != 0) {
            if(selected) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
         }
         // Both branches yield the icon's own context. Only the colour resource below depends on
         // selected.
         iconViewContext = selected ? this.iconView.getContext() : this.iconView.getContext();
         final int iconViewBackgroundTintListInt0Raw = selected ? R.color.icon_selected : R.color.icon_unselected;
         iconViewBackgroundTintListInt0 = iconViewContext.getColor(iconViewBackgroundTintListInt0Raw);
      }
      // setBackgroundTintList on a View needs API 21, so older devices keep their default
      // background tint.
      if ((0x6L & dirtyFlags) != 0) {
            // api target 21
            if (ViewDataBinding.SDK_INT >= 21) {

                    this.iconView.setBackgroundTintList(ColorStateList.valueOf(iconViewBackgroundTintListInt0));
            }
      }
      if ((dirtyFlags & 0x5L) != 0) {

         TextViewBindingAdapter.setText(this.titleView, titleViewTextString1);
         this.titleView.setVisibility(titleViewVisibility);

         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      }
   }
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
          return dirtyFlags != NO_FLAGS;
      }
   }
   public final void setContact(CampaignContact Contact) {
      // The bit 0x1 set here is immediately replaced by 0x4 in invalidateAll. requestRebind is
      // therefore called twice: once here and once inside invalidateAll.
      this.contact = Contact;
      synchronized(this){
         dirtyFlags |= 0x1L;
      }
      requestRebind();
      invalidateAll();
   }
   public final void setSelected(boolean Selected) {
      // As with setContact, the 0x2 bit is overwritten by invalidateAll's 0x4, so the tint and the
      // text are both recomputed.
      this.selected = Selected;
      synchronized(this){
         dirtyFlags |= 0x2L;
      }
      requestRebind();
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
       synchronized (this) {
           // Assigns 0x4, which lies inside both masks 0x5 and 0x6, so the next pass binds text,
           // visibility and tint.
           this.dirtyFlags = 4L;
       }
       requestRebind();
   }

   /** No variable ids are registered for this layout. */
   @Override
   public boolean setVariable(int variableId, Object value) {
       // Returning false means no variable ids are accepted. The model reaches this binding only
       // through setContact and setSelected.
       return false;
   }

   /** The bound model has no observable fields. */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       return false;
   }
  }

// flag mapping
//   flag 0 (0x1L): contact
//   flag 1 (0x2L): selected
// flag mapping end
