// Stand-in for the Firebase measurement Parcelable creators that R8 merged into one class: kind 10 reads back a MessageRecord (a SafeParcelable).
package app.creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.MessageRecord;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only kind 10 has a reader in this stub, and any other kind throws; the merged library
        // creator builds each kind's own record instead.
        if (kind != 10) {
            throw new IllegalStateException("No creator of kind " + kind);
        }
        // Fields come back by number, as MessageRecord.writeToParcel wrote them; absent ones stay 0, false or null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = new String[37];
        long[] longs = new long[37];
        int[] ints = new int[37];
        Boolean isSilent = null;
        ArrayList<String> labels = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            switch (id) {
                case 2: case 3: case 4: case 5: case 8: case 12: case 19: case 24: case 25: case 26: case 27: case 31:
                case 35: case 36:
                    strings[id] = SafeParcelReader.createString(parcel, header);
                    break;
                case 6: case 7: case 11: case 13: case 14: case 22: case 29: case 34:
                    longs[id] = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9: case 10: case 15: case 16: case 18: case 28: case 30: case 32:
                    ints[id] = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    isSilent = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 23:
                    labels = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MessageRecord(strings[2], strings[3], strings[4], strings[5], longs[6], longs[7], strings[8],
                ints[9] != 0, ints[10] != 0, longs[11], strings[12], longs[13], longs[14], ints[15], ints[16] != 0,
                ints[18] != 0, strings[19], isSilent, longs[22], labels, strings[24], strings[25], strings[26],
                strings[27], ints[28] != 0, longs[29], ints[30], strings[31], ints[32], longs[34], strings[35],
                strings[36]);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessageRecord[size];
    }
}
