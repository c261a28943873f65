// Stand-in name for androidx.core's WindowInsetsCompat (renamed views.ViewInsets): the real class under the name the code uses.
package views;

import androidx.core.view.WindowInsetsCompat;

public class ViewInsets extends WindowInsetsCompat {
    public ViewInsets(WindowInsetsCompat insets) {
        super(insets);
    }
}
