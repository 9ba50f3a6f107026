package ru.zenrenix.www.order.regularorder.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The order screen keeps nothing across its recreation: the order comes again from its source.
 */
class RegularOrderParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegularOrderParcelableState> {
        override fun createFromParcel(parcel: Parcel) = RegularOrderParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<RegularOrderParcelableState>(size)
    }
}
