/*
 * Drives the reattempt-logs list of AnalyticsReattemptLogsFragment through two callbacks chosen by
 * kind. Kind 0 takes the reattempts JSON object, rebuilds the fragment's reattemptLogsPairs as
 * (ordinal label, value) rows, switches between the list and the empty state, and refreshes the
 * adapter. Any other kind takes a date-range Pair and puts the views into the loading state:
 * progress visible, list invisible, empty state gone. Checked exceptions are rethrown unchanged
 * through sneakyThrow, because invoke cannot declare them.
 */
package app.campaignanalytics;

import app.binding.ReattemptLogsBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

// Updates the reattempt logs list and its loading and empty states
public final class ReattemptsUpdater implements Function1 {
    /**
     * 0 means new reattempts data has arrived; any other value means loading has started for a new
     * date range.
     */
    public final int kind;
    public final AnalyticsReattemptLogsFragment owner;

    public ReattemptsUpdater(AnalyticsReattemptLogsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    JSONObject reattempts = (JSONObject) obj;
                    AnalyticsReattemptLogsFragment fragment = this.owner;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ArrayList rows = fragment.reattemptLogsPairs;
                    // The list is cleared and refilled in place rather than replaced, and the
                    // adapter is notified after the refill.
                    rows.clear();
                    Iterator<String> keys = reattempts.keys();
                    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String label;
                        // Keys "1" to "3" get English ordinal suffixes; every other key gets "th"
                        // appended, so "4" becomes "4th".
                        if (key != null) {
                            switch (key) {
                                case "1":
                                    label = "1st";
                                    break;
                                case "2":
                                    label = "2nd";
                                    break;
                                case "3":
                                    label = "3rd";
                                    break;
                                default:
                                    label = key + "th";
                                    break;
                            }
                        } else {
                            label = key + "th";
                        }
                        // Each row pairs the label with the entry's value read as a string; for
                        // example, key "2" with value "5" gives ("2nd", "5").
                        rows.add(new Pair(label, reattempts.getString(key)));
                    }
                    ReattemptLogsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress indicator is hidden in both outcomes, before the code picks
                    // which view to show.
                    binding.progressIndicator.setVisibility(View.GONE);
                    // With no rows, the empty state shows and the list is GONE; with any row, both
                    // are reversed.
                    if (rows.isEmpty()) {
                        ReattemptLogsBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.emptyState.root.setVisibility(View.VISIBLE);
                        ReattemptLogsBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.recyclerView.setVisibility(View.GONE);
                    } else {
                        ReattemptLogsBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.emptyState.root.setVisibility(View.GONE);
                        ReattemptLogsBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.recyclerView.setVisibility(View.VISIBLE);
                    }
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A full refresh runs after every rebuild, the empty case included, so rows
                    // left over from earlier data are not shown.
                    adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                default: {
                    Pair dateRange = (Pair) obj;
                    AnalyticsReattemptLogsFragment fragment = this.owner;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ReattemptLogsBinding binding6 = fragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.progressIndicator.setVisibility(View.VISIBLE);
                    ReattemptLogsBinding binding7 = fragment.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // INVISIBLE rather than GONE keeps the list's space in the layout while
                    // loading.
                    binding7.recyclerView.setVisibility(View.INVISIBLE);
                    ReattemptLogsBinding binding8 = fragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The empty state is hidden so that only the progress indicator shows until
                    // new data is handled.
                    binding8.emptyState.root.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable is caught here, runtime exceptions included, and the same object is
            // rethrown.
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked JSONException from getString pass through invoke unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so any throwable is thrown as is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...);
        // the method never returns.
        throw (T) thrown;
    }
}
