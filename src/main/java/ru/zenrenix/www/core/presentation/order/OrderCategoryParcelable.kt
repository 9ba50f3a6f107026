/*
 * Parcels the list an order was opened from. The five object categories write nothing and come
 * back as the same singleton, while the parking category writes its id as one int. Each subtype
 * has its own CREATOR, made by the creator helper and exposed through @JvmField so that Android
 * finds it as a static field.
 */
package ru.zenrenix.www.core.presentation.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The order list an order was opened from; a parking's list carries the parking id.
 */
sealed class OrderCategoryParcelable : Parcelable {

    /**
     * Reading returns the same object, so identity checks on a category still hold after
     * unparcelling.
     */
    object CategoryCurrentParcelable : OrderCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryCurrentParcelable }
    }

    object CategoryFreeParcelable : OrderCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryFreeParcelable }
    }

    object CategoryFreePreParcelable : OrderCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryFreePreParcelable }
    }

    object CategoryMyPreParcelable : OrderCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryMyPreParcelable }
    }

    object CategoryMyQueueParcelable : OrderCategoryParcelable() {
        @JvmField
        val CREATOR = creator { CategoryMyQueueParcelable }
    }

    data class CategoryParkingParcelable(val parkingId: Int) : OrderCategoryParcelable() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(parkingId)
        }

        companion object {
            @JvmField
            val CREATOR = creator { CategoryParkingParcelable(it.readInt()) }
        }
    }

    /**
     * The objects share this empty write; CategoryParkingParcelable overrides it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
}

/**
 * Builds a Parcelable.Creator from a read function; the reified T lets arrayOfNulls create a typed
 * array in newArray.
 */
internal inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = read(parcel)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
