/*
 * Keeps a fast scroller's handle in step with the list it controls. onScrolled turns the list's
 * scroll offset into a fraction and passes it to the scroller, unless the handle is being dragged
 * or the list has no children. onScrollStateChanged remembers the last scroll state so it can spot
 * changes between idle and moving.
 */
package app.fastscroll;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {

    public final ArrayList callbacks = new ArrayList<>();
    /**
     * Starts at SCROLL_STATE_IDLE (0), so the first move away from idle counts as a change.
     */
    public int lastScrollState = 0;
    public final FastScroller scroller;

    public ScrollPositionListener(final FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int lastScrollState) {
        final FastScroller scroller = this.scroller;
        // The two branches fire only on a change between idle and moving, compared against the
        // previous state stored below.
        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && this.lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            final DefaultViewProvider l = scroller.getViewProvider();
            if (l.bubbleBehavior() != null) {
                l.bubbleBehavior().getClass();
            }
        }
        else if (lastScrollState != RecyclerView.SCROLL_STATE_IDLE && this.lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            final DefaultViewProvider l2 = scroller.getViewProvider();
            if (l2.bubbleBehavior() != null) {
                l2.bubbleBehavior().getClass();
            }
        }
        // Stored after the checks, so the next call compares against this state.
        this.lastScrollState = lastScrollState;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final FastScroller scroller = this.scroller;
        // Skips while the handle is being dragged (manuallyChangingPosition is set by the touch
        // listener) and while the list has no children.
        if (scroller.handle != null && !scroller.manuallyChangingPosition) {
            if (scroller.recyclerView.getChildCount() > 0) {
                this.updatePosition(recyclerView);
            }
        }
    }

    public final void updatePosition(final RecyclerView recyclerView) {
        final FastScroller scroller = this.scroller;
        int computeVerticalScrollOffset;
        int computeVerticalScrollExtent;
        int computeVerticalScrollRange;
        // Reads the axis the scroller works on. The same three measures are used either way,
        // despite the vertical names.
        if (scroller.isVertical()) {
            computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
            computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        }
        else {
            computeVerticalScrollOffset = recyclerView.computeHorizontalScrollOffset();
            computeVerticalScrollExtent = recyclerView.computeHorizontalScrollExtent();
            computeVerticalScrollRange = recyclerView.computeHorizontalScrollRange();
        }
        // The fraction is the offset over the scrollable distance. For example, offset 300, range
        // 1300 and extent 300 give 300 / 1000 = 0.3. At the end of the list the offset equals
        // range minus extent, which gives 1.
        scroller.setScrollerPosition((float) computeVerticalScrollOffset / (computeVerticalScrollRange - computeVerticalScrollExtent));
        final Iterator iterator = this.callbacks.iterator();
        if (iterator.hasNext()) {
            throw ScrollerCallbacks.cannotCall(iterator);
        }
    }
}
