package ru.zenrenix.www.core.presentation.view.mapview

import ru.zenrenix.www.core.domain.location.LatLng

/**
 * The map renderer that MapViewWrapper shows; an implementation is a View.
 */
interface MapView {

    fun setCenter(latitude: Double, longitude: Double, zoom: Double)

    fun getCenter(): LatLng

    fun getZoom(): Double

    fun zoomIn()

    fun zoomOut()

    /**
     * Moves the centre to the last known location; without one the centre stays.
     */
    fun animateToMyLocation()

    fun onContainerStart()

    fun onContainerStop()
}
