// Stand-in for gms SafeParcelWriter's field headers (R8 moved them into a helper class of its own): blocks, strings, fixed-size fields.
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelFields {
    private SafeParcelFields() {
    }

    /** Opens a block for field id: its size, filled in by finishBlock, follows the header. Returns where its data starts. */
    public static int beginBlock(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block that starts at start. */
    public static void finishBlock(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A string field; a null string writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** The header of a fixed-size field: size bytes follow. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }
}
