// Stand-in for the Flurry SDK's frame pipeline (renamed internal that FrameObserver and EventRecord call): keeps submitted frames and events in memory.
package flurry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.EventTask;
import binding.HandlerHolder;
import timing.Stopwatch;

public final class FramePipeline {

    private static FramePipeline instance;

    public final List<Object> frames = Collections.synchronizedList(new ArrayList<>());
    public final List<EventTask> events = Collections.synchronizedList(new ArrayList<>());
    /** Its delegate's handler is the crash listener that uncaught errors go to (none until one is set). */
    public final Stopwatch stopwatch = new Stopwatch(0, false);

    private FramePipeline() {
        stopwatch.delegate = new HandlerHolder(this);
    }

    public static synchronized FramePipeline getInstance() {
        if (instance == null) {
            instance = new FramePipeline();
        }
        return instance;
    }

    public void submit(Object frame) {
        frames.add(frame);
    }

    public void enqueue(EventTask task) {
        events.add(task);
    }
}
