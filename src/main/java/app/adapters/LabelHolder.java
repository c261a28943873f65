/*
 * Plain holder for one TextView, which its creator assigns.
 */
package app.adapters;

import android.widget.TextView;

public final class LabelHolder {
   public TextView label;
}
