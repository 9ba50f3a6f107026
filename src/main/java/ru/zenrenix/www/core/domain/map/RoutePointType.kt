package ru.zenrenix.www.core.domain.map

/**
 * The place of a point in a route: its start, a stop by index, or its finish.
 */
sealed class RoutePointType {
    object Start : RoutePointType()
    data class Stop(val index: Int) : RoutePointType()
    object Finish : RoutePointType()
}
