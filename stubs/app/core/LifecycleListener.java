// Stand-in for Glide's LifecycleListener as a fan-out target (renamed app.core.LifecycleListener): passes start, stop and destroy on.
package app.core;

public interface LifecycleListener {
    void dispatchStart();

    void dispatchStop();

    void dispatchDestroy();
}
