// Stand-in for the Flurry SDK's first-layout listener (renamed internal): on an activity's first layout, kind 0 notes the recorder's layout milestone and other kinds the screen's layout time.
package app.analytics;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ProfilingEntry entry;
    private final Activity activity;
    private final int kind;

    public LayoutListener(ProfilingEntry entry, Activity activity, int kind) {
        this.entry = entry;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first layout counts.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (kind == 0) {
            ResumeRecorder.record((ResumeRecorder) entry.payload, activity, "fl.layout.time", "fl.layout.runtime.memory", "fl.layout.system.memory");
            return;
        }
        ScreenSnapshot screen = ((ScreenTimingTracker) entry.payload).currentScreen;
        if (screen != null) {
            screen.params.put("fl.layout.time", Long.toString((long) ((System.nanoTime() - screen.startNanos) / 1E6)));
        }
    }
}
