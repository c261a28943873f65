package app.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier selected by kind: 0 and 1 pick the first two accessors of J(), and any other value
 * picks the third.
 */
public final class DashboardProvider extends Lambda implements Function0 {
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardProvider(DashboardFragment dashboardFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
