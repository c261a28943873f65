/*
 * Supplies on demand one of the three inputs a ViewModelProvider is built from, each taken from
 * the object returned by the campaigns fragment's getOwner(). Kind 0 gives the ViewModelStore,
 * kind 1 the default creation extras, and any other kind the default factory.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CampaignsViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final CampaignsFragment owner;

    public CampaignsViewModelLambda(CampaignsFragment campaignsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = campaignsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getOwner().getViewModelStore();
            case 1:
                return this.owner.getOwner().getDefaultViewModelCreationExtras();
            default:
                return this.owner.getOwner().getDefaultViewModelProviderFactory();
        }
    }
}
