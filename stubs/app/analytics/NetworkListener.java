// Stand-in for a Flurry SDK provider task (renamed internal): kind 2 hands the provider's state to its subscribers.
package app.analytics;

public final class NetworkListener implements Runnable {

    public final SessionStateProvider holder;
    public final int kind;

    public NetworkListener(SessionStateProvider holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            holder.publish(holder.state);
        }
    }
}
