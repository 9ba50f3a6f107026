package ru.zenrenix.www.menu.orderstat.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * A page keeps nothing across its recreation: it asks the server for its period again.
 */
class OrderStatStateParcelable : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderStatStateParcelable> {
        override fun createFromParcel(parcel: Parcel) = OrderStatStateParcelable()
        override fun newArray(size: Int) = arrayOfNulls<OrderStatStateParcelable>(size)
    }
}
