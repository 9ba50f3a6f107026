package ru.zenrenix.www.map.roadeventviewer.presentation.adapter

/**
 * One attribute of a road event as the viewer lists it.
 */
data class RoadEventViewerItem(
    val name: String,
    val value: String
) {
    override fun toString(): String = "$name: $value"
}
