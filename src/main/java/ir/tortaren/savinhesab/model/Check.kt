/*
 * Holds a check record, with status defaulting to pending and an optional link to another check
 * through originalCheckId, and writes it into an Android Parcel. writeToParcel writes the fields
 * in declaration order, and createFromParcel must read them back in that same order and with the
 * same types.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcel
import android.os.Parcelable

data class Check(
    val id: Long = 0,
    val type: String,
    val checkNumber: String,
    val bankName: String,
    val amount: Long,
    val dueDate: Long,
    val ownerName: String,
    val purpose: String,
    val description: String? = "",
    val status: String = "pending",
    val originalCheckId: Long? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(checkNumber)
        dest.writeString(bankName)
        dest.writeLong(amount)
        dest.writeLong(dueDate)
        dest.writeString(ownerName)
        dest.writeString(purpose)
        // Description defaults to an empty string but may be null, and it is the only string read
        // back as nullable.
        dest.writeString(description)
        dest.writeString(status)
        // A presence int comes before originalCheckId: 0 means null and nothing follows, while 1
        // means a long follows, so an id of 7 writes 1 and then 7L.
        if (originalCheckId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(originalCheckId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Check> {
        override fun createFromParcel(parcel: Parcel): Check {
            // Every string except description is asserted non-null, so a parcel that carries null
            // in any of those slots throws here.
            return Check(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Check?> {
            return arrayOfNulls(size)
        }
    }
}
