/*
 * Parcelable holding a count and a string array, written as fields 2 and 3 inside one object
 * header.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractParcelable;

public final class ParcelableCounts extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableCounts> CREATOR = new ParcelableCreator(9);
    public int count;
    public String[] values;

    @Override
    public final void writeToParcel(Parcel parcel, int i8) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The header for field 2 declares four bytes, exactly what the raw writeInt after it
        // writes.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeStringArray(parcel, 3, this.values);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
