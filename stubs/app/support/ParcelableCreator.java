// Stands for the SafeParcelable Creators that R8 merged into one class (kind 19: ContactInfo, kind 9: ParcelableCounts); each reads back what its writeToParcel writes, with SafeParcelReader.
package app.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = new String[15];
        ParcelableCounts counts = new ParcelableCounts();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 9 && id == 2) {
                counts.count = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 9 && id == 3) {
                counts.values = SafeParcelReader.createStringArray(parcel, header);
            } else if (kind == 19 && id >= 1 && id <= 14) {
                strings[id] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (kind == 9) {
            return counts;
        }
        // Any kind but 9 builds a ContactInfo here, all null unless kind is 19, where each
        // generated Creator builds only its own class.
        return new ContactInfo(strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7],
                strings[8], strings[9], strings[10], strings[11], strings[12], strings[13], strings[14]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new ParcelableCounts[size] : new ContactInfo[size];
    }
}
