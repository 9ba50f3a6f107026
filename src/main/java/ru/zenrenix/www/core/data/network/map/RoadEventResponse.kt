package ru.zenrenix.www.core.data.network.map

/**
 * A road event drivers reported: where it is, its type, the comment and the attributes (name to
 * value) the server tells of it.
 */
data class RoadEventResponse(
    val id: Long,
    val typeId: Int,
    val latitude: Double,
    val longitude: Double,
    val comment: String,
    val attributes: List<Pair<String, String>>
)
