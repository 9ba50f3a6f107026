/*
 * Shares the dialog request key and the conversions between map points and network route points
 * used by MapNavigatorDelegateImpl.
 */
@file:JvmName("MapNavigatorDelegateImplKt")

package ru.zenrenix.www.map.mapnavigator

import ru.zenrenix.www.core.data.network.map.RoutePointRequest
import ru.zenrenix.www.core.data.network.map.RoutePointResponse
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable

/**
 * Used both to register the fragment result listener and to show the dialog, so the two must stay
 * equal.
 */
internal const val MESSAGE_DIALOG_REQUEST_CODE = "MESSAGE_DIALOG_REQUEST_CODE"

internal fun MapPointParcelable.toRoutePointRequest() = RoutePointRequest(latitude = latitude, longitude = longitude)

/**
 * Server route points carry no title, so each converted point gets an empty one.
 */
internal fun RoutePointResponse.toMapPointParcelable() = MapPointParcelable(
    title = "",
    latitude = latitude,
    longitude = longitude
)

/**
 * Numbers the points by list index as their uid. For example, three points become Start, Stop(1)
 * and Finish.
 */
private fun mapToRoutePointParcelable(mapPoints: List<MapPointParcelable>) = mapPoints.mapIndexed { index, mapPointParcelable ->
    RoutePointParcelable(
        uid = index.toLong(),
        type = when (index) {
            0 -> RoutePointTypeParcelable.Start
            // For a one-point list, index 0 matches the first branch, so the only point is Start,
            // not Finish.
            mapPoints.size - 1 -> RoutePointTypeParcelable.Finish
            else -> RoutePointTypeParcelable.Stop(index)
        },
        mapPoint = mapPointParcelable
    )
}
