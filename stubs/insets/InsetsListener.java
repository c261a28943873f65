// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (renamed internal): applies insets on top of a view's initial padding.
package insets;

import android.view.View;

import views.ViewInsets;

public interface InsetsListener {
    ViewInsets applyWindowInsets(View view, ViewInsets insets, InitialPadding initialPadding);
}
