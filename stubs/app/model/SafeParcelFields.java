// Stand-in for gms SafeParcelWriter's field headers (R8 put them in a helper class it named d_2 in Glide's package): blocks, strings, fixed-size fields.
package com.bumptech.glide;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d_2 {
    private d_2() {
    }

    /** Opens a block for field id: its size, filled in by d0, follows the header. Returns where its data starts. */
    public static int b0(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block that starts at start. */
    public static void d0(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A string field; a null string writes nothing. */
    public static void Y(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** The header of a fixed-size field: size bytes follow. */
    public static void e0(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }
}
