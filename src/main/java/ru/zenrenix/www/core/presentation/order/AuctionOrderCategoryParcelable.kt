package ru.zenrenix.www.core.presentation.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The list an auction order was opened from; the auction screen reads it back from its arguments.
 */
data class AuctionOrderCategoryParcelable(
    val category: OrderCategoryParcelable
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = creator {
            AuctionOrderCategoryParcelable(
                checkNotNull(it.readParcelable<OrderCategoryParcelable>(OrderCategoryParcelable::class.java.classLoader))
            )
        }
    }
}
