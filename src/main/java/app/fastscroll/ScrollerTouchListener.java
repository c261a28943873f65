/*
 * Handles touches for two owners chosen by kind. Kind 0 drags a fast scroller's handle: down and
 * move turn the finger's place along the track into a fraction that moves both the handle and the
 * list. The title bubble is shown on down and hidden on up, and the drag flag
 * manuallyChangingPosition is shared with ScrollPositionListener. Any other kind watches a
 * ListPopup, scheduling its resize runnable on a press inside the popup and removing it on
 * release.
 */
package app.fastscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.widget.ListPopup;

public final class ScrollerTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ScrollerTouchListener(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (this.kind) {
            case 0: {
                final FastScroller scroller = (FastScroller) this.target;
                boolean handled = true;
                // Called on every touch, so a scrolling parent does not take the gesture away from
                // the handle.
                scroller.requestDisallowInterceptTouchEvent(true);
                // Down and move reposition the handle, up ends the drag, and any other action is
                // reported as not handled.
                if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Clearing manuallyChangingPosition lets ScrollPositionListener.onScrolled move the
                        // handle from list scrolls again.
                        scroller.manuallyChangingPosition = false;
                        if (scroller.titleProvider != null) {
                            final DefaultViewProvider viewProvider = scroller.D;
                            if (viewProvider.bubbleBehavior() != null) {
                                final BubbleAnimationManager animationManager = viewProvider.bubbleBehavior().animationManager;
                                animationManager.refreshPivot();
                                animationManager.hideAnimation.start();
                            }
                        }
                    } else {
                        // Any other action, such as ACTION_CANCEL, returns false and leaves
                        // manuallyChangingPosition unchanged.
                        handled = false;
                    }
                } else {
                    // The bubble is used only when a title provider is set, and its show step runs
                    // on down only, not on each move.
                    if (scroller.titleProvider != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                        final DefaultViewProvider viewProvider = scroller.D;
                        if (viewProvider.bubbleBehavior() != null) {
                            final BubbleAnimationManager animationManager = viewProvider.bubbleBehavior().animationManager;
                            animationManager.hideAnimation.cancel();
                            final View animatedView = animationManager.animatedView;
                            // The show animation starts only if the view was hidden, after any
                            // running animation is cancelled.
                            if (animatedView.getVisibility() == View.INVISIBLE) {
                                animatedView.setVisibility(View.VISIBLE);
                                animationManager.refreshPivot();
                                animationManager.showAnimation.start();
                            }
                        }
                    }
                    // While manuallyChangingPosition is set, list scroll callbacks leave the handle
                    // alone, so they cannot fight the finger.
                    scroller.manuallyChangingPosition = true;
                    final float offset;
                    final int length;
                    final int handleLength;
                    if (scroller.isVertical()) {
                        final float rawY = event.getRawY();
                        final View handle = scroller.handle;
                        final int[] location = {0, (int) handle.getY()};
                        ((View) handle.getParent()).getLocationInWindow(location);
                        offset = rawY - location[1];
                        length = scroller.getHeight();
                        handleLength = scroller.handle.getHeight();
                    } else {
                        final float rawX = event.getRawX();
                        final View handle = scroller.handle;
                        final int[] location = {(int) handle.getX(), 0};
                        ((View) handle.getParent()).getLocationInWindow(location);
                        offset = rawX - location[0];
                        length = scroller.getWidth();
                        handleLength = scroller.handle.getWidth();
                    }
                    // Divides by the track length minus the handle length, so the handle's far end
                    // stops at the track's end. With a 1000 px scroller, a 100 px handle and the
                    // finger 450 px along, position is 450 / 900 = 0.5.
                    final float position = offset / (length - handleLength);
                    scroller.setScrollerPosition(position);
                    // The list is moved to the same fraction the handle was set to.
                    FastScroller.setRecyclerViewPosition(scroller, position);
                }
                return handled;
            }
            default: {
                final int action = event.getAction();
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final ListPopup popup = (ListPopup) this.target;
                if (action == MotionEvent.ACTION_DOWN) {
                    final PopupWindow window = popup.window;
                    // x and y are relative to the touched view, and the check tests whether the
                    // press falls within the showing popup window's width and height.
                    if (window != null && window.isShowing() && x >= 0 && x < popup.window.getWidth() && y >= 0 && y < popup.window.getHeight()) {
                        // The resize runnable runs 250 ms after such a press, unless a release
                        // removes it first.
                        popup.handler.postDelayed(popup.resizePopupRunnable, 250L);
                        return false;
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    popup.handler.removeCallbacks(popup.resizePopupRunnable);
                }
                // Always false for the popup, so the touch goes on to the view's own handling.
                return false;
            }
        }
    }
}
