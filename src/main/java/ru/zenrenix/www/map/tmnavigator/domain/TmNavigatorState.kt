package ru.zenrenix.www.map.tmnavigator.domain

/**
 * The route points handed to the navigator, whether it draws the route through them, and the
 * route the server built (empty until then).
 */
data class TmNavigatorState(
    val routePoints: List<TmNavigatorRoutePoint> = emptyList(),
    val isDrawRoute: Boolean = false,
    val route: List<TmNavigatorRoutePoint> = emptyList()
)
