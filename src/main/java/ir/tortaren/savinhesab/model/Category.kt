/*
 * Holds a category record and packs it into an Android Parcel in the order id, name, description,
 * which createFromParcel reads back in that same order.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Long = 0,
    val name: String = "",
    val description: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Name must be non-null in the parcel or the !! throws, while description can come
            // back null.
            return Category(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
