// Stand-in for a Firebase measurement task (renamed internal): reports the store's current screen; mode 1 is a change to a new activity.
package app.model;

public final class ScreenChangeTask implements Runnable {
    private final LocalStore store;
    private final int mode;

    public ScreenChangeTask(LocalStore store, int mode) {
        this.store = store;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1 || store.currentScreen != null) {
            store.lastScreen = store.currentScreen;
        }
    }
}
