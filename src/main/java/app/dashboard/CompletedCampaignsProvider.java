package app.dashboard;

/**
 * Supplier selected by kind: 0 and 1 pick the first two accessors of J(), and any other value
 * picks the third.
 */
public final class CompletedCampaignsProvider extends w5.k implements v5.a_2 {
    public final int kind;
    public final CompletedCampaignsFragment fragment;

    public CompletedCampaignsProvider(CompletedCampaignsFragment completedCampaignsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = completedCampaignsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.J().e();
            case 1:
                return this.fragment.J().a();
            default:
                return this.fragment.J().i();
        }
    }
}
