package ru.zenrenix.www.core.presentation.view.mapview

/**
 * A mark on the map with its title; [onClick] (null: none) runs on a tap on it.
 */
data class MapMarker(
    val id: Long,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val onClick: (() -> Unit)?
)
