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

    /** Draws a line through the points in place of the one drawn before; an empty list removes it. */
    fun showRoute(points: List<LatLng>)

    /** Shows the marks in place of those shown before. */
    fun showMarkers(markers: List<MapMarker>)

    fun onContainerStart()

    fun onContainerStop()
}
