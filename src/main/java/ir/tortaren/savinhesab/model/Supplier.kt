/*
 * Holds a supplier's contact and identity details and lets it travel between Android components as
 * a Parcel. writeToParcel writes the id and then nine strings in a fixed order, and CREATOR reads
 * them back in that same order. The two lists must therefore change together, or fields will be
 * read into the wrong properties.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcel
import android.os.Parcelable

data class Supplier(
    val id: Long = 0,
    val type: String,
    val phone: String,           // Mandatory
    val address: String? = null,
    val first_name: String,
    val last_name: String,
    val gender: String,
    val company_name: String? = null,
    val national_code: String? = null,
    val description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Supplier> = object : Parcelable.Creator<Supplier> {
            // Fields are read by position. If the parcel holds null where type, phone, first_name,
            // last_name or gender is expected, the !! throws, while the four optional strings may
            // come back null.
            override fun createFromParcel(parcel: Parcel): Supplier {
                return Supplier(
                    parcel.readLong(),
                    parcel.readString()!!, // type
                    parcel.readString()!!, // phone
                    parcel.readString(),   // address
                    parcel.readString()!!, // first_name
                    parcel.readString()!!, // last_name
                    parcel.readString()!!, // gender
                    parcel.readString(),   // company_name
                    parcel.readString(),   // national_code
                    parcel.readString()    // description
                )
            }
            override fun newArray(size: Int): Array<Supplier?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(phone)
        dest.writeString(address)
        dest.writeString(first_name)
        dest.writeString(last_name)
        dest.writeString(gender)
        dest.writeString(company_name)
        dest.writeString(national_code)
        dest.writeString(description)
    }
}
