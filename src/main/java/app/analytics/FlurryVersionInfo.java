/*
 * Wraps one text string and a kind that controls toString: kind 2 prints the text, kind 3 wraps it
 * in angle brackets, and other kinds use Object's form. getInstance lazily builds a shared kind 0
 * instance holding the Flurry library version string. filter compares a range of characters
 * against the instance's text.
 */
package app.analytics;

import android.text.TextUtils;

import filters.Filter;
import filters.FilterResult;
import sessiondb.BindTarget;
import sessions.TextSource;

import java.util.Locale;

public final class FlurryVersionInfo implements TextSource, Filter {
    public static FlurryVersionInfo instance;

    public final int kind;

    public FlurryVersionInfo() {
        this.kind = 0;
    }
    public String text;

    public FlurryVersionInfo(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * The method is already synchronized on the class, so the inner block re-enters the same lock.
     * The instance is built once.
     */
    public static synchronized FlurryVersionInfo getInstance() {
        FlurryVersionInfo info;

        synchronized (FlurryVersionInfo.class) {
            if (instance == null) {
                info = new FlurryVersionInfo();
                // With a locale that uses ASCII digits this gives "Flurry_Android_339_14.1.0". %d
                // follows the default locale's digits, so other locales may produce other
                // characters.
                info.text = String.format(Locale.getDefault(), "Flurry_Android_%d_%d.%d.%d%s%s", Integer.valueOf(339), Integer.valueOf(14), Integer.valueOf(1), Integer.valueOf(0), "", "");
                instance = info;
            }
            info = instance;
        }
        return info;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final void setListener(BindTarget target) {
    }

    @Override
    public final boolean filter(CharSequence charSequence, int start, int end, FilterResult result) {
        CharSequence subSequence = charSequence.subSequence(start, end);
        if (TextUtils.equals(subSequence, this.text)) {
            // Keeps only the two low bits of flags and sets bit 0x4; for example, flags 11 becomes
            // 7. A match returns false, while a mismatch returns true and leaves result untouched.
            result.flags = 0x4 | (result.flags & 3);
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return this.text;
            case 3:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object asObject() {
        return this;
    }
}
