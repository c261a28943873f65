/*
 * Feeds a RecyclerView of campaign rows in one of two modes that the constructor fixes. Mode 0
 * inflates archived-campaign rows and mode 1 inflates campaign rows, and in either mode any
 * CampaignListTitle element becomes a title row. getItemViewType picks the view type from each
 * element, and onCreateViewHolder inflates the matching holder. onBindViewHolder then pushes the
 * element and the selectable flag into the row's data binding. Last, it wires the row buttons to
 * click listeners that later call back with the clicked view and the row position.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.binding.ArchivedCampaignItemBinding;
import app.binding.ArchivedCampaignsBaseBinding;
import app.binding.CampaignBaseBinding;
import app.binding.CampaignItemBinding;
import app.dashboard.CampaignListTitle;
import app.dialogs.DispatchingClickListener;

import com.google.android.material.button.MaterialButton;
import com.obvezo.salesdialer.models.ArchivedCampaignsData;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CampaignData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds either archived campaigns or campaigns into rows. The constructor picks the mode, and
 * every element of items must be of the matching data type, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
public final class CampaignListAdapter extends RecyclerView.Adapter {
   // 0 binds archived campaigns, 1 binds campaigns
   public final int mode;
   /**
    * Copied into every row binding's expanded field at bind time, so all rows share one value.
    */
   public final boolean selectable;
   /**
    * Stored as passed, not copied, so getItemCount() and onBindViewHolder() see later changes the
    * caller makes to the list.
    */
   public final ArrayList items;
   /**
    * ItemClickListener calls this as invoke(view, position) for both campaign-row buttons in mode
    * 1. In mode 0 it holds the DispatchingClickListener given to the constructor.
    */
   public final Function2 callback;
   // The callback as the row icons' click listeners name it
   public final Function2 listener;
   // View type of a CampaignListTitle row, apart from the two row modes
   public static final int VIEW_TYPE_TITLE = 2;

   /**
    * Selects mode 0, the archived-campaign layout and ArchivedCampaignViewHolder.
    */
   public CampaignListAdapter(boolean selectable, ArrayList data, DispatchingClickListener callback) {
      super();
      // Mode 0 is also the view type that getItemViewType reports for every non-title row, so
      // onCreateViewHolder and onBindViewHolder both branch on it.
      this.mode = 0;
      this.selectable = selectable;
      this.items = data;
      // callback and listener are the same object.
      this.callback = callback;
      this.listener = callback;
   }

   @Override
   public final int getItemCount() {
      // Title rows are elements of items too, so the count includes them; an empty list shows no
      // rows.
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // Handled before the mode switch because a title row can appear in either mode and needs its
      // own holder.
      if (viewType == VIEW_TYPE_TITLE) {
         return CampaignTitleViewHolder.create(viewGroup);
      }
      // The holder type created here must match the cast onBindViewHolder makes for the same mode.
      switch (mode) {
         case 0: {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView adds the row view itself. The parent is
            // still passed so the layout params from the XML are kept.
            ArchivedCampaignsBaseBinding binding = (ArchivedCampaignsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_archived_campaign, viewGroup, false);
            return new ArchivedCampaignViewHolder(this, binding);
         }
         // Any mode other than 0 builds a campaign row; the constructors only ever set 1.
         default: {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            CampaignBaseBinding binding = (CampaignBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_campaign, viewGroup, false);
            return new CampaignViewHolder(this, binding);
         }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
      // Checked before the mode casts. Without it a title row would reach the
      // ArchivedCampaignViewHolder or CampaignViewHolder cast and throw ClassCastException.
      if (holder instanceof CampaignTitleViewHolder) {
         ((CampaignTitleViewHolder) holder).bind((CampaignListTitle) items.get(index));
         return;
      }
      switch (mode) {
         case 0: {
            ArchivedCampaignViewHolder archivedViewHolder = (ArchivedCampaignViewHolder) holder;
            // The element is cast without a check, so a CampaignData in a mode-0 list throws here.
            ArchivedCampaignsData archivedCampaignsData = (ArchivedCampaignsData) items.get(index);
            ArchivedCampaignItemBinding campaignBinding = (ArchivedCampaignItemBinding) archivedViewHolder.binding;
            campaignBinding.campaign = archivedCampaignsData;
            // Bit 1 marks the campaign field as changed. It is set under the binding's own lock
            // before notifyChange() and requestRebind() run.
            synchronized (campaignBinding) {
               campaignBinding.dirtyFlags |= 1L;
            }
            // notifyChange() informs the binding's observers, and requestRebind() schedules the
            // rebind that reads campaign. Mode 0 never calls executePendingBindings(), so its
            // views update when that scheduled rebind runs.
            campaignBinding.notifyChange();
            campaignBinding.requestRebind();
            // Each archived row takes the adapter-wide selectable flag, not a per-item value.
            boolean expanded = archivedViewHolder.owner.selectable;
            ArchivedCampaignItemBinding expandedBinding = (ArchivedCampaignItemBinding) archivedViewHolder.binding;
            expandedBinding.expanded = expanded;
            synchronized (expandedBinding) {
               // Bit 2 marks expanded as changed, kept apart from bit 1 so the rebind can tell
               // which field moved.
               expandedBinding.dirtyFlags |= 2L;
            }
            expandedBinding.notifyChange();
            expandedBinding.requestRebind();
            // Every bound row is marked selected, whatever selectable holds.
            archivedViewHolder.binding.ownerView.setSelected(true);
            // Kind 0 goes to the secondary button and kind 1 to the primary. Each bind installs
            // new listeners, replacing the ones a recycled holder carried.
            archivedViewHolder.binding.secondaryButton.setOnClickListener((new IconClickListener(archivedViewHolder.owner, archivedViewHolder, 0)));
            archivedViewHolder.binding.primaryButton.setOnClickListener((new IconClickListener(archivedViewHolder.owner, archivedViewHolder, 1)));
            return;
         }
         default: {
            CampaignViewHolder viewHolder = (CampaignViewHolder) holder;
            // Mode 1 expects CampaignData here; any other type throws ClassCastException.
            CampaignData campaignData = (CampaignData) items.get(index);
            CampaignItemBinding campaignBinding = (CampaignItemBinding) viewHolder.binding;
            campaignBinding.campaign = campaignData;
            synchronized (campaignBinding) {
               campaignBinding.dirtyFlags |= 1L;
            }
            campaignBinding.notifyChange();
            campaignBinding.requestRebind();
            // viewHolder.adapter is this adapter, so this is the same selectable flag that mode 0
            // uses.
            boolean expanded = viewHolder.adapter.selectable;
            CampaignItemBinding expandedBinding = (CampaignItemBinding) viewHolder.binding;
            expandedBinding.expanded = expanded;
            synchronized (expandedBinding) {
               expandedBinding.dirtyFlags |= 2L;
            }
            expandedBinding.notifyChange();
            expandedBinding.requestRebind();
            viewHolder.binding.ownerView.setSelected(true);

            // status badge, shown only when the badge flag is "0"
            String status = campaignData.status;
            // equals on the literal tolerates null: a null badgeFlag compares unequal and hides
            // the badge.
            boolean badgeVisible = "0".equals(campaignData.badgeFlag);
            CampaignBaseBinding statusBinding = viewHolder.binding;
            // Every path below sets the visibility explicitly, so a recycled row never keeps the
            // previous row's badge.
            if (!badgeVisible) {
               statusBinding.statusLabel.setVisibility(View.GONE);
            } else {
               statusBinding.statusLabel.setVisibility(View.VISIBLE);
               if (status != null) {
                  // Only statuses 0, 1 and 2 get a colored badge. For example, badgeFlag "0" with
                  // status "1" shows the scheduled text on the scheduled tint, while status "7"
                  // hides the label.
                  switch (status) {
                     case "0": {
                        TextView label = statusBinding.statusLabel;
                        // The colors resolve against the label's own context theme, and the tint
                        // and the text color are both set in every visible case.
                        label.setBackgroundTintList(ColorStateList.valueOf(label.getResources()
                              .getColor(R.color.badge_new_background, label.getContext().getTheme())));
                        label.setTextColor(label.getResources().getColor(R.color.badge_new_text, label.getContext().getTheme()));
                        label.setText(R.string.campaign_badge_new);
                        break;
                     }
                     case "1": {
                        TextView label = statusBinding.statusLabel;
                        label.setBackgroundTintList(ColorStateList.valueOf(label.getResources()
                              .getColor(R.color.badge_scheduled_background, label.getContext().getTheme())));
                        label.setTextColor(label.getResources().getColor(R.color.badge_scheduled_text, label.getContext().getTheme()));
                        label.setText(R.string.campaign_badge_scheduled);
                        break;
                     }
                     case "2": {
                        TextView label = statusBinding.statusLabel;
                        label.setBackgroundTintList(ColorStateList.valueOf(label.getResources()
                              .getColor(R.color.badge_running_background, label.getContext().getTheme())));
                        label.setTextColor(label.getResources().getColor(R.color.badge_running_text, label.getContext().getTheme()));
                        label.setText(R.string.campaign_badge_running);
                        break;
                     }
                     default:
                        statusBinding.statusLabel.setVisibility(View.GONE);
                        break;
                  }
               } else {
                  statusBinding.statusLabel.setVisibility(View.GONE);
               }
            }

            // action button state; states with a fixed text skip the run-state label
            String state = campaignData.state;
            CampaignBaseBinding buttonBinding = viewHolder.binding;
            // Stays true unless the state sets its own fixed text, which the run-state label below
            // must then not overwrite.
            boolean showRunText = true;
            // A null state disables the button but still reaches the run-state label, so its text
            // comes from actionFlag and runState.
            if (state == null) {
               buttonBinding.actionButton.setEnabled(false);
            } else {
               switch (state) {
                  // States 0, -1, -2 and -9 all show the unavailable text and skip the run-state
                  // label.
                  case "0":
                  case "-1":
                  case "-2":
                  case "-9": {
                     MaterialButton button = buttonBinding.actionButton;
                     button.setEnabled(false);
                     button.setText(R.string.campaign_action_unavailable);
                     showRunText = false;
                     break;
                  }
                  case "-4":
                  case "-5": {
                     MaterialButton button = buttonBinding.actionButton;
                     button.setEnabled(false);
                     button.setText(R.string.campaign_action_ended);
                     showRunText = false;
                     break;
                  }
                  // Only these three states enable the button, and an actionFlag of "0" below can
                  // still disable it again.
                  case "1":
                  case "-3":
                  case "-7":
                     buttonBinding.actionButton.setEnabled(true);
                     break;
                  // Any other state, such as "-6", disables the button but keeps the run-state
                  // label.
                  default:
                     buttonBinding.actionButton.setEnabled(false);
                     break;
               }
            }
            if (showRunText) {
               // Checked after the state switch so it can override an enabled state. For example,
               // state "1" with actionFlag "0" ends up disabled with the locked text.
               if ("0".equals(campaignData.actionFlag)) {
                  MaterialButton button = buttonBinding.actionButton;
                  button.setEnabled(false);
                  button.setText(R.string.campaign_action_locked);
               } else {
                  TextView button = buttonBinding.actionButton;
                  String runState = campaignData.runState;
                  String label;
                  if (runState != null) {
                     // Trace: state "-3", actionFlag "1" and runState "1" give an enabled button
                     // reading Resume. An unknown or null runState leaves the button with empty
                     // text.
                     switch (runState) {
                        case "0":
                           label = "Start";
                           break;
                        case "1":
                           label = "Resume";
                           break;
                        case "2":
                           label = "Re-run";
                           break;
                        default:
                           label = "";
                           break;
                     }
                  } else {
                     label = "";
                  }
                  button.setText(label);
               }
            }

            // Listeners keep the holder, not the index, so holder.getBindingAdapterPosition() is read
            // at click time rather than at bind.
            viewHolder.binding.actionButton.setOnClickListener((new ItemClickListener(viewHolder.adapter, viewHolder, 0)));
            // Kind 1 marks the menu button. ItemClickListener sends both kinds to the same
            // callback, which tells them apart by the view it receives.
            viewHolder.binding.menuButton.setOnClickListener((new ItemClickListener(viewHolder.adapter, viewHolder, 1)));
            // Applies the scheduled rebinds now instead of on the next frame, so the row has its
            // campaign values before RecyclerView measures it.
            viewHolder.binding.executePendingBindings();
            return;
         }
      }
   }

   /**
    * Selects mode 1 with a callback that receives each button click directly as (view, position).
    */
   public CampaignListAdapter(boolean selectable, ArrayList data, Function2 callback) {
      super();
      this.mode = 1;
      this.selectable = selectable;
      this.items = data;
      this.callback = callback;
      this.listener = callback;
   }

   /**
    * Selects mode 1 for the remaining campaigns list: both row buttons go to the holding fragment's
    * click handler (DispatchingClickListener kind 5), which shows the row menu, or logs the
    * campaign's start or resume and opens its dialer. open, the token-only opener the fragment
    * hands in, is not used.
    */
   public CampaignListAdapter(boolean selectable, ArrayList data, Function1 open) {
      // The lambda looks up the fragment holding the clicked view on each click, so no fragment
      // reference is needed at construction.
      this(selectable, data, (Function2) (view, position) -> {
         View clicked = (View) view;
         // ItemClickListener passes the position boxed as an Integer, and it is unboxed here
         // through Number.
         new DispatchingClickListener(5, FragmentManager.findFragment(clicked)).invoke(clicked, ((Number) position).intValue());
         return Unit.INSTANCE;
      });
   }

   @Override
   public int getItemViewType(int position) {
      // Non-title rows report the mode itself, 0 or 1, which is why VIEW_TYPE_TITLE must be
      // neither 0 nor 1.
      return items.get(position) instanceof CampaignListTitle ? VIEW_TYPE_TITLE : mode;
   }

   /** The list under the name the campaign screens use. */
   public final ArrayList getCampaigns() {
      return items;
   }
}
