// Stand-in for a Flurry SDK provider task (renamed internal): kind 2 hands the provider's state to its subscribers.
package app.analytics;

public final class StatePublishTask implements Runnable {

    public final SessionStateProvider provider;
    public final int kind;

    public StatePublishTask(SessionStateProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            provider.publish(provider.state);
        }
    }
}
