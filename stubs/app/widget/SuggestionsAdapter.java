// Stand-in for appcompat's SuggestionsAdapter (package-private there, its cursor state protected in CursorAdapter): the cursor and the flags its observers read and set.
package app.widget;

import android.database.Cursor;
import android.widget.BaseAdapter;

public abstract class SuggestionsAdapter extends BaseAdapter {
    /** Requery the cursor when its content changes. */
    public boolean autoRequery;
    public Cursor cursor;
    /** False once the cursor's data is invalid. */
    public boolean dataValid;
}
