/*
 * Holds one map point as a latitude and longitude, used for the way home.
 */
package ru.zenrenix.www.menu.mainmenu.domain

data class RoutePoint(
    val latitude: Double,
    val longitude: Double
)
