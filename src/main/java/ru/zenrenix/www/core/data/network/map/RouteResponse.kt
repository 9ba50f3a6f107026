package ru.zenrenix.www.core.data.network.map

/**
 * A route the server built through the points asked for.
 */
data class RouteResponse(
    val routePoints: List<RoutePointResponse>
)
