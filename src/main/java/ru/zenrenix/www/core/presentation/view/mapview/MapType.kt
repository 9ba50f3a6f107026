package ru.zenrenix.www.core.presentation.view.mapview

/**
 * Map renderers the map view can be drawn with.
 */
enum class MapType {
    DEFAULT
}
