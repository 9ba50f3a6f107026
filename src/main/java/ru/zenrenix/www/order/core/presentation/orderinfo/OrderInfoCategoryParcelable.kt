/*
 * Parcelable form of the order info category. The five object cases write nothing and rebuild
 * themselves, and the parking case writes and reads one int.
 */
package ru.zenrenix.www.order.core.presentation.orderinfo

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.core.presentation.order.creator

/**
 * The category the order info block is opened with; a parking's carries the parking id.
 */
sealed class OrderInfoCategoryParcelable : Parcelable {

    object CategoryCurrentParcelable : OrderInfoCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryCurrentParcelable }
    }

    object CategoryFreeParcelable : OrderInfoCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryFreeParcelable }
    }

    object CategoryFreePreParcelable : OrderInfoCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryFreePreParcelable }
    }

    object CategoryMyPreParcelable : OrderInfoCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryMyPreParcelable }
    }

    object CategoryMyQueueParcelable : OrderInfoCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryMyQueueParcelable }
    }

    /**
     * Writes only parkingId, which CREATOR reads back, so any new field must be written and read
     * in the same order.
     */
    data class CategoryParkingParcelable(val parkingId: Int) : OrderInfoCategoryParcelable() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(parkingId)
        }

        companion object {
            @JvmField
            val CREATOR = creator { CategoryParkingParcelable(it.readInt()) }
        }
    }

    /**
     * The objects use this empty write, since they carry no data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * 0 declares no file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0
}
