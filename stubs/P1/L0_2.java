// FastScroller's VisibilityAnimationManager (served, in ccp's recyclerviewfastscroll) under the R8 names that app.fastscroll.ScrollerTouchListener reads.
package P1;

import android.animation.AnimatorSet;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

public class L0_2 extends VisibilityAnimationManager {
    /** The view it shows and hides. */
    public final View s;
    /** The hide animation. */
    public final AnimatorSet t;
    /** The show animation. */
    public final AnimatorSet u;

    protected L0_2(View view, int showAnimatorResource, int hideAnimatorResource, float pivotXRelative, float pivotYRelative, int hideDelay) {
        super(view, showAnimatorResource, hideAnimatorResource, pivotXRelative, pivotYRelative, hideDelay);
        s = this.view;
        t = this.hideAnimator;
        u = this.showAnimator;
    }

    /** updatePivot. */
    public void H() {
        updatePivot();
    }

    /** The served builder's settings and defaults, building an L0_2. */
    public static class Builder extends AbsBuilder<L0_2> {
        public Builder(View view) {
            super(view);
        }

        @Override
        public L0_2 build() {
            return new L0_2(view, showAnimatorResource, hideAnimatorResource, pivotX, pivotY, hideDelay);
        }
    }
}
