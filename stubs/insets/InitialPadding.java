// Stand-in name for Material's ViewUtils.RelativePadding (renamed insets.InitialPadding): the real class under the name the code uses.
package insets;

import com.google.android.material.internal.ViewUtils;

public class InitialPadding extends ViewUtils.RelativePadding {
    public InitialPadding(int start, int top, int end, int bottom) {
        super(start, top, end, bottom);
    }
}
