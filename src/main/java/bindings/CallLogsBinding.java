/*
 * Gives the call logs tab typed access to its first-page spinner, next-page bar, list and included
 * empty-state view. inflate creates the layout and hands the root to bind. bind looks up each
 * child by id, wraps the included empty state in its own binding, and builds the instance only
 * when all are found. The spinner and the bar are each stored under three field names that point
 * to one view object, so showing or hiding through any of them changes the same view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

import layouts.EmptyStateBinding;

/**
 * Binding of the campaign analytics "Call Logs" tab (fragment_analytics_call_logs).
 */
public final class CallLogsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircularProgressIndicator callLogsProgress;
    public final EmptyStateBinding emptyState;
    public final LinearProgressIndicator linearProgress;
    public final RecyclerView callLogsList;
    /** The first-page spinner, under the names the tab's listeners use. */
    public final CircularProgressIndicator loadingIndicator;
    /**
     * A third name for the callLogsProgress spinner, set to the same object in the constructor.
     */
    public final CircularProgressIndicator progressIndicator;
    /** The next-page bar, under the names the tab's listeners use. */
    public final LinearProgressIndicator loadMoreIndicator;
    /**
     * A third name for the linearProgress bar; all three fields refer to one view.
     */
    public final LinearProgressIndicator progressBar;

    public CallLogsBinding(ConstraintLayout rootView, CircularProgressIndicator callLogsProgress, EmptyStateBinding emptyState, LinearProgressIndicator linearProgress, RecyclerView callLogsList) {
        this.rootView = rootView;
        this.callLogsProgress = callLogsProgress;
        this.emptyState = emptyState;
        this.linearProgress = linearProgress;
        this.callLogsList = callLogsList;
        // These four assignments only copy references, so an alias can never point to a different
        // view than its source. Had the constructor been given a null spinner, every spinner name
        // would be null as well, which bind rules out.
        this.loadingIndicator = callLogsProgress;
        this.progressIndicator = callLogsProgress;
        this.loadMoreIndicator = linearProgress;
        this.progressBar = linearProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CallLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater; a true flag with a null
        // parent throws there.
        View root = inflater.inflate(R.layout.fragment_analytics_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CallLogsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.callLogsProgress;
            CircularProgressIndicator callLogsProgress = ViewBindings.findChildViewById(rootView, id);
            if (callLogsProgress == null) {
                break missingId;
            }
            id = R.id.callLogsEmptyState;
            // The included empty state is fetched as a plain View and then passed to
            // EmptyStateBinding.bind, before the linear bar is looked up.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.callLogsLinearProgress;
            LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }
            id = R.id.callLogsRecyclerView;
            RecyclerView callLogsList = ViewBindings.findChildViewById(rootView, id);
            if (callLogsList == null) {
                break missingId;
            }
            return new CallLogsBinding((ConstraintLayout) rootView, callLogsProgress, emptyState, linearProgress, callLogsList);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
