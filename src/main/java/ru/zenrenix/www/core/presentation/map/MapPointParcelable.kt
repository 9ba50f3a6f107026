/*
 * Writes title, latitude and longitude to a parcel and reads them back in the same order. The
 * companion object serves as the CREATOR, so RoutePointParcelable can call it directly.
 */
package ru.zenrenix.www.core.presentation.map

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map with its label.
 */
data class MapPointParcelable(
    val title: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapPointParcelable> {
        /**
         * Read order has to match writeToParcel; a null title read back becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) =
            MapPointParcelable(parcel.readString().orEmpty(), parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<MapPointParcelable>(size)
    }
}
