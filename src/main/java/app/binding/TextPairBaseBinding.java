package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

/**
 * Holds the label and value views for one Pair. The subclass decides how the pair is rendered.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public Pair pair;
    /** The pair under the name the list adapter sets it by; it is shown when set. */
    public Pair item;
    public final TextView labelView;

    public final TextView valueView;

    static {
        DEFAULT_ID = 0;
    }

    public TextPairBaseBinding(View view, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.labelView = textView;
        this.valueView = textView2;
    }
}
