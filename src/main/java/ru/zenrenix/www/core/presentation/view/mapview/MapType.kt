package ru.zenrenix.www.core.presentation.view.mapview

/**
 * Map provider behind the map view.
 */
enum class MapType
