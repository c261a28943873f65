package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of a list screen: a linear and a round progress indicator, the list, the
 * pull-to-refresh container and the included empty-state binding. Each field is set once in the
 * constructor.
 */
public final class ListLoadingBinding {
    public final emptystate.EmptyStateBinding includedBinding;

    public final LinearProgressIndicator linearProgress;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public ListLoadingBinding(final ConstraintLayout rootView,
                              final emptystate.EmptyStateBinding emptyBinding,
                              final LinearProgressIndicator linearProgress,
                              final ProgressBar progressBar,
                              final RecyclerView recycler,
                              final SwipeRefreshLayout swipeRefreshLayout) {
        includedBinding = emptyBinding;
        this.linearProgress = linearProgress;
        this.progressBar = progressBar;
        recyclerView = recycler;
        refreshLayout = swipeRefreshLayout;
    }
}
