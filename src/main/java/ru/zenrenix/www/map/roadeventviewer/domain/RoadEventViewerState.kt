package ru.zenrenix.www.map.roadeventviewer.domain

/**
 * The road event shown (by id).
 */
data class RoadEventViewerState(
    val roadEventId: Long = 0
)
