// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (renamed internal): applies insets on top of a view's initial padding.
package insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public interface InsetsListener {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding);
}
