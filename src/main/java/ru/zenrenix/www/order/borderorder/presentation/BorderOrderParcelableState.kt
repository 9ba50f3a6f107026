package ru.zenrenix.www.order.borderorder.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The border order screen keeps nothing across its recreation: its conditions are read anew.
 */
class BorderOrderParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BorderOrderParcelableState> {
        override fun createFromParcel(parcel: Parcel) = BorderOrderParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<BorderOrderParcelableState>(size)
    }
}
