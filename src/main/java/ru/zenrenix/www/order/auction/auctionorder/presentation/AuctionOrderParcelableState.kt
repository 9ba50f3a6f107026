package ru.zenrenix.www.order.auction.auctionorder.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The auction screen keeps nothing across its recreation: the offer is read from the server again.
 */
class AuctionOrderParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuctionOrderParcelableState> {
        override fun createFromParcel(parcel: Parcel) = AuctionOrderParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<AuctionOrderParcelableState>(size)
    }
}
