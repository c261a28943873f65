/*
 * Abstract base for collection-like types. Subclasses supply indexed and keyed access, a map view,
 * a descriptor and an update dispatch, and the base builds set equality, array copying and
 * toString from those. Each constructor records a kind and fills the three untyped slots with its
 * arguments. The no-argument form leaves all three slots null.
 */
package app.outcomes;

import app.mapping.MappingContext;

import com.onesignal.outcomes.data.OSOutcomeEventsCache;

import com.onesignal.m_2;
import com.onesignal.OneSignalApiResponseHandler;

import app.client.ClientSource;
import app.client.ClientHolder;

import app.descriptor.Descriptor;

import app.influence.InfluenceChannel;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCollectionBase {
    /**
     * Fixed by the constructor and never changed afterwards: 0 for the logger/cache constructor, 1
     * for the client-source one and 2 for the no-argument one; toString reads it.
     */
    public final int kind;
    /**
     * Untyped slots filled in constructor argument order, so a reader must cast each one back to
     * the type its constructor stored.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public AbstractCollectionBase() {
        this.kind = 2;
    }

    public AbstractCollectionBase(m_2 logger, OSOutcomeEventsCache outcomeEventsCache, AbstractOperationHolder abstractOperationHolder) {
        this.kind = 0;
        // Null logger or cache throws before any field is written; abstractOperationHolder is
        // stored unchecked and may be null.
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(outcomeEventsCache, "outcomeEventsCache");
        this.primary = logger;
        this.secondary = outcomeEventsCache;
        this.tertiary = abstractOperationHolder;
    }

    public AbstractCollectionBase(ClientSource source, ClientHolder clientHolder, MappingContext mappingContext) {
        this.kind = 1;
        this.primary = source;
        this.secondary = clientHolder;
        this.tertiary = mappingContext;
    }

    public abstract Map asMap();

    public abstract void clearAll();

    public abstract Descriptor getDescriptor();

    public abstract Object getItem(int index, int offset);

    public abstract int indexOf(Object key);

    public abstract int lastIndexOf(Object value);

    public abstract void put(Object key, Object value);

    public abstract void removeAt(int index);

    public abstract Object set(int index, Object value);

    public abstract int size();

    public abstract void dispatchUpdate(String str, int i, InfluenceChannel channel, OneSignalApiResponseHandler callback);

    /**
     * Two sets of equal size where one contains every element of the other are equal. If
     * containsAll throws ClassCastException or NullPointerException, for element types or nulls
     * the set rejects, the result is false instead of an exception.
     */
    public static boolean equalSets(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set set2 = (Set) other;
        try {
            if (set.size() != set2.size() || !set.containsAll(set2)) {
                return false;
            }
            return true;
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    /**
     * Follows the Collection.toArray(T[]) contract: a too-small array is replaced by one of the
     * same component type, and the slot after the last item is nulled. offset is passed to every
     * getItem call.
     */
    public Object[] copyToArray(int offset, Object[] array) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = getItem(index, offset);
        }
        int length = array.length;
        if (length > size) {
            array[size] = null;
        }
        return array;
    }

    public String toString() {
        // Only kind 1 prints the simple class name followed by the descriptor; kinds 0 and 2 fall
        // back to Object.toString.
        switch (this.kind) {
            case 1:
                return getClass().getSimpleName() + ": " + getDescriptor();
            default:
                return super.toString();
        }
    }
}
