// FastScroller's default view provider (served, in ccp's recyclerviewfastscroll) under the R8 names that the app.fastscroll listeners read: a() the bubble's behaviour, its r the animation manager.
package R1;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

import P1.L0_2;

public class b_2 extends DefaultScrollerViewProvider {

    /** The default bubble behaviour, keeping its animation manager readable. */
    public static final class Bubble extends DefaultBubbleBehavior {
        public final L0_2 r;

        Bubble(L0_2 animationManager) {
            super(animationManager);
            r = animationManager;
        }
    }

    /** The served provider's bubble behaviour (pivot at the bubble's end), built as an L0_2. */
    @Override
    protected ViewBehavior provideBubbleBehavior() {
        return new Bubble(new L0_2.Builder(bubble).withPivotX(1f).withPivotY(1f).build());
    }

    /** getBubbleBehavior. */
    public Bubble a() {
        return (Bubble) getBubbleBehavior();
    }

    /** The handle view it made. */
    public View handle() {
        return handle;
    }
}
