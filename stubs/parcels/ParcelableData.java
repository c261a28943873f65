// Stand-in for a gms request parcelable (renamed ParcelableData): written into the call's parcel.
package parcels;

import android.os.Parcelable;

public interface ParcelableData extends Parcelable {
}
