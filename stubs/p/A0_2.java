// appcompat's ListPopupWindow (served) under the R8 names that app.fastscroll.ScrollerTouchListener (a copy of its touch interceptor) reads; the served class keeps these fields to its package.
package p;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;

public class A0_2 extends ListPopupWindow {
    /** The popup window (mPopup). */
    public final PopupWindow Q;
    /** The handler it posts to (mHandler). */
    public final Handler M;
    /** The runnable that resizes the popup (mResizePopupRunnable). */
    public final Runnable I;

    public A0_2(Context context) {
        super(context);
        Q = (PopupWindow) field("mPopup");
        M = (Handler) field("mHandler");
        I = (Runnable) field("mResizePopupRunnable");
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
