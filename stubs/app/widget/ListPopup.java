// appcompat's ListPopupWindow (served), showing the members that app.fastscroll.ScrollerTouchListener (a copy of its touch interceptor) reads; the served class keeps these fields to its package.
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;

public class ListPopup extends ListPopupWindow {
    /** The popup window (mPopup). */
    public final PopupWindow window;
    /** The handler it posts to (mHandler). */
    public final Handler handler;
    /** The runnable that resizes the popup (mResizePopupRunnable). */
    public final Runnable resizePopupRunnable;

    public ListPopup(Context context) {
        super(context);
        window = (PopupWindow) field("mPopup");
        handler = (Handler) field("mHandler");
        resizePopupRunnable = (Runnable) field("mResizePopupRunnable");
    }

    private Object field(String name) {
        try {
            Field field = ListPopupWindow.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
