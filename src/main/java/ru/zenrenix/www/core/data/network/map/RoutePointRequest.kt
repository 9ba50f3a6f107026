/*
 * Holds one latitude and longitude point that requestRoute sends to build a route.
 */
package ru.zenrenix.www.core.data.network.map

data class RoutePointRequest(
    val latitude: Double,
    val longitude: Double
)
