/*
 * Shows a cancelable dialog that lists the given items in a RecyclerView through a
 * TransferTeamAdapter, with a search box whose text goes to a SearchTextWatcher holding that same
 * adapter and this dialog. A row click reaches DispatchingClickListener kind 0, which resolves the
 * row with shownMember, passes its number to callback and dismisses the dialog. Clicks on
 * titleView go to ClickDispatcher kind 8. onCreateView must run before onViewCreated and
 * shownMember, since both read binding.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import app.adapters.TransferTeamAdapter;
import app.binding.SearchableListBinding;
import androidx.viewbinding.ViewBindings;
import app.dialer.DialerUpdateHandler;
import app.search.SearchTextWatcher;
import app.ui.ClickDispatcher;

import fragment.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import com.obvezo.salesdialer.models.TransferCallTeamMember;

public final class SearchableListDialog extends BaseDialogFragment {
    /**
     * Handed to the adapter as given; shownMember reads the adapter's filteredMembers, not this
     * list.
     */
    public final List items;
    public final DialerUpdateHandler callback;
    /**
     * Set only in onCreateView.
     */
    public SearchableListBinding binding;

    public SearchableListDialog(List items, DialerUpdateHandler callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = this.dialog;

        if(dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // -1 and -2 give full screen width and content height, the same sizing as
                // CampaignFilterDialog.
                window.setLayout(-1, -2);
            }
        }

        Dialog animatedDialog = this.dialog;
        if (animatedDialog != null) {
            Window window = animatedDialog.getWindow();

            if(window != null) {
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
        dialog = this.dialog;
        if (dialog != null) {
            // Unlike CampaignFilterDialog, this one can be dismissed by back press or an outside
            // touch.
            dialog.setCancelable(true);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        SearchableListBinding binding = this.binding;

        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Throws if the dialog is not attached to a context.
        this.requireContext();
        // Vertical list with a divider drawn between rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        RecyclerView recyclerView = (RecyclerView)binding.itemList;
        recyclerView.setLayoutManager(layoutManager);
        SearchableListBinding currentBinding = this.binding;
        if(currentBinding != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL);
            RecyclerView recyclerView2 = (RecyclerView)currentBinding.itemList;
            recyclerView2.addItemDecoration(itemDecoration);
            // Kind 0 casts its owner to SearchableListDialog, so the owner passed here must be
            // this dialog.
            DispatchingClickListener listener = new DispatchingClickListener(0, this);
            TransferTeamAdapter adapter = new TransferTeamAdapter(this.items, listener);
            currentBinding = this.binding;
            if(currentBinding != null) {
                recyclerView2 = (RecyclerView)currentBinding.itemList;
                recyclerView2.setAdapter(adapter);
                currentBinding = this.binding;
                if(currentBinding != null) {
                    TextInputEditText searchInput = (TextInputEditText)currentBinding.searchInput;
                    // The watcher gets the same adapter instance as the list, so filtering changes
                    // which member shownMember returns for a position.
                    searchInput.addTextChangedListener(new SearchTextWatcher(adapter, this));
                    currentBinding = this.binding;
                    if(currentBinding != null) {
                        TextView textView = (TextView)currentBinding.titleView;
                        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 8);
                        textView.setOnClickListener(clickDispatcher);
                        return;
                    }
                }
            }
        }

        // Reached only if binding became null between the checks above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Resources res;

        View view = inflater.inflate(R.layout.dialog_searchable_list, container, false);
        // Same lookup chain as CampaignFilterDialog: id tracks the view being sought, so the error
        // names the first one missing. searchInputLayout and searchableTitle are only checked to
        // exist, not kept in the binding.
        int id = R.id.typedNumberText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

        if(textView == null) {
            res = view.getResources();
        } else {
            id = R.id.searchableList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if(recyclerView == null) {
                res = view.getResources();
            } else {
                id = R.id.searchInput;
                TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                if(searchInput == null) {
                    res = view.getResources();
                } else {
                    id = R.id.searchInputLayout;

                    if((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                        res = view.getResources();
                    } else {
                        id = R.id.searchableTitle;

                        if((TextView) ViewBindings.findChildViewById(view, id) == null) {
                            res = view.getResources();
                        } else {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout constraintLayout = (ConstraintLayout)view;
                            SearchableListBinding binding = new SearchableListBinding(
                                    constraintLayout,
                                    textView,
                                    recyclerView,
                                    searchInput
                            );

                            this.binding = binding;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                            return (View)constraintLayout;
                        }
                    }
                }
            }
        }

        String resourceName = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The member at a position of the list as shown, the search applied. */
    public final TransferCallTeamMember shownMember(int position) {
        // Reads the adapter back from the RecyclerView, so onViewCreated must already have set a
        // TransferTeamAdapter there; binding is used here without a null check.
        return ((TransferTeamAdapter) binding.itemList.getAdapter()).filteredMembers.get(position);
    }
}
