package ru.zenrenix.www.order.combineorder.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The combined order keeps nothing across its recreation: the order comes again from its source.
 */
class CombineOrderParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CombineOrderParcelableState> {
        override fun createFromParcel(parcel: Parcel) = CombineOrderParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<CombineOrderParcelableState>(size)
    }
}
