/*
 * Routes each call by the type fixed at construction, so one class serves as several unrelated
 * callbacks. MainViewModel uses it as the Volley error listener for its dashboard requests. It
 * also reads transport contexts from a SQLite database, encodes event payloads to bytes, builds
 * components from a lookup, and ends a task chain with a fixed status code.
 * WebContentResponseHandler uses it with type 10 as that final continuation. No state is shared
 * between instances apart from the VersionCollector singleton.
 */
package app.viewmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import builders.TransportContextBuilder;

import components.ComponentLookup;
import components.QualifiedKey;
import components.RegistrarFactory;

import encoding.PriorityMapping;

import events.EventPayload;

import messaging.EventEncoders;

import records.CallRecord;

import com.android.volley.Response;

import logging.Logger;

import async.TaskContext;
import async.TaskContinuation;

import storage.DatabaseFunction;

import transformers.ByteTransformer;

import transport.FailureListener;
import transport.PayloadTransformer;

import versions.LibraryVersion;
import versions.VersionCollector;
import versions.VersionRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Callback for several interfaces at once; {@code type} selects the behaviour.
 */
public final class MultiCallback implements Response.ErrorListener, PayloadTransformer, RegistrarFactory, DatabaseFunction, TaskContinuation, ByteTransformer, FailureListener {
    /**
     * onErrorResponse: 0 remaining, 1 completed, 2 filter, other values dispositions. apply: 8
     * reads transport contexts, other values encode a payload. create: 5, 6, 7 and 9 delegate,
     * other values build a VersionRegistry. then: 10 yields 403, other values -1.
     */
    public final int type;

    /**
     * Type is final and set once, so an instance answers every interface the same way for its
     * whole life. Each method switches on it, and any value outside that method's cases falls to
     * its default.
     */
    public MultiCallback(int type) {
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // MainViewModel passes 0 for remaining campaigns, 1 for completed, 2 with the filter
        // request and 3 with dispositions. Each branch only logs and leaves the LiveData
        // untouched, so after an error a campaign list keeps the loading value its fetch set, and
        // later fetches return early while it does.
        switch (this.type) {
            case 0:
                Logger.logError("fetchRemainingCampaigns: ", volleyError.getMessage(), "MainViewModel");
                return;
            case 1:
                Logger.logError("fetchCompletedCampaigns: ", volleyError.getMessage(), "MainViewModel");
                return;
            case 2:
                Logger.logError("fetchCampaignsForFilter: ", volleyError.getMessage(), "MainViewModel");
                return;
            default:
                Logger.logError("fetchCallDispositions: ", volleyError.getMessage(), "MainViewModel");
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 8:
                // Returns only contexts that still have events, each one once.
                Cursor rawQuery = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        // Backend name comes from column 1, and integer column 2 is mapped to a
                        // priority.
                        TransportContextBuilder builder = CallRecord.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));
                        String extras = rawQuery.getString(3);
                        // Extras are stored as Base64 text. A null column stays null rather than
                        // becoming an empty array.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        // The finally block closes the cursor even if building a row throws. The
                        // list is empty when no event references a context.
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
            default:
                // Any input that is not an EventPayload throws ClassCastException here.
                EventPayload payload = (EventPayload) input;
                TransportContextBuilder encoder = EventEncoders.encoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                    // encoding errors are ignored; whatever was written is returned
                }
                // The bytes written before any failure are returned, so a partial encoding can
                // come back.
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.type) {
            case 5:
                // Types 5, 6 and 7 pass the lookup to a TransportRegistrar factory, and 9 passes
                // it to FirebaseInstallationsRegistrar. Each returns what that factory builds.
                return TransportRegistrar.defaultCctFactory(lookup);
            case 6:
                return TransportRegistrar.legacyCctFactory(lookup);
            case 7:
                return TransportRegistrar.cctFactory(lookup);
            case 9:
                return FirebaseInstallationsRegistrar.newInstallationId(lookup);
            default:
                // Collects every LibraryVersion component the lookup provides, as a set.
                Set libraryVersions = lookup.setOf(QualifiedKey.of(LibraryVersion.class));
                // lazily create the shared collector
                VersionCollector collector = VersionCollector.instance;
                if (collector == null) {
                    synchronized (VersionCollector.class) {
                        // Re-read under the class lock so that a thread losing the race uses the
                        // collector the winner stored.
                        collector = VersionCollector.instance;
                        if (collector == null) {
                            collector = new VersionCollector(0);
                            VersionCollector.instance = collector;
                        }
                    }
                }
                // Every registry built in this branch shares the single collector.
                return new VersionRegistry(libraryVersions, collector);
        }
    }

    @Override
    public final Object then(TaskContext taskContext) {
        switch (this.type) {
            case 10:
                // Neither branch reads taskContext. With type 10 the continuation after the bound
                // service always yields 403, whatever the service returned.
                return 403;
            default:
                return -1;
        }
    }
}
