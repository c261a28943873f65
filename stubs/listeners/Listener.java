// Stand-in for Glide's LifecycleListener (renamed Listener): told when its page starts, stops and is destroyed.
package listeners;

public interface Listener {
    void onStart();

    void onStop();

    void onDestroy();
}
