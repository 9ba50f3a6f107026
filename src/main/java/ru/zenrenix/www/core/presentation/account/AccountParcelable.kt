/*
 * Sends the account id through a Parcel as one long, and createFromParcel reads it back from that
 * single slot.
 */
package ru.zenrenix.www.core.presentation.account

import android.os.Parcel
import android.os.Parcelable

/**
 * The driver's account handed to the account screens.
 */
data class AccountParcelable(
    val id: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR is the static field Android looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<AccountParcelable> {
        override fun createFromParcel(parcel: Parcel) = AccountParcelable(parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<AccountParcelable>(size)
    }
}
