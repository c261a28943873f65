/*
 * Fans each lifecycle event (start, stop, destroy) out to every listener held in a weakly
 * referenced set. A listener stays in the set only while something else still references it. Each
 * event loops over a copy of the set, so a listener may add or remove listeners while the event is
 * being delivered.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Callers add their listeners directly to the public callbacks set, and the group forwards each
 * event to them in set order.
 */
public final class CallbackGroup implements LifecycleListener {
    public final Set callbacks;

    public CallbackGroup() {
        this.callbacks = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override  // LifecycleListener
    public final void onStart() {
        Iterator iterator = Util.getSnapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStart();
        }

    }

    @Override  // LifecycleListener
    public final void onStop() {
        Iterator iterator = Util.getSnapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStop();
        }

    }

    @Override  // LifecycleListener
    public final void onDestroy() {
        Iterator iterator = Util.getSnapshot(this.callbacks).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onDestroy();
        }

    }
}
