/*
 * Holds a bank account record and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order and with the same types, so any new field goes at the matching position in both.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcel
import android.os.Parcelable

data class BankAccount(
    val id: Long = 0,
    val bankName: String,
    val accountNumber: String,
    val initialbalance: Long = 0,
    val logoResId: Int? = null,
    val isDefault: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bankName)
        dest.writeString(accountNumber)
        dest.writeLong(initialbalance)
        // A presence flag precedes the optional logo resource id
        if (logoResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(logoResId)
        }
        // The default flag is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount {
            // Constructor arguments are read by position in write order, and a null bank name or
            // account number in the parcel throws at the !! assertion.
            return BankAccount(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }
    }
}
