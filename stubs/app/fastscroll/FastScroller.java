// FastScroller (served, in ccp's recyclerviewfastscroll) with the members that this package's listeners read, which the served class keeps private.
package app.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.lang.reflect.Method;

public class FastScroller extends com.futuremind.recyclerviewfastscroll.FastScroller {
    /** The list it scrolls. */
    public RecyclerView recyclerView;
    /** The handle. */
    public View handle;
    /** The view provider, the default one with the members the listeners read. */
    public final DefaultViewProvider D;
    /** The list's adapter when it names its sections, else null. */
    public SectionTitleProvider titleProvider;
    /** Set while the handle is dragged, so that the list's own scrolling leaves the handle alone. */
    public boolean manuallyChangingPosition;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        D = new DefaultViewProvider();
        setViewProvider(D);
        handle = D.handle();
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        super.setRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        titleProvider = recyclerView.getAdapter() instanceof SectionTitleProvider ? (SectionTitleProvider) recyclerView.getAdapter() : null;
    }

    public DefaultViewProvider getViewProvider() {
        return D;
    }

    /** Moves the handle (and bubble) to a position from 0, the list's start, to 1, its end. */
    public void setScrollerPosition(float relativePos) {
        call(this, "setScrollerPosition", relativePos);
    }

    /** Scrolls the list to the position the handle was dragged to (setRecyclerViewPosition). */
    public static void setRecyclerViewPosition(FastScroller scroller, float relativePos) {
        call(scroller, "setRecyclerViewPosition", relativePos);
    }

    private static void call(FastScroller scroller, String name, float relativePos) {
        try {
            Method method = com.futuremind.recyclerviewfastscroll.FastScroller.class.getDeclaredMethod(name, float.class);
            method.setAccessible(true);
            method.invoke(scroller, relativePos);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
