/*
 * Stores the point type as one int: a stop's index as is, or a negative marker for start or
 * finish. createFromParcel reverses this by checking for the markers first.
 */
package ru.zenrenix.www.core.presentation.map

import android.os.Parcel
import android.os.Parcelable

/**
 * The place of a point in a route: its start, a stop by index, or its finish.
 */
sealed class RoutePointTypeParcelable : Parcelable {

    object Start : RoutePointTypeParcelable()
    object Finish : RoutePointTypeParcelable()
    data class Stop(val index: Int) : RoutePointTypeParcelable()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * Start and Finish are objects, so == compares identity; createFromParcel returns the same
         * objects.
         */
        parcel.writeInt(if (this is Stop) index else if (this == Start) START else FINISH)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoutePointTypeParcelable> {
        /**
         * A Stop with index -1 or -2 would read back as Start or Finish.
         */
        private const val START = -1
        private const val FINISH = -2

        override fun createFromParcel(parcel: Parcel): RoutePointTypeParcelable =
            when (val value = parcel.readInt()) {
                START -> Start
                FINISH -> Finish
                else -> Stop(value)
            }

        override fun newArray(size: Int) = arrayOfNulls<RoutePointTypeParcelable>(size)
    }
}
