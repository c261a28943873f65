/*
 * Turns ContentObserver change notifications into updates on one of three target objects, chosen
 * by mode. For a SuggestionsAdapter it requeries the cursor, for CachedFlags it marks the flags
 * stale, and for ConfigurationContentLoader it drops the cached values under the loader's lock.
 * The two constructors differ in where onChange runs: one passes no Handler, the other a Handler
 * bound to the constructing thread's Looper.
 */
package app.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.widget.SuggestionsAdapter;

import com.google.android.gms.internal.measurement.CachedFlags;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;

import java.util.Iterator;

/**
 * mode decides how target is cast: 0 as SuggestionsAdapter, 1 as CachedFlags, anything else as
 * ConfigurationContentLoader. A target of the wrong type throws ClassCastException.
 */
public final class ContentObserverAdapter extends ContentObserver {
    // Selects which target type this observer notifies.
    public final int mode;
    public final Object target;

    public ContentObserverAdapter(Object target, int mode) {
        super(null);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only mode 0 asks to receive changes that this observer itself triggered; other modes keep
     * the ContentObserver default.
     */
    @Override
    public final boolean deliverSelfNotifications() {
        switch (mode) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) target;
                // Without autoRequery the change is ignored, and a null or closed cursor is
                // skipped, leaving dataValid unchanged.
                if (suggestionsAdapter.autoRequery) {
                    Cursor cursor = suggestionsAdapter.cursor;
                    if (cursor == null || cursor.isClosed()) {
                        return;
                    } else {
                        // Cursor.requery returns false when it fails, so dataValid then records
                        // that the cursor's data is no longer valid.
                        suggestionsAdapter.dataValid = suggestionsAdapter.cursor.requery();
                        return;
                    }
                }
                return;
            case 1:
                ((CachedFlags) target).stale.set(true);
                return;
            default:
                ConfigurationContentLoader loader = (ConfigurationContentLoader) target;
                // Clearing cachedValues and running onCacheDropped both hold loader.lock, so code
                // taking the same lock sees the two steps together.
                synchronized (loader.lock) {
                    loader.cachedValues = null;
                    loader.onCacheDropped.run();
                }
                synchronized (loader) {
                    Iterator it = loader.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() != null) {
                            throw new ClassCastException();
                        }
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * new Handler() binds to the current thread's Looper, so this constructor needs a thread that
     * has one, and mode 0 notifications are then posted to that thread.
     */
    public ContentObserverAdapter(SuggestionsAdapter suggestionsAdapter) {
        super(new Handler());
        this.mode = 0;
        this.target = suggestionsAdapter;
    }
}
