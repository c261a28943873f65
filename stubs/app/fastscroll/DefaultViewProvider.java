// FastScroller's default view provider (served, in ccp's recyclerviewfastscroll), showing the members that the app.fastscroll listeners read: bubbleBehavior(), and its animationManager.
package app.fastscroll;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

public class DefaultViewProvider extends DefaultScrollerViewProvider {

    /** The default bubble behaviour, keeping its animation manager readable. */
    public static final class Bubble extends DefaultBubbleBehavior {
        public final BubbleAnimationManager animationManager;

        Bubble(BubbleAnimationManager animationManager) {
            super(animationManager);
            this.animationManager = animationManager;
        }
    }

    /** The served provider's bubble behaviour (pivot at the bubble's end), built as a BubbleAnimationManager. */
    @Override
    protected ViewBehavior provideBubbleBehavior() {
        return new Bubble(new BubbleAnimationManager.Builder(bubble).withPivotX(1f).withPivotY(1f).build());
    }

    /** getBubbleBehavior. */
    public Bubble bubbleBehavior() {
        return (Bubble) getBubbleBehavior();
    }

    /** The handle view it made. */
    public View handle() {
        return handle;
    }
}
