/*
 * Flattens a route point into one parcel: the uid first, then the type and the map point written
 * inline without class names. createFromParcel reads them back in that order through their
 * CREATORs. from maps a domain RoutePoint into this form.
 */
package ru.zenrenix.www.core.presentation.map

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.domain.map.RoutePointType

/**
 * One point of a route handed to a navigator.
 */
data class RoutePointParcelable(
    val uid: Long,
    val type: RoutePointTypeParcelable,
    val mapPoint: MapPointParcelable
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        // Written inline, not with writeParcelable, so the reader must call each CREATOR in
        // exactly this order.
        type.writeToParcel(parcel, flags)
        mapPoint.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoutePointParcelable> {
        override fun createFromParcel(parcel: Parcel) = RoutePointParcelable(
            parcel.readLong(),
            RoutePointTypeParcelable.createFromParcel(parcel),
            MapPointParcelable.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<RoutePointParcelable>(size)

        /**
         * The map point's address becomes the title. A stop keeps its index, and the when covers
         * Start, Stop and Finish.
         */
        fun from(routePoint: RoutePoint) = RoutePointParcelable(
            routePoint.id,
            when (val type = routePoint.type) {
                RoutePointType.Start -> RoutePointTypeParcelable.Start
                is RoutePointType.Stop -> RoutePointTypeParcelable.Stop(type.index)
                RoutePointType.Finish -> RoutePointTypeParcelable.Finish
            },
            routePoint.mapPoint.let { MapPointParcelable(it.address, it.latitude, it.longitude) }
        )
    }
}
