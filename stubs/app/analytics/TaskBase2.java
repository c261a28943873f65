// Stand-in for the Flurry SDK's data provider base (renamed internal): keeps its subscribers and hands them what it publishes.
package app.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import flurry.FlurryCore;

public class TaskBase2 {

    public final List<EventHandler> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(EventHandler observer) {
        subscribers.add(observer);
    }

    public void publish(Object data) {
        for (EventHandler observer : subscribers) {
            observer.accept(data);
        }
    }

    /** Runs the task on the Flurry worker. */
    public void runTask(Runnable task) {
        FlurryCore.getWorker().submit(task);
    }

    /** Hands out the current data; a provider without a source of its own has none. */
    public void refresh() {
    }
}
