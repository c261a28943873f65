/*
 * Bundles several unrelated interface implementations in one class whose behaviour is chosen by
 * the int passed to the constructor. getValue maps each kind from 10 to 25 to one stored value and
 * sends every other kind to a default pair. writeTo and readFrom serialize a CacheEntry in binary
 * for kind 7 and a single-string StringEntry for any other kind. parseNumberedEntry is static and
 * ignores kind; it splits a name into a FunctionKind and its trailing decimal number. The other
 * overrides return null, return a new list or do nothing, except onBundle, which at most writes a
 * debug log line.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.O2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t3_2;

import app.listeners.BundleCallback;
import app.model.Cleaner;
import app.model.ValueSupplier;
import events.EventSink;
import functions.FunctionKind;
import functions.ParsedName;
import app.names.QualifiedName;
import naming.NameResolver;
import sources.ValueSource;
import status.StatusProvider;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class AnalyticsAdapter implements NameResolver, ValueSource, EventSink, Serializer, Cleaner, ValueSupplier, BundleCallback, StatusProvider {
    public static AnalyticsAdapter instance;
    /**
     * Fixed at construction and read by getValue, writeTo and readFrom. Kind 7 selects the
     * CacheEntry format, which is what CompositeHelper.createSerializer creates.
     */
    public final int kind;

    public AnalyticsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // The level check comes first, so nothing is logged unless DEBUG is enabled for the
        // FirebaseCrashlytics tag, and the bundle itself is never read.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object createList() {
        // Returns a fresh, empty raw ArrayList on every call, so no two callers share a list.
        return new ArrayList();
    }

    @Override
    public void clear() {
    }

    // Matches a kind by package and name prefix, then reads the decimal number after the prefix.
    public static ParsedName parseNumberedEntry(String name, QualifiedName fqName) {
        FunctionKind match = null;
        Intrinsics.checkNotNullParameter(fqName, "packageFqName");
        FunctionKind[] values = FunctionKind.values();
        int length = values.length;
        int kindIndex = 0;

        // Scans kinds in declaration order and stops at the first whose package equals fqName and
        // whose prefix starts name, compared case-sensitively. If two prefixes overlap, the
        // earlier kind wins.
        while (true) {
            if (kindIndex >= length) {
                break;
            }
            FunctionKind candidate = values[kindIndex];
            if (Intrinsics.areEqual(candidate.packageName, fqName) && StringsKt.startsWith(name, candidate.prefix, false)) {
                match = candidate;
                break;
            }
            kindIndex++;
        }

        if (match == null) {
            return null;
        }
        String substring = name.substring(match.prefix.length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        Integer val = null;
        // An empty suffix, as when name equals the prefix exactly, leaves val null, so the method
        // returns null.
        if (!(substring.length() == 0)) {
            int suffixLength = substring.length();
            int number = 0;

            for (int index = 0; index < suffixLength; index++) {
                // A character below '0' gives a negative digit and one above '9' gives 10 or more,
                // so any non-digit, including a sign or a space, rejects the whole name.
                int digit = substring.charAt(index) - '0';
                if (digit < 0 || digit >= 10) {
                    return null;
                }
                // Accumulates left to right with no overflow check, so a suffix beyond int range
                // wraps around. For example, with prefix "F" and name "F07", the suffix "07" gives
                // 0 and then 7, and the result pairs that kind with 7.
                number = (number * 10) + digit;
            }
            val = number;
        }

        if (val == null) {
            return null;
        }
        int intValue = val.intValue();
        return new ParsedName(match, intValue);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object getValue() {
        // Each case first calls get() on one class's static supplier, then reads value() from a
        // field of a paired class and casts it to the type that kind yields.
        switch (this.kind) {
            case 10:
                I2_2.supplier.get();
                // Narrows the Long to int by cast, which keeps only the low 32 bits. Kinds 19 and
                // 20 do the same.
                return (int) ((Long) K2_2.P.value()).longValue();
            case 11:
                I2_2.supplier.get();
                return (Long) K2_2.b.value();
            case 12:
                I2_2.supplier.get();
                return (Long) K2_2.s.value();
            case 13:
                I2_2.supplier.get();
                return (Long) K2_2.u.value();
            case 14:
                J3_2.supplier.get();
                return (Boolean) L3_2.a.value();
            case 15:
                I2_2.supplier.get();
                return (Long) K2_2.d.value();
            case 16:
                I2_2.supplier.get();
                return (Long) K2_2.G.value();
            case 17:
                I2_2.supplier.get();
                return (String) K2_2.f.value();
            case 18:
                I2_2.supplier.get();
                return (String) K2_2.i.value();
            case 19:
                I2_2.supplier.get();
                return (int) ((Long) K2_2.Q.value()).longValue();
            case 20:
                O2.supplier.get();
                return (int) ((Long) Q2_2.a.value()).longValue();
            case 21:
                W3_2.supplier.get();
                return (Boolean) Y3_2.b.value();
            case 22:
                r3_2.supplier.get();
                return (Boolean) t3_2.a.value();
            case 23:
                P3_2.supplier.get();
                return (Boolean) R3_2.g.value();
            case 24:
                P3_2.supplier.get();
                return (Boolean) R3_2.h.value();
            case 25:
                U2_2.supplier.get();
                return (Boolean) W2_2.a.value();
            default:
                N2_2.supplier.get();
                return (Boolean) P2_2.b.value();
        }
    }

    @Override
    public String resolveName(String propertyName, String str1) {
        return null;
    }

    @Override
    public void recordEvent(long eventId, String payload) {
    }


    @Override
    public void writeTo(OutputStream output, Object data) throws IOException {
        // Mirror of readFrom; the two must change together, because readFrom expects the fields in
        // exactly this order.
        switch (this.kind) {
            case 7: {
                CacheEntry cacheEntry = (CacheEntry) data;
                if (cacheEntry != null) {
                    DataOutputStream dataOutputStream = new TypedDataOutput(output, 0);
                    dataOutputStream.writeBoolean(cacheEntry.flag);
                    // Layout: the boolean flag, then the length-prefixed first bytes, the
                    // length-prefixed second bytes, and count as an int. A null array is written
                    // as length 0 with no bytes, and a null entry writes nothing at all.
                    if (cacheEntry.first == null) {
                        dataOutputStream.writeInt(0);
                    } else {
                        dataOutputStream.writeInt(cacheEntry.first.length);
                        dataOutputStream.write(cacheEntry.first);
                    }
                    if (cacheEntry.second == null) {
                        dataOutputStream.writeInt(0);
                    } else {
                        dataOutputStream.writeInt(cacheEntry.second.length);
                        dataOutputStream.write(cacheEntry.second);
                    }
                    dataOutputStream.writeInt(cacheEntry.count);
                    // Pushes any buffered bytes through to output; output itself is left open for
                    // the caller.
                    dataOutputStream.flush();
                    return;
                }
                return;
            }
            default: {
                StringEntry item = (StringEntry) data;
                if (item != null) {
                    DataOutputStream dataOutputStream = new TypedDataOutput(output, 2);
                    // writeUTF throws NullPointerException for a null value and
                    // UTFDataFormatException if the modified UTF-8 encoding exceeds 65535 bytes.
                    dataOutputStream.writeUTF(item.value);
                    dataOutputStream.flush();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public Object readFrom(InputStream input) throws IOException {
        switch (this.kind) {
            case 7: {
                DataInputStream dataInput = new TypedDataInput(input, 0);
                boolean flag = dataInput.readBoolean();
                int firstLength = dataInput.readInt();
                byte[] secondBytes = null;
                byte[] firstBytes;
                // A length of zero or less produces null, so an empty array written by writeTo
                // reads back as null rather than as an empty array.
                if (firstLength > 0) {
                    firstBytes = new byte[firstLength];
                    // readFully blocks until all the bytes arrive and throws EOFException if the
                    // stream ends first.
                    dataInput.readFully(firstBytes, 0, firstLength);
                } else {
                    firstBytes = null;
                }
                int secondLength = dataInput.readInt();
                if (secondLength > 0) {
                    secondBytes = new byte[secondLength];
                    dataInput.readFully(secondBytes, 0, secondLength);
                }
                // Arguments are evaluated left to right, so count is read last, after the second
                // array, which matches the write order. The second array is passed before the
                // first.
                return new app.analytics.CacheEntry(secondBytes, firstBytes, flag, dataInput.readInt());
            }
            default: {
                DataInputStream dataInput = new TypedDataInput(input, 2);
                app.analytics.StringEntry item = new app.analytics.StringEntry();
                // Reads the single string written by the default branch of writeTo.
                item.value = dataInput.readUTF();
                return item;
            }
        }
    }
}
