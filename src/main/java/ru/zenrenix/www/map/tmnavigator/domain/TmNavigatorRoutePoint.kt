package ru.zenrenix.www.map.tmnavigator.domain

/**
 * A point the navigator shows: a route point, a point of the route built, or a road event (then
 * [id] is the event's and [title] its type).
 */
data class TmNavigatorRoutePoint(
    val id: Long,
    val title: String,
    val latitude: Double,
    val longitude: Double
)
