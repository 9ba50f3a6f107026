/*
 * The navigator's map screen. onCreate wires up the map wrapper and the draw button. On a fresh
 * start it also turns the intent's route points into navigator points and hands them to the
 * presenter, which answers through the render and animate methods. The activity keeps the last
 * route, route points and both marker lists in fields. Route point markers and road event markers
 * are always shown together, so either render call redraws both sets. The animate calls center on
 * the lists stored by the latest render calls. The map's lifecycle is passed on in onCreate,
 * onStart and onStop.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.view.mapview.MapMarker
import ru.zenrenix.www.core.presentation.view.mapview.MapViewWrapperListener
import ru.zenrenix.www.map.R
import ru.zenrenix.www.map.databinding.ActivityTmNavigatorBinding
import ru.zenrenix.www.map.roadeventviewer.presentation.RoadEventViewerActivity
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorState

/**
 * The zoom used when centering on the route points, and also the starting value of routeZoom until
 * a route is rendered.
 */
private const val ROUTE_POINTS_ZOOM = 12.0

/**
 * The app's own navigator: the map with the route points, the route the server builds through
 * them, and the road events, each of which opens on a tap.
 */
@AndroidEntryPoint(BaseActivity::class)
class TmNavigatorActivity :
    Hilt_TmNavigatorActivity<ActivityTmNavigatorBinding, TmNavigatorState, TmNavigatorParcelableState, TmNavigatorPresenter>(),
    TmNavigatorView, MapViewWrapperListener {

    /**
     * Kept so that renderRoadEvents can show these markers again next to the new events.
     */
    private var routePointMarkers: List<MapMarker> = emptyList()
    /**
     * Kept so that renderRoutePoints can show these markers again next to the new route points.
     */
    private var roadEventMarkers: List<MapMarker> = emptyList()
    /**
     * Stored for animateToRoutePoints, which takes no arguments.
     */
    private var routePoints: List<TmNavigatorRoutePoint> = emptyList()
    /**
     * Stored for animateToRoute, which takes no arguments.
     */
    private var route: List<TmNavigatorRoutePoint> = emptyList()
    /**
     * Replaced by the zoom passed to renderRoute.
     */
    private var routeZoom = ROUTE_POINTS_ZOOM

    private val mapView
        get() = binding.mapViewWrapper.mapView

    override fun inflateBinding(): ActivityTmNavigatorBinding = ActivityTmNavigatorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapViewWrapper.setListener(this)
        binding.mapViewWrapper.onCreate()
        binding.buttonDrawRoute.setThrottleClickListener { presenter.onDrawRouteClick() }
        // Only a fresh start reads the intent. After recreation the presenter still holds the
        // route and replays its AddToEndSingle commands.
        if (savedInstanceState == null) {
            val route = intent.getParcelableArrayListExtra<RoutePointParcelable>(EXTRA_ROUTE).orEmpty()
            // Each point keeps the parcel's uid as its id, along with the map point's title and
            // coordinates. A missing extra gives an empty route, and a missing flag means false.
            presenter.setRoute(
                route.map { TmNavigatorRoutePoint(it.uid, it.mapPoint.title, it.mapPoint.latitude, it.mapPoint.longitude) },
                intent.getBooleanExtra(EXTRA_IS_DRAW_ROUTE, false)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapViewWrapper.onStart()
    }

    override fun onStop() {
        binding.mapViewWrapper.onStop()
        super.onStop()
    }

    override fun onBackClick() {
        finish()
    }

    override fun onLocationClick() {
        presenter.onMyLocationClick()
    }

    /**
     * The zoom is kept as a Double for animateTo. The points reach the map as LatLng values in
     * their order.
     */
    override fun renderRoute(routePoints: List<TmNavigatorRoutePoint>, zoom: Float, padding: Int) {
        route = routePoints
        routeZoom = zoom.toDouble()
        mapView.showRoute(routePoints.map { LatLng(it.latitude, it.longitude) })
    }

    override fun renderRoutePoints(routePoints: List<TmNavigatorRoutePoint>) {
        this.routePoints = routePoints
        // Route point markers get null as their click action, unlike road event markers.
        routePointMarkers = routePoints.map { MapMarker(it.id, it.title, it.latitude, it.longitude, null) }
        mapView.showMarkers(routePointMarkers + roadEventMarkers)
    }

    override fun renderRoadEvents(routePoints: List<TmNavigatorRoutePoint>) {
        // Each road event marker's click sends the event's id to the presenter, which opens the
        // viewer.
        roadEventMarkers = routePoints.map { event ->
            MapMarker(event.id, event.title, event.latitude, event.longitude) { presenter.onRoadEventClick(event.id) }
        }
        mapView.showMarkers(routePointMarkers + roadEventMarkers)
    }

    override fun animateToMyLocation() {
        mapView.animateToMyLocation()
    }

    override fun animateToRoute() {
        animateTo(route, routeZoom)
    }

    override fun animateToRoutePoints() {
        animateTo(routePoints, ROUTE_POINTS_ZOOM)
    }

    /** Centres the map on the middle of the points' bounds. */
    private fun animateTo(points: List<TmNavigatorRoutePoint>, zoom: Double) {
        // An empty list leaves the map where it is and keeps minOf and maxOf from throwing on an
        // empty collection.
        if (points.isEmpty()) return
        // For example, latitudes 55.0 and 56.0 with longitudes 37.0 and 38.0 give the center 55.5,
        // 37.5.
        mapView.setCenter(
            (points.minOf { it.latitude } + points.maxOf { it.latitude }) / 2,
            (points.minOf { it.longitude } + points.maxOf { it.longitude }) / 2,
            zoom
        )
    }

    override fun renderRouteProgress(visible: Boolean) {
        binding.progressRoute.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun renderDrawRouteEnabled(enabled: Boolean) {
        binding.buttonDrawRoute.isEnabled = enabled
    }

    override fun showMessageNoMyLocation() {
        Toast.makeText(this, R.string.tm_navigator_no_my_location, Toast.LENGTH_SHORT).show()
    }

    override fun showMessageGetRouteFailed() {
        Toast.makeText(this, R.string.tm_navigator_get_route_failed, Toast.LENGTH_SHORT).show()
    }

    override fun showRoutePicker(routePoints: List<TmNavigatorRoutePoint>) {
    }

    override fun showMapPointPicker(point: TmNavigatorRoutePoint) {
    }

    override fun createRouteEvent(latitude: Double, longitude: Double) {
    }

    /**
     * Starts the road event viewer with this id as its extra.
     */
    override fun showRoadEvent(id: Long) {
        RoadEventViewerActivity.show(this, id)
    }

    override fun showMessageNoRightsToCreateRoadEvent() {
        Toast.makeText(this, R.string.tm_navigator_no_rights_to_create_road_event, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val EXTRA_ROUTE = "EXTRA_ROUTE"
        private const val EXTRA_IS_DRAW_ROUTE = "EXTRA_IS_DRAW_ROUTE"

        /**
         * The route is copied into an ArrayList for the extra. With isDrawRoute set, the presenter
         * builds the route as soon as there are points.
         */
        fun show(context: Context, route: List<RoutePointParcelable>, isDrawRoute: Boolean) {
            context.startActivity(
                Intent(context, TmNavigatorActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_ROUTE, ArrayList(route))
                    .putExtra(EXTRA_IS_DRAW_ROUTE, isDrawRoute)
            )
        }
    }
}
