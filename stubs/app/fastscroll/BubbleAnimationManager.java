// FastScroller's VisibilityAnimationManager (served, in ccp's recyclerviewfastscroll), showing the members that app.fastscroll.ScrollerTouchListener reads.
package app.fastscroll;

import android.animation.AnimatorSet;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

public class BubbleAnimationManager extends VisibilityAnimationManager {
    /** The view it shows and hides. */
    public final View animatedView;
    /** The hide animation. */
    public final AnimatorSet hideAnimation;
    /** The show animation. */
    public final AnimatorSet showAnimation;

    protected BubbleAnimationManager(View view, int showAnimatorResource, int hideAnimatorResource, float pivotXRelative, float pivotYRelative, int hideDelay) {
        super(view, showAnimatorResource, hideAnimatorResource, pivotXRelative, pivotYRelative, hideDelay);
        animatedView = this.view;
        hideAnimation = this.hideAnimator;
        showAnimation = this.showAnimator;
    }

    /** updatePivot. */
    public void refreshPivot() {
        updatePivot();
    }

    /** The served builder's settings and defaults, building a BubbleAnimationManager. */
    public static class Builder extends AbsBuilder<BubbleAnimationManager> {
        public Builder(View view) {
            super(view);
        }

        @Override
        public BubbleAnimationManager build() {
            return new BubbleAnimationManager(view, showAnimatorResource, hideAnimatorResource, pivotX, pivotY, hideDelay);
        }
    }
}
