/*
 * Passes the number chosen in the popup menu to a DispositionListCallback, using the item's order
 * as the index into the list. Items must be added with order equal to their list index.
 */
package app.quaronia.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DispositionListCallback callback;
    public final ArrayList items;

    public MenuItemListener(DispositionListCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DispositionListCallback callback = this.callback;
        // An order outside the list throws IndexOutOfBoundsException.
        Object selected = this.items.get(item.getOrder());
        Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
        callback.invoke(selected);
        // Returning true marks the click as handled.
        return true;
    }
}
