package ru.zenrenix.www.order.orderlist.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The list keeps nothing across its recreation: the orders come again from the server's streams.
 */
class OrderListParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderListParcelableState> {
        override fun createFromParcel(parcel: Parcel) = OrderListParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<OrderListParcelableState>(size)
    }
}
