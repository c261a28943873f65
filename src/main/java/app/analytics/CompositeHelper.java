/*
 * Gathers assorted interface implementations, of which only getValue depends on kind: it maps
 * kinds 9 to 25 to one stored value each and any other kind to a default. The other methods behave
 * the same for every instance. They delegate provider queries to Providers, copy raw byte arrays,
 * build sessions and serializers, compute a chart fill baseline and fold system window insets into
 * padding. Several event callbacks are empty. ensureInstance lazily fills the shared static
 * instance.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;

import app.core.Creator;
import app.core.SessionParams;
import app.model.ValueSupplier;
import chartdata.ChartSummary;
import chartdata.LineEntry;
import events.Sink;
import insets.InsetsListener;
import loading.Loader;
import providers.Providers;
import providers.Resolver;
import requests.Request;
import sessiondb.SessionImpl;
import sessions.Session;
import sessions.SessionFactory;
import tasks.TaskCallback;
import tasks.TaskContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

public final class CompositeHelper implements Loader, Creator, Resolver, SessionFactory, Sink, SerializerFactory, Serializer, ValueSupplier, TaskCallback, InsetsListener {
    public static CompositeHelper instance;

    public CompositeHelper(int kind) {
        this.kind = kind;
    }

    public final int kind;

    /**
     * Creates the shared kind 0 instance on first call. Because the method is synchronized on the
     * class, concurrent first calls create only one. It returns nothing, so callers read instance
     * afterwards.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new CompositeHelper(0);
        }
    }

    @Override
    public int getProviderState(Context ctx, String moduleId) {
        return Providers.queryState(ctx, moduleId);
    }

    // Fill line sits at zero when the series crosses zero, otherwise at the chart edge it lies towards.
    public static float getFillBaseline(LineEntry line, LineChart chart) {
        float yChartMax = chart.getYChartMax();
        float yChartMin = chart.getYChartMin();
        ChartSummary lineData = chart.getLineData();
        float fillMin = 0.0f;
        // Only a start above zero together with an end below zero returns 0 directly. Every other
        // pair, including NaN values, which fail both comparisons, goes through the edge choice
        // below.
        if (!(line.start > 0.0f) || !(line.end < 0.0f)) {
            // yMax becomes 0 when the data has any positive sum, and yMin becomes 0 when it has
            // any negative sum, so data with values on that side fills towards zero rather than to
            // the chart edge.
            float yMax = lineData.positiveSum > 0.0f ? 0.0f : yChartMax;
            float yMin = lineData.negativeSum < 0.0f ? 0.0f : yChartMin;
            // For example, start -2, end 3 and negativeSum -5 give yMin 0 and a baseline of 0,
            // while start 2, end 5, negativeSum 0 and chart min -1 give a baseline of -1.
            fillMin = line.end >= 0.0f ? yMin : yMax;
        }
        return fillMin;
    }

    @Override
    public Object getValue() {
        // Each case calls get() on a static supplier, then reads value() from a paired field and
        // casts it. Kinds 13, 16 and 21 narrow a Long to int, keeping only the low 32 bits.
        switch (this.kind) {
            case 9:
                I2_2.supplier.get();
                return (Long) K2_2.a.value();
            case 10:
                T2_2.supplier.get();
                return (Boolean) V2_2.a.value();
            case 11:
                I2_2.supplier.get();
                return (Long) K2_2.Y.value();
            case 12:
                I2_2.supplier.get();
                return (Long) K2_2.t.value();
            case 13:
                I2_2.supplier.get();
                return (int) ((Long) K2_2.V.value()).longValue();
            case 14:
                I2_2.supplier.get();
                return (Long) K2_2.y.value();
            case 15:
                J3_2.supplier.get();
                return (Double) L3_2.c.value();
            case 16:
                I2_2.supplier.get();
                return (int) ((Long) K2_2.c.value()).longValue();
            case 17:
                I2_2.supplier.get();
                return (String) K2_2.B.value();
            case 18:
                I2_2.supplier.get();
                return (String) K2_2.Z.value();
            case 19:
                l3_2.supplier.get();
                return (Boolean) n3_2.a.value();
            case 20:
                c4_2.supplier.get();
                return (Boolean) e4_2.a.value();
            case 21:
                I2_2.supplier.get();
                return (int) ((Long) K2_2.O.value()).longValue();
            case 22:
                x3_2.supplier.get();
                return (Boolean) z3_2.a.value();
            case 23:
                P3_2.supplier.get();
                return (Boolean) R3_2.b.value();
            case 24:
                P3_2.supplier.get();
                return (Boolean) R3_2.a.value();
            case 25:
                a3_2.supplier.get();
                return (Boolean) c3_2.a.value();
            default:
                Z2_2.supplier.get();
                return (Boolean) b3_2.a.value();
        }
    }

    @Override
    public void onEvent(int type, Serializable payload) {
    }

    @Override
    public void onRequest(Request request) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void writeTo(OutputStream output, Object data) throws IOException {
        // Writes the whole array in one call and writes nothing for null. It neither flushes nor
        // closes output.
        byte[] body = (byte[]) data;
        if (body == null) {
            return;
        }
        output.write(body, 0, body.length);
    }

    @Override
    public Object readFrom(InputStream input) throws IOException {
        // Copies the stream in 1024-byte chunks until read returns -1, so it blocks until end of
        // stream and holds all of it in memory. A read of 0 just loops again, and input is not
        // closed.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read < 0) {
                return outputStream.toByteArray();
            }
            outputStream.write(buffer, 0, read);
        }
    }

    @Override
    public Session createSession(SessionParams params) {
        // Each params field is cast to the type SessionImpl takes, so params carrying other types
        // fail with ClassCastException. persistent is passed through as the last argument.
        boolean debug = params.persistent;
        String name = (String) params.name;
        Context ctx = (Context) params.context;
        SessionCallback meta = (SessionCallback) params.config;
        return new SessionImpl(ctx, name, meta, debug);
    }

    @Override
    public void clearList(Object item) {
        ((List) item).clear();
    }

    @Override
    public int getStatus(Context ctx, boolean forceStaging, String moduleId) {
        return Providers.queryStatus(ctx, forceStaging, moduleId);
    }

    @Override
    public Serializer createSerializer(int version) {
        // version is ignored. The result is always a kind 7 adapter using the CacheEntry format.
        return new AnalyticsAdapter(7);
    }

    @Override
    public Object onSettingsFetched(TaskContext task) {
        // Only a failed task logs, with its exception attached; success and failure both return
        // null.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        boolean isRtl;
        // initialPadding is changed in place, so applying this twice to the same object adds the
        // insets twice.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int left = insets.getSystemWindowInsetLeft();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        int base = initialPadding.start;
        int horizontal;
        // In RTL, start takes the right inset and end takes the left; in LTR it is the other way
        // round. For example, LTR with left 10, right 20, start 4 and end 6 gives start 14 and end
        // 26, and RTL gives 24 and 16.
        if (isRtl) {
            horizontal = systemWindowInsetRight;
        } else {
            horizontal = left;
        }
        initialPadding.start = base + horizontal;
        base = initialPadding.end;
        // left is reused here: in RTL it still holds the left inset, which then belongs to end.
        if (!isRtl) {
            left = systemWindowInsetRight;
        }
        initialPadding.end = base + left;
        systemWindowInsetRight = initialPadding.bottom;
        // Top keeps its initial value, and the insets are returned unchanged.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, systemWindowInsetRight);
        return insets;
    }
}
