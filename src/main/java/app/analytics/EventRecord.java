/*
 * Captures one analytics event's name, priority, parameters, flags and time range at construction.
 * On submit it turns that snapshot into an EventPayload queued on the FramePipeline singleton.
 * FeatureFlags cleans the name and cuts it to length, EventPayload.convertParams converts the
 * parameters, and an oversized parameter map is replaced by a single warning entry. Sequence
 * numbers come from the counter shared through EventTask, so each submit gets a distinct number
 * even across threads.
 */
package app.analytics;

import flags.FeatureFlags;
import flurry.FramePipeline;
import flurry.FlurryLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventRecord extends TaskBase {
    public final String name;
    public final int priority;
    public final HashMap params;
    public final boolean immediate;
    public final boolean sampled;
    public final long startTime;
    public final long endTime;

    public EventRecord(String name, int priority, HashMap params, boolean immediate, boolean sampled, long startTime, long endTime) {
        this.name = name;
        this.priority = priority;
        this.params = params;
        this.immediate = immediate;
        this.sampled = sampled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void submit() {
        String truncated;
        String eventName = EventRecord.this.name;
        int priority = EventRecord.this.priority;
        HashMap params = EventRecord.this.params;
        boolean immediate = EventRecord.this.immediate;
        boolean sampled = EventRecord.this.sampled;
        long startTime = EventRecord.this.startTime;
        long endTime = EventRecord.this.endTime;
        AtomicInteger counter = EventTask.counter;
        HashMap warn;
        // More than 10 params discards all of them, not just the extras, and records the original
        // count instead. For example, 12 params give the warning {"fl.parameter.limit.exceeded":
        // "12"} and an empty map. Because params is the same object as this.params, the field is
        // emptied too.
        if (params.size() > 10) {
            warn = new HashMap();
            warn.put("fl.parameter.limit.exceeded", String.valueOf(params.size()));
            params.clear();
        } else {
            warn = null;
        }
        String sanitizedName = FeatureFlags.sanitize(eventName);
        // Every submit takes the next number from the shared counter.
        int count = counter.incrementAndGet();
        ArrayList errors = new ArrayList();
        // The name passes through sanitize twice, once above and once here, before truncate.
        truncated = FeatureFlags.truncate(FeatureFlags.sanitize(sanitizedName));
        // Both conversions append to the same errors list.
        HashMap convertedParams = EventPayload.convertParams(params, errors);
        HashMap entities;
        if (warn != null) {
            entities = EventPayload.convertParams(warn, errors);
        } else {
            entities = new HashMap();
        }
        EventPayload event = new EventPayload(truncated, count, priority, convertedParams, entities, immediate, sampled, startTime, endTime, 0);
        EventTask task = new EventTask(event);
        FramePipeline.getInstance().enqueue(task);
        if (EventRecord.this.params.isEmpty()) {
            if (EventRecord.this.immediate) {
                if (!EventRecord.this.sampled) {
                    synchronized (FlurryLog.class) {
                    }
                    return;
                } else {
                    synchronized (FlurryLog.class) {
                    }
                    return;
                }
            } else {
                synchronized (FlurryLog.class) {
                }
                return;
            }
        } else {
            if (EventRecord.this.immediate) {
                if (!EventRecord.this.sampled) {
                    synchronized (FlurryLog.class) {
                    }
                    return;
                } else {
                    synchronized (FlurryLog.class) {
                    }
                    return;
                }
            } else {
                synchronized (FlurryLog.class) {
                }
                return;
            }
        }
    }
}
