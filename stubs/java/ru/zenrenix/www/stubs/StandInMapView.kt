// Stand-in for the map renderer (a map SDK is not part of this build): a plain view that keeps the
// centre and the zoom the app sets, the route and the marks, and shows them as text. It draws no
// map.
package ru.zenrenix.www.stubs

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import java.util.Locale
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.view.mapview.MapMarker
import ru.zenrenix.www.core.presentation.view.mapview.MapView
import ru.zenrenix.www.location.BaseLocationSource

@SuppressLint("ViewConstructor")
class StandInMapView(
    context: Context,
    private val locationSource: BaseLocationSource
) : TextView(context), MapView {

    private var center = LatLng(0.0, 0.0)
    private var zoom = DEFAULT_ZOOM

    /** The route drawn and the marks shown; a run taps a mark with [MapMarker.onClick]. */
    var route: List<LatLng> = emptyList()
        private set
    var markers: List<MapMarker> = emptyList()
        private set

    init {
        gravity = Gravity.CENTER
        show()
    }

    override fun setCenter(latitude: Double, longitude: Double, zoom: Double) {
        center = LatLng(latitude, longitude)
        this.zoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        show()
    }

    override fun getCenter(): LatLng = center

    override fun getZoom(): Double = zoom

    override fun zoomIn() {
        setCenter(center.latitude, center.longitude, zoom + 1)
    }

    override fun zoomOut() {
        setCenter(center.latitude, center.longitude, zoom - 1)
    }

    override fun animateToMyLocation() {
        locationSource.getLastLocation()?.let { setCenter(it.latitude, it.longitude, zoom) }
    }

    override fun showRoute(points: List<LatLng>) {
        route = points
        show()
    }

    override fun showMarkers(markers: List<MapMarker>) {
        this.markers = markers
        show()
    }

    override fun onContainerStart() {
    }

    override fun onContainerStop() {
    }

    private fun show() {
        text = String.format(Locale.US, "%.6f, %.6f\nzoom %.0f", center.latitude, center.longitude, zoom) +
            (if (route.isEmpty()) "" else "\nroute ${route.size}") + markers.joinToString("") { "\n${it.title}" }
    }

    companion object {
        const val MIN_ZOOM = 2.0
        const val MAX_ZOOM = 19.0
        const val DEFAULT_ZOOM = 15.0
    }
}
