/*
 * Packs several unrelated roles into one class. The kind field picks the role, and with it how the
 * shared owner, state and active slots are read. Search kinds 5 to 8 keep a main-thread Handler in
 * owner and a screen in state, and debounce query edits into that screen. Kind 0 tracks listeners
 * and registers a default network callback, kind 2 attaches and restores saved state, and kind 4
 * runs a lock-guarded task queue. Kind 9 builds a registry with a guard against re-entry, and
 * kinds 11 and 12 compare certificates and send one-way binder calls. Each method casts owner and
 * state to the types that its kind's constructor stored.
 */
package app.core;

import security.PublicKeyHolder;
import security.PublicKeyInfo;
import security.Signature;

import kotlin.text.StringsKt;

import app.analytics.ViewBindings;

import app.campaignanalytics.AnalyticsHolderFragment;

import app.calls.CampaignContactsHolderFragment;

import app.dashboard.AllCallsFragment;
import app.dashboard.CampaignsFragment;

import app.dialer.DialerLambda;

import search.SearchRunnable;

import proxy.EmptyStateBinding;
import proxy.ProxyResult;
import proxy.ProxyWrapper;

import ipc.ProxyRequest;

import disposables.Disposable;

import savedstate.RestartObserver;
import savedstate.SavedStateAttacher;
import savedstate.SavedStateProvider;
import savedstate.SavedStateRegistry;
import savedstate.ViewOwner;

import registry.RegistryFactory;

import activity.ActivityOwner;

import clients.ClientHolder;

import core.AppHolder;

import matching.CertificateMatcher;
import matching.MatchContext;

import util.LifecycleOwner;

import androidx.appcompat.widget.SearchView;

import collections.IteratorHelper;
import collections.SafeIterableMap;

import tasks.ResultCallback;
import tasks.Task;
import tasks.TaskContext;

import requests.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import parcels.ParcelableData;

import certificates.Certificate;

import compare.Comparator;

import com.bumptech.glide.Glide;

import com.google.android.gms.common.Feature;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Trace;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class StateHolder implements SearchView.OnQueryTextListener, LifecycleOwner, Comparator {
    /**
     * Process-wide kind 0 instance. It is volatile so the double-checked locking in getInstance
     * publishes a fully built object.
     */
    public static volatile StateHolder instance;
    // Selects which of the combined roles this instance plays.
    public final int kind;
    /**
     * Holds the role's main object: a handler, lock, listener set, signature, feature array,
     * lifecycle owner, registry owner or connectivity monitor.
     */
    public final Object owner;
    /**
     * Reused flag whose meaning depends on kind: armed for searches, registered for networking,
     * attached for saved state, busy for queues and registries.
     */
    public boolean active;
    public Object state;

    public StateHolder(Signature signature, Signature other, boolean active) {
        this.kind = 11;
        this.active = active;
        this.owner = signature;
        this.state = other;
    }

    /**
     * Uses the application context, so the singleton never holds an activity. The second null
     * check inside the lock stops two threads that race past the first check from each creating an
     * instance.
     */
    public static StateHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (StateHolder.class) {
                if (instance == null) {
                    instance = new StateHolder(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    @Override  // SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String query) {
        // Kind 8 falls to the default branch. The first change after construction only sets
        // active, so the initial callback triggers no search.
        switch (this.kind) {
            case 6: {
                if (this.active) {
                    Handler handler = (Handler) this.owner;
                    // Clears any pending search, so only the last edit within 800 ms runs. For
                    // example, typing "ab" quickly posts a search for "a", cancels it, then posts
                    // one for "ab".
                    handler.removeCallbacksAndMessages(null);
                    if (query != null) {
                        String value = StringsKt.trim(query).toString();
                        if (value != null) {
                            // A blank query clears the filter at once instead of waiting out the
                            // delay.
                            if (StringsKt.isBlank(value)) {
                                ((CampaignsFragment) this.state).getViewModel().setSearchQuery(null);
                            } else {
                                handler.postDelayed(new SearchRunnable(((CampaignsFragment) this.state), 8, value), 800L);
                            }
                        }
                    }
                } else {
                    this.active = true;
                }

                return false;
            }
            case 7: {
                if (this.active) {
                    Handler handler = (Handler) this.owner;
                    handler.removeCallbacksAndMessages(null);
                    if (query != null) {
                        String value = StringsKt.trim(query).toString();
                        if (value != null) {
                            if (StringsKt.isBlank(value)) {
                                ((AnalyticsHolderFragment) this.state).searchQueryLiveData.setValue(null);
                            } else {
                                handler.postDelayed(new SearchRunnable(((AnalyticsHolderFragment) this.state), 9, value), 800L);
                            }
                        }
                    }
                } else {
                    this.active = true;
                }

                return false;
            }
            default: {
                if (this.active) {
                    Handler handler = (Handler) this.owner;
                    handler.removeCallbacksAndMessages(null);
                    if (query != null) {
                        String value = StringsKt.trim(query).toString();
                        if (value != null) {
                            if (StringsKt.isBlank(value)) {
                                ((CampaignContactsHolderFragment) this.state).tabData.setValue(null);
                            } else {
                                handler.postDelayed(new SearchRunnable(((CampaignContactsHolderFragment) this.state), 10, value), 800L);
                            }
                        }
                    }
                } else {
                    this.active = true;
                }

                return false;
            }
            case 5: {
                if (this.active) {
                    Handler handler = (Handler) this.owner;
                    handler.removeCallbacksAndMessages(null);
                    if (query != null) {
                        String value = StringsKt.trim(query).toString();
                        if (value != null) {
                            // For the calls list, clearing the search resets the list and reloads
                            // the current page straight away.
                            if (StringsKt.isBlank(value)) {
                                ((AllCallsFragment) this.state).searchText = null;
                                ((AllCallsFragment) this.state).resetList();
                                ((AllCallsFragment) this.state).loadPage(((AllCallsFragment) this.state).pageNumber);
                            } else {
                                handler.postDelayed(new SearchRunnable(((AllCallsFragment) this.state), 7, value), 800L);
                            }
                        }
                    }
                } else {
                    this.active = true;
                }

                return false;
            }
        }
    }

    @Override  // SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        // Submission applies the query without delay. Pending debounced searches are not cancelled
        // here.
        switch (this.kind) {
            // The campaigns screen receives the raw query, without trimming or blank handling.
            case 6: {
                ((CampaignsFragment) this.state).getViewModel().setSearchQuery(query);
                return false;
            }
            case 7: {
                // Trims the query and maps empty to null. For example, "  abc " becomes "abc" and
                // "   " becomes null.
                if (query != null) {
                    ((AnalyticsHolderFragment) this.state).searchQueryLiveData.setValue(Intrinsics.areEqual(StringsKt.trim(query).toString(), "") ? null : StringsKt.trim(query).toString());
                }

                return false;
            }
            default: {
                if (query != null) {
                    ((CampaignContactsHolderFragment) this.state).tabData.setValue(Intrinsics.areEqual(StringsKt.trim(query).toString(), "") ? null : StringsKt.trim(query).toString());
                }

                return false;
            }
            // Sets the trimmed search text, then resets and reloads the current page, as the blank
            // case of onQueryTextChange does.
            case 5: {
                if (query != null) {
                    ((AllCallsFragment) this.state).searchText = Intrinsics.areEqual(StringsKt.trim(query).toString(), "") ? null : StringsKt.trim(query).toString();
                    ((AllCallsFragment) this.state).resetList();
                    ((AllCallsFragment) this.state).loadPage(((AllCallsFragment) this.state).pageNumber);
                }

                return false;
            }
        }
    }

    @Override  // compare.Comparator
    public boolean isEquivalent(Certificate a, Certificate b) {
        boolean result;
        Signature signature = (Signature) this.owner;
        Signature signature2 = (Signature) this.state;
        if (a.equals(b)) {
            result = true;
        } else {
            PublicKeyHolder aPublicKey = a.getKeyHolder();
            PublicKeyHolder bPublicKey = b.getKeyHolder();
            if (aPublicKey instanceof PublicKeyInfo && bPublicKey instanceof PublicKeyInfo) {
                result = CertificateMatcher.INSTANCE.areEquivalent(((PublicKeyInfo) aPublicKey), ((PublicKeyInfo) bPublicKey), this.active, new MatchContext(signature, signature2));
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Kind 1: drops the disposable from both the weak set and the strong set. It is cleared only
     * if either set held it, so an unknown disposable returns false and stays untouched. A null
     * disposable counts as released.
     */
    public boolean release(Disposable disposable) {
        if (disposable == null) {
            return true;
        }
        boolean removed = ((Set) this.owner).remove(disposable);
        if (!((HashSet) this.state).remove(disposable) && !removed) {
            return false;
        }

        disposable.clear();
        return true;
    }

    /**
     * Kind 12: sends the binding's data to the remote service as a one-way call, with no reply
     * parcel, and then reports a null result.
     */
    public void transactCall(RequestBuilder requestWrapper, ResultCallback callback) {
        try {
            EmptyStateBinding binding = (EmptyStateBinding) ((ClientHolder) this.state).binding;
            ProxyRequest proxy = (ProxyResult) ((ProxyWrapper) requestWrapper).getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            ParcelableData parcelableData = (ParcelableData) binding.data;
            // A leading int flags whether the parcelable follows: 0 when absent, 1 followed by its
            // fields when present.
            if (parcelableData == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                parcelableData.writeToParcel(data, 0);
            }

            try {
                proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycles the parcel even if transact throws, so the pooled parcel is not leaked.
                data.recycle();
            }
            callback.onResult(null);
        } catch (Throwable thrown) {
            // Rethrows every failure unchanged, including checked RemoteException, and the
            // callback is then not invoked.
            throw sneakyThrow(thrown);
        }
    }

    public void registerNetworkCallback() {
        boolean result;
        // Kind 0: registers only once, and only after at least one listener is in the state set.
        if (!this.active && !((HashSet) this.state).isEmpty()) {
            DropDownViewHolder connectivityMonitor = (DropDownViewHolder) this.owner;
            MemoizingSupplier supplier = (MemoizingSupplier) connectivityMonitor.connectivitySupplier;
            Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
            // Seeds the connected flag from the current active network before callbacks start
            // arriving.
            connectivityMonitor.connected = activeNetwork != null;
            try {
                ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) connectivityMonitor.networkCallback);
                result = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
                // A failed registration leaves active false, so a later call tries again.
                result = false;
            }

            this.active = result;
        }
    }

    @Override  // util.LifecycleOwner
    public Object get() {
        if (this.active) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you\'re using the provided Registry rather calling glide.getRegistry()!");
        }

        Trace.beginSection("Glide registry");
        this.active = true;
        try {
            return RegistryFactory.create(((Glide) this.owner), ((ArrayList) this.state));
        } finally {
            // Resetting in finally lets a later call retry after a failed build, and keeps the
            // trace sections balanced.
            this.active = false;
            Trace.endSection();
        }
    }

    /**
     * Kind 2: must run while the owner is still INITIALIZED. It adds the restart observer and then
     * the attacher, and marks both the registry and this holder as attached.
     */
    public void performAttach2() {
        androidx.lifecycle.LifecycleOwner owner = (ViewOwner) this.owner;
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
        }

        lifecycle.addObserver(new RestartObserver(owner, 0));
        SavedStateRegistry controller = ((SavedStateRegistry) this.state);
        if (controller.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }

        lifecycle.addObserver(new SavedStateAttacher(controller));
        controller.attached = true;
        this.active = true;
    }

    /**
     * Attaches lazily on first use, so callers may restore without attaching first. Restoring is
     * refused once the owner has reached STARTED, and only one restore is allowed.
     */
    public void performRestore2(Bundle savedState) {
        if (!this.active) {
            this.performAttach2();
        }

        androidx.lifecycle.Lifecycle owner = ((ViewOwner) this.owner).getLifecycle();
        if (owner.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + owner.getCurrentState()).toString());
        }

        SavedStateRegistry controller = ((SavedStateRegistry) this.state);
        if (!controller.attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }

        if (controller.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }

        // A null bundle, or one without the key, leaves restoredState null, and restored is still
        // set.
        controller.restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        controller.restored = true;
    }

    /**
     * Starts from the state restored earlier and overlays each provider's fresh bundle under its
     * key. For example, restored {a, b} with a provider for a yields b as restored and a fresh.
     */
    public void performSave(Bundle outBundle) {
        SavedStateRegistry controller = ((SavedStateRegistry) this.state);
        Bundle result = new Bundle();
        Bundle savedState = (Bundle) controller.restoredState;
        if (savedState != null) {
            result.putAll(savedState);
        }

        SafeIterableMap components = (SafeIterableMap) controller.components;
        IteratorHelper iterator = new IteratorHelper(components);
        // Registers the iterator in the map's iterators table before walking the entries.
        components.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            Bundle componentState = ((SavedStateProvider) next.getValue()).saveState();
            result.putBundle((String) next.getKey(), componentState);
        }

        // Writes nothing when there is neither restored nor provided state.
        if (!result.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", result);
        }

    }

    /**
     * Creates the queue on first use. Only this kind's owner lock guards it.
     */
    public void enqueue(Task task) {
        synchronized (this.owner) {
            if (((ArrayDeque) this.state) == null) {
                this.state = new ArrayDeque();
            }

            ((ArrayDeque) this.state).add(task);
        }
    }

    /**
     * The active flag lets only one thread drain at a time, and other callers return at once. Each
     * task runs outside the lock, so a task may enqueue more work and this same loop picks it up.
     */
    public void drainQueue(TaskContext context) {
        synchronized (this.owner) {
            if (((ArrayDeque) this.state) == null || this.active) {
                return;
            }

            this.active = true;
        }

        while (true) {
            Task task;
            synchronized (this.owner) {
                task = (Task) ((ArrayDeque) this.state).poll();
                // Clears active under the lock when the queue is empty, so a task added right
                // after that is picked up by the next drainQueue call.
                if (task == null) {
                    this.active = false;
                    return;
                }

            }
            task.execute(context);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 1 reports how many requests are tracked in the weak set, and reports active as
            // isPaused.
            case 1: {
                return super.toString() + "{numRequests=" + ((Set) this.owner).size() + ", isPaused=" + this.active + "}";
            }
        }

        return super.toString();
    }

    /**
     * Kind 12: active is true only when features are given and the one-way-no-query flag is set.
     */
    public StateHolder(ClientHolder baseImplementation, Feature[] features, boolean oneWayNoQuery) {
        this.kind = 12;
        this.state = baseImplementation;
        this.owner = features;
        this.active = features != null && oneWayNoQuery;
    }

    /**
     * Kind 3 stores a file path, kind 4 a plain lock object, and every other kind a weak set in
     * owner and a strong set in state, as release expects.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                // The string produced by Objects.toString is discarded, so only the assignment to
                // owner has an effect.
                Objects.toString(this.owner = AppHolder.context.getFileStreamPath(".flurryinstallreceiver."));
                return;
            }
            case 4: {
                this.owner = new Object();
                return;
            }
            default: {
                this.owner = Collections.newSetFromMap(new WeakHashMap());
                this.state = new HashSet();
            }
        }
    }

    public StateHolder(ViewOwner viewOwner) {
        this.kind = 2;
        this.owner = viewOwner;
        this.state = new SavedStateRegistry();
    }

    /**
     * Kind 10: a fresh lock object and an empty list.
     */
    public StateHolder(ActivityOwner context, DialerLambda constraints) {
        this.kind = 10;
        this.owner = new Object();
        this.state = new ArrayList();
    }

    /**
     * Kind 0: the monitor gets its ConnectivityManager through a memoizing supplier, so the
     * factory runs at most once per monitor. The listener is handed this holder.
     */
    public StateHolder(Context context) {
        this.kind = 0;
        this.state = new HashSet();
        NetworkProvider connectivityMonitorFactory = new NetworkProvider(context, 0);
        MemoizingSupplier connectivityMonitorRef = new MemoizingSupplier(connectivityMonitorFactory);
        NetworkListener networkConnectivityListener = new NetworkListener(this);
        this.owner = new DropDownViewHolder(connectivityMonitorRef, networkConnectivityListener);
    }

    /**
     * Kind 9: stores the Glide instance and the registrar list that get passes to the registry
     * factory.
     */
    public StateHolder(Glide context, ArrayList componentRegistrars, ViewBindings manifestModules) {
        this.kind = 9;
        this.owner = context;
        this.state = componentRegistrars;
    }

    public StateHolder(CampaignContactsHolderFragment fragment) {
        this.kind = 8;
        this.state = fragment;
        // Every search kind posts on the main looper, so debounced searches run on the UI thread.
        this.owner = new Handler(Looper.getMainLooper());
    }

    public StateHolder(CampaignsFragment fragment) {
        this.kind = 6;
        this.state = fragment;
        this.owner = new Handler(Looper.getMainLooper());
    }

    public StateHolder(AnalyticsHolderFragment fragment) {
        this.kind = 7;
        this.state = fragment;
        this.owner = new Handler(Looper.getMainLooper());
    }

    public StateHolder(AllCallsFragment fragment) {
        this.kind = 5;
        this.state = fragment;
        this.owner = new Handler(Looper.getMainLooper());
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
