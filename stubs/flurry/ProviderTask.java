// Stand-in for the Flurry SDK's provider task (renamed internal): kind 1 makes the provider hand out its current data.
package flurry;

import app.analytics.TaskBase2;

public final class ProviderTask implements Runnable {

    public final TaskBase2 provider;
    public final int kind;

    public ProviderTask(TaskBase2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            provider.refresh();
        }
    }
}
