package app.campaignanalytics;

import app.binding.ReattemptLogsBinding;

import layouts.EmptyStateBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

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
     * kind 0 fills the list from a JSON object of reattempts. Any other kind switches the sheet to
     * its loading state.
     */
    public final int kind;
    public final AnalyticsReattemptLogsFragment owner;

    public ReattemptsUpdater(AnalyticsReattemptLogsFragment analyticsReattemptLogsFragment, int kind) {
        this.kind = kind;
        this.owner = analyticsReattemptLogsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // JSONObject.getString throws the checked JSONException. The catch rethrows it unchanged
        // through sneakyThrow, because invoke declares no checked exceptions.
        try {
            switch (this.kind) {
                case 0: {
                    JSONObject jSONObject = (JSONObject) obj;
                    AnalyticsReattemptLogsFragment analyticsReattemptLogsFragment = this.owner;
                    Intrinsics.checkNotNullParameter(analyticsReattemptLogsFragment, "this$0");
                    ArrayList arrayList = analyticsReattemptLogsFragment.reattemptLogsPairs;
                    // The list is cleared first, so each delivery replaces the rows instead of
                    // appending to them.
                    arrayList.clear();
                    Iterator<String> itKeys = jSONObject.keys();
                    Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
                    // Rows follow the order that keys() returns.
                    while (itKeys.hasNext()) {
                        String key = itKeys.next();
                        String label;
                        if (key != null) {
                            // Ordinal labels: "1" becomes "1st", "2" becomes "2nd", "3" becomes
                            // "3rd". Every other key gets "th", for example "4" becomes "4th" and
                            // "12" becomes "12th".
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
                        // Each row pairs the ordinal label with the key's value read as a string.
                        arrayList.add(new Pair(label, jSONObject.getString(key)));
                    }
                    ReattemptLogsBinding bottomSheetBinding = analyticsReattemptLogsFragment.binding;
                    if (bottomSheetBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearProgressIndicator) bottomSheetBinding.progressIndicator).setVisibility(8);
                    // Exactly one of the empty state and the list is visible: the empty state when
                    // there are no rows, the list otherwise.
                    if (arrayList.isEmpty()) {
                        ReattemptLogsBinding bottomSheetBinding2 = analyticsReattemptLogsFragment.binding;
                        if (bottomSheetBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) ((EmptyStateBinding) bottomSheetBinding2.emptyState).root).setVisibility(0);
                        ReattemptLogsBinding bottomSheetBinding3 = analyticsReattemptLogsFragment.binding;
                        if (bottomSheetBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) bottomSheetBinding3.recyclerView).setVisibility(8);
                    } else {
                        ReattemptLogsBinding bottomSheetBinding4 = analyticsReattemptLogsFragment.binding;
                        if (bottomSheetBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) ((EmptyStateBinding) bottomSheetBinding4.emptyState).root).setVisibility(8);
                        ReattemptLogsBinding bottomSheetBinding5 = analyticsReattemptLogsFragment.binding;
                        if (bottomSheetBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) bottomSheetBinding5.recyclerView).setVisibility(0);
                    }
                    RecyclerView.Adapter baseListAdapter = analyticsReattemptLogsFragment.adapter;
                    if (baseListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The whole list was replaced, so the adapter is told that everything changed.
                    baseListAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                // Loading state: the spinner is shown and the empty state is hidden. obj is cast
                // but not read.
                default: {
                    Pair pair2 = (Pair) obj;
                    AnalyticsReattemptLogsFragment analyticsReattemptLogsFragment2 = this.owner;
                    Intrinsics.checkNotNullParameter(analyticsReattemptLogsFragment2, "this$0");
                    ReattemptLogsBinding bottomSheetBinding6 = analyticsReattemptLogsFragment2.binding;
                    if (bottomSheetBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearProgressIndicator) bottomSheetBinding6.progressIndicator).setVisibility(0);
                    ReattemptLogsBinding bottomSheetBinding7 = analyticsReattemptLogsFragment2.binding;
                    if (bottomSheetBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) bottomSheetBinding7.recyclerView).setVisibility(4);
                    ReattemptLogsBinding bottomSheetBinding8 = analyticsReattemptLogsFragment2.binding;
                    if (bottomSheetBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) ((EmptyStateBinding) bottomSheetBinding8.emptyState).root).setVisibility(8);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw keeps the compiler satisfied that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked JSONException from getString pass through invoke unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
