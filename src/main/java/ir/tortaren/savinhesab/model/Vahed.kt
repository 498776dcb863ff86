/*
 * Holds a named record with an optional description, and parcels it as a Long followed by two
 * strings.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcel
import android.os.Parcelable

data class Vahed(
    val id: Long = 0,
    val name: String = "",
    val description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vahed> = object : Parcelable.Creator<Vahed> {
            // Values are read in the order writeToParcel writes them; name is non-null there, so
            // !! fails only on a parcel written some other way.
            override fun createFromParcel(parcel: Parcel): Vahed {
                return Vahed(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Vahed?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
    }
}
