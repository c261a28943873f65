package app.core;

import listeners.Listener;

import util.ListCopier;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fans lifecycle events out to listeners held weakly, so registration alone keeps no listener
 * alive.
 */
public final class CallbackGroup implements LifecycleListener {
    public final Set callbacks;

    public CallbackGroup() {
        this.callbacks = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override  // LifecycleListener
    public final void dispatchStart() {
        // Iterates a snapshot so listeners may register or unregister during dispatch without
        // breaking the iteration.
        Iterator iterator = ListCopier.snapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((Listener) iterator.next()).onStart();
        }

    }

    @Override  // LifecycleListener
    public final void dispatchStop() {
        Iterator iterator = ListCopier.snapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((Listener) iterator.next()).onStop();
        }

    }

    @Override  // LifecycleListener
    public final void dispatchDestroy() {
        Iterator iterator = ListCopier.snapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((Listener) iterator.next()).onDestroy();
        }

    }
}
