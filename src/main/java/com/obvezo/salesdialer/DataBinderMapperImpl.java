/*
 * Turns an inflated layout's root view into its data-binding object. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant, the root view's tag is
 * checked against the expected "layout/<name>_0" string, and the matching binding class is built.
 * For four of the layouts the binding is assembled here: child views are mapped into an array,
 * their tags are cleared, dirty flags are set and a rebind is requested. For the others the
 * binding's own constructor receives the view. An unknown layout id yields null, while a known id
 * with a missing or mismatched tag throws.
 */
package com.obvezo.salesdialer;

import app.binding.AnalyticsDetailsBinding;
import app.binding.ArchivedCampaignItemBinding;
import app.binding.CallDetailsBindingImpl;
import app.binding.CallLogItemBinding;
import app.binding.CallScriptItemBinding;
import app.binding.CampaignContactBinding;
import app.binding.CampaignItemBinding;
import app.binding.ContactItemBinding;
import app.binding.DashboardBinding;
import app.binding.TableRowItemBinding;
import app.binding.TextPairItemBinding;
import app.binding.TransferMemberItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 12 and never use 0, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder treats only values above 0 as known layouts.
   */
  private static final int LAYOUT_FRAGMENTANALYTICSDETAILS = 1;

  private static final int LAYOUT_FRAGMENTCALLDETAILS = 2;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 3;

  private static final int LAYOUT_ITEMALLCALL = 4;

  private static final int LAYOUT_ITEMANALYTICSREATTEMPTLOGTABLEROW = 5;

  private static final int LAYOUT_ITEMARCHIVEDCAMPAIGN = 6;

  private static final int LAYOUT_ITEMCAMPAIGN = 7;

  private static final int LAYOUT_ITEMCAMPAIGNCONTACT = 8;

  private static final int LAYOUT_ITEMDIALERCALLSCRIPT = 9;

  private static final int LAYOUT_ITEMDIALERCONTACTDETAIL = 10;

  private static final int LAYOUT_ITEMTRANSFERCALLTEAMMEMBER = 11;

  private static final int LAYOUT_ITEMUPNEXTCONTACT = 12;

  // maps layout resource ids to the local layout constants above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each of the twelve layouts is registered exactly once; a layout id that is not put here
    // makes both getDataBinder overloads return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_details, LAYOUT_FRAGMENTANALYTICSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_details, LAYOUT_FRAGMENTCALLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_call, LAYOUT_ITEMALLCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analytics_reattempt_log_table_row, LAYOUT_ITEMANALYTICSREATTEMPTLOGTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_campaign, LAYOUT_ITEMARCHIVEDCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign, LAYOUT_ITEMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign_contact, LAYOUT_ITEMCAMPAIGNCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialer_call_script, LAYOUT_ITEMDIALERCALLSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialer_contact_detail, LAYOUT_ITEMDIALERCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_call_team_member, LAYOUT_ITEMTRANSFERCALLTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_up_next_contact, LAYOUT_ITEMUPNEXTCONTACT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added, which is the base adapters mapper
    // from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For a layout id this module does not own, the lookup gives 0, the whole block is skipped and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here before any case is tried, so a null tag
      // never reaches the string comparisons below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTANALYTICSDETAILS: {
          // The tag must match this exact string; any other non-null tag falls through to the
          // IllegalArgumentException, which reports the tag actually received.
          if ("layout/fragment_analytics_details_0".equals(tag)) {
            // The view tree is walked into an array of 36 slots, indexes 0 to 35; slot 0 is the
            // ShimmerFrameLayout root and the rest are its children.
            Object[] bindings = ViewDataBinding.mapBindings(view, 36, AnalyticsDetailsBinding.VIEW_INDEX_MAP);
            // views without a binding field are only cast
            TextView boundText35 = (TextView) bindings[35];
            TextView boundText12 = (TextView) bindings[12];
            TextView boundText25 = (TextView) bindings[25];
            TextView boundText7 = (TextView) bindings[7];
            TextView boundText15 = (TextView) bindings[15];
            TextView boundText2 = (TextView) bindings[2];
            TextView boundText17 = (TextView) bindings[17];
            TextView boundText3 = (TextView) bindings[3];
            TextView boundText29 = (TextView) bindings[29];
            TextView boundText9 = (TextView) bindings[9];
            TextView boundText21 = (TextView) bindings[21];
            TextView boundText5 = (TextView) bindings[5];
            TextView boundText33 = (TextView) bindings[33];
            TextView boundText11 = (TextView) bindings[11];
            TextView boundText13 = (TextView) bindings[13];
            TextView boundText1 = (TextView) bindings[1];
            TextView boundText23 = (TextView) bindings[23];
            TextView boundText6 = (TextView) bindings[6];
            View boundView32 = (View) bindings[32];
            View boundView34 = (View) bindings[34];
            View boundView14 = (View) bindings[14];
            View boundView16 = (View) bindings[16];
            View boundView18 = (View) bindings[18];
            View boundView20 = (View) bindings[20];
            View boundView22 = (View) bindings[22];
            View boundView24 = (View) bindings[24];
            View boundView26 = (View) bindings[26];
            View boundView28 = (View) bindings[28];
            View boundView30 = (View) bindings[30];
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[0];
            TextView boundText31 = (TextView) bindings[31];
            TextView boundText10 = (TextView) bindings[10];
            TextView boundText27 = (TextView) bindings[27];
            TextView boundText8 = (TextView) bindings[8];
            TextView boundText19 = (TextView) bindings[19];
            TextView boundText4 = (TextView) bindings[4];
            // Only 13 of the mapped views become constructor arguments, and the order here must
            // match the constructor's parameter order, since each slot is passed positionally.
            AnalyticsDetailsBinding binding = new AnalyticsDetailsBinding(view, boundText12, boundText7,
                boundText2, boundText3, boundText9, boundText5, boundText11, boundText1, boundText6,
                shimmerLayout, boundText10, boundText8, boundText4);
            // All flag bits are set while the child tags are being cleared; under the binding's
            // monitor they are then replaced by 2L just before requestRebind schedules the first
            // evaluation.
            binding.dirtyFlags = -1L;
            // Each bound child's tag is set to null after mapBindings has read it, so only the
            // root keeps a tag, and that tag points to the binding.
            binding.answeredCallText.setTag(null);
            binding.dispositionIcon.setTag(null);
            binding.dispositionText.setTag(null);
            binding.disconnectionIcon.setTag(null);
            binding.disconnectionText.setTag(null);
            binding.direction.setTag(null);
            binding.durationIcon.setTag(null);
            binding.durationText.setTag(null);
            binding.endDateText.setTag(null);
            binding.shimmerLayout.setTag(null);
            binding.followupIcon.setTag(null);
            binding.followupText.setTag(null);
            binding.notesIcon.setTag(null);
            // tag the root view with its binding
            view.setTag(R.id.dataBinding, binding);
            // The flags are written while holding the binding's monitor, which matches any other
            // code that locks the binding to read or clear them.
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_analytics_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLDETAILS: {
          if ("layout/fragment_call_details_0".equals(tag)) {
            // This binding is built from the view alone, without the mapping, tag clearing and
            // flag steps done in the case above.
            return new CallDetailsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLCALL: {
          if ("layout/item_all_call_0".equals(tag)) {
            return new CallLogItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_all_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANALYTICSREATTEMPTLOGTABLEROW: {
          if ("layout/item_analytics_reattempt_log_table_row_0".equals(tag)) {
            return new TableRowItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_analytics_reattempt_log_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVEDCAMPAIGN: {
          if ("layout/item_archived_campaign_0".equals(tag)) {
            return new ArchivedCampaignItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_archived_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMPAIGN: {
          if ("layout/item_campaign_0".equals(tag)) {
            return new CampaignItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMPAIGNCONTACT: {
          if ("layout/item_campaign_contact_0".equals(tag)) {
            return new ContactItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_campaign_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALERCALLSCRIPT: {
          if ("layout/item_dialer_call_script_0".equals(tag)) {
            return new CallScriptItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_dialer_call_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALERCONTACTDETAIL: {
          if ("layout/item_dialer_contact_detail_0".equals(tag)) {
            // Five slots are filled using the binding's VIEWS_WITH_IDS table. Slot 0 is the
            // ConstraintLayout root, slots 1 and 2 go to the binding, and the Barrier in slot 3
            // and the View in slot 4 are only cast.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, TextPairItemBinding.VIEWS_WITH_IDS);
            Barrier barrier = (Barrier) bindings[3];
            TextView boundText1 = (TextView) bindings[1];
            View boundView4 = (View) bindings[4];
            TextView boundText2 = (TextView) bindings[2];
            TextPairItemBinding binding = new TextPairItemBinding(view, boundText1, boundText2);
            binding.dirtyFlags = -1L;
            binding.labelView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.valueView.setTag(null);
            // setRootTag attaches the binding to the root, where the first case does this with
            // view.setTag(R.id.dataBinding, binding).
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_dialer_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERCALLTEAMMEMBER: {
          if ("layout/item_transfer_call_team_member_0".equals(tag)) {
            // Four slots are mapped. The ConstraintLayout root is in slot 0, and the two text
            // views and the ImageButton in slots 1 to 3 are handed to the constructor in the order
            // button, name, number.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, TransferMemberItemBinding.VIEWS_WITH_IDS);
            ImageButton button = (ImageButton) bindings[3];
            TextView boundText1 = (TextView) bindings[1];
            TextView boundText2 = (TextView) bindings[2];
            TransferMemberItemBinding binding = new TransferMemberItemBinding(view, button, boundText1, boundText2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.nameView.setTag(null);
            binding.numberView.setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_transfer_call_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPNEXTCONTACT: {
          if ("layout/item_up_next_contact_0".equals(tag)) {
            // No id table is passed, so the four slots hold the MaterialCardView root at index 0
            // and the icon, title and subtitle views at indexes 1 to 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null);
            ImageView boundImage1 = (ImageView) bindings[1];
            TextView boundText2 = (TextView) bindings[2];
            TextView boundText3 = (TextView) bindings[3];
            CampaignContactBinding binding = new CampaignContactBinding(view, boundImage1, boundText2, boundText3);
            binding.dirtyFlags = -1L;
            binding.iconView.setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              // The pending flag here is 4L, while the other cases built in this method use 2L.
              binding.dirtyFlags = 4L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_up_next_contact is invalid. Received: " + tag);
        }
      }
    }
    // Every matched case either returns a binding or throws, so null is reached only when the
    // layout id is not in the lookup table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array is answered with null before any lookup, so views[0] is only read when at
    // least one view exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for null. No layout here is built from several root
      // views, so every path that passes this check ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
