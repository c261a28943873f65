// Stand-in for Firebase measurement's component container (renamed internal): the context and the components the controllers reach.
package app.model;

import android.content.Context;

import app.dispatch.Dispatcher;
import app.runtime.EventHandler;

public class MeasurementConfig {
    public Context context;
    public Synchronizer synchronizer;
    public TargetStore target;
    public IntentHelper callbackTarget;
    public Dispatcher dispatcher;
    public EventHandler eventHandler;
    public PayloadStore payloadStore;
    public AppMeasurementHost sessionStore;
    public LocalStore localStore;
    public RemoteStore remoteStore;
    public ResumeTracker resumeTracker;
    /** Whether the screen service runs. */
    public final FeatureSwitch features = new FeatureSwitch();
    /** The clock the components time with; only checked for presence. */
    public Object flags = new Object();
    private TaskQueue taskQueue;

    public ResumeTracker resumeTracker() {
        checkInitialized(resumeTracker);
        return resumeTracker;
    }

    /** The worker every component posts to, made on first use. */
    public synchronized TaskQueue taskQueue() {
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
        }
        return taskQueue;
    }

    // The controllers' getters fail fast on a component that was never created.
    public static void checkInitialized(Object component) {
        requireCreated(component);
    }

    public static void requireNonNull(Object component) {
        requireCreated(component);
    }

    public static void verifyInitialized(Object component) {
        requireCreated(component);
    }

    public static void verifyPresent(Object component) {
        requireCreated(component);
    }

    private static void requireCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
