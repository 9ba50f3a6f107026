/*
 * Holds one latitude and longitude point of a route returned by the server.
 */
package ru.zenrenix.www.core.data.network.map

data class RoutePointResponse(
    val latitude: Double,
    val longitude: Double
)
