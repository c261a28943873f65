package app.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies view-model plumbing from the activity. Kind 0 returns the ViewModelStore, kind 1 the
 * creation extras, and any other kind the default factory.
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
