/*
 * A route point on a map with its kind: the start, a stop carrying its own index, or the finish.
 */
package ru.zenrenix.www.core.data.database.converter.map

data class DBRoutePoint(
    val id: Long,
    val type: DBRoutePointType,
    val address: String,
    val latitude: Double,
    val longitude: Double
)

sealed class DBRoutePointType {
    object Start : DBRoutePointType()
    class Stop(val index: Int) : DBRoutePointType()
    object Finish : DBRoutePointType()
}
