/*
 * Plain holder for a single title TextView that callers fill in.
 */
package app.adapters;

import android.widget.TextView;

public final class TitleHolder {
   public TextView title;
}
