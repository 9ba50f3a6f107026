package ru.zenrenix.www.core.domain.map

/**
 * One point of an order's route: its place in the route and where it is.
 */
data class RoutePoint(
    val id: Long,
    val type: RoutePointType,
    val mapPoint: MapPoint
)
