/*
 * Runnable that shows or hides the activity's progress bar, meant to run on the UI thread. Throws
 * if the activity's progressBar field has not been set yet.
 */
package app.web;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.WebContentActivity;

public final class ProgressVisibilityTask implements Runnable {

    public final WebContentActivity activity;
    public final boolean visible;

    public ProgressVisibilityTask(WebContentActivity webContentActivity, boolean visible) {
        this.activity = webContentActivity;
        this.visible = visible;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebContentActivity webContentActivity = this.activity;
        Intrinsics.checkNotNullParameter(webContentActivity, "this$0");
        View view = webContentActivity.progressBar;
        if (view != null) {
            // GONE, not INVISIBLE, so the hidden bar frees its layout space.
            view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }
}
