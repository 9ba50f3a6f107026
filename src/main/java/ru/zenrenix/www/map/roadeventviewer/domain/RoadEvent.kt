package ru.zenrenix.www.map.roadeventviewer.domain

/**
 * A road event with its type, its comment (empty: none) and its attributes as name to value.
 */
data class RoadEvent(
    val id: Long,
    val type: RoadEventType,
    val comment: String,
    val attributes: List<Pair<String, String>>
)
