package ru.zenrenix.www.core.presentation.view.mapview

/**
 * Told of each button of MapViewWrapper after the map or the alarm has done its part.
 */
interface MapViewWrapperListener {
    fun onBackClick() {}
    fun onAlarmClick() {}
    fun onZoomIn() {}
    fun onZoomOut() {}
    fun onLocationClick() {}
}
