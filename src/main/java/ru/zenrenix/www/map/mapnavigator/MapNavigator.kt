package ru.zenrenix.www.map.mapnavigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.zenrenix.www.core.presentation.map.MapPointParcelable

/**
 * A navigator app that a route is handed to: its name for the messages, its package and the
 * intents that open it.
 */
abstract class MapNavigator(protected val context: Context) {

    abstract val name: String

    abstract val packageName: String

    /**
     * Opens the app itself, with no route.
     */
    open fun getIntent(): Intent =
        context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)

    /**
     * Opens the app with a route to the point.
     */
    abstract fun getIntent(mapPoint: MapPointParcelable): Intent

    protected fun viewIntent(uri: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
}

class YandexNavigator(context: Context) : MapNavigator(context) {
    override val name = "Яндекс Навигатор"
    override val packageName = "ru.yandex.yandexnavi"

    override fun getIntent(mapPoint: MapPointParcelable) =
        viewIntent("yandexnavi://build_route_on_map?lat_to=${mapPoint.latitude}&lon_to=${mapPoint.longitude}")
}

class GoogleNavigator(context: Context) : MapNavigator(context) {
    override val name = "Google Maps"
    override val packageName = "com.google.android.apps.maps"

    override fun getIntent(mapPoint: MapPointParcelable) =
        viewIntent("google.navigation:q=${mapPoint.latitude},${mapPoint.longitude}")
}

class DGisNavigator(context: Context) : MapNavigator(context) {
    override val name = "2ГИС"
    override val packageName = "ru.dublgis.dgismobile"

    override fun getIntent(mapPoint: MapPointParcelable) =
        viewIntent("dgis://2gis.ru/routeSearch/rsType/car/to/${mapPoint.longitude},${mapPoint.latitude}")
}

class WazeNavigator(context: Context) : MapNavigator(context) {
    override val name = "Waze"
    override val packageName = "com.waze"

    override fun getIntent(mapPoint: MapPointParcelable) =
        viewIntent("waze://?ll=${mapPoint.latitude},${mapPoint.longitude}&navigate=yes")
}

/**
 * Takes a whole route: the points the server built go as `geo:` points, the last one as the
 * intent's data and all of them, in order, in [EXTRA_ROUTE] ("lat,lon;lat,lon;...").
 */
class CityGuideNavigator(context: Context) : MapNavigator(context) {
    override val name = "CityGuide"
    override val packageName = "cityguide.probki.net"

    override fun getIntent(mapPoint: MapPointParcelable) =
        viewIntent("geo:${mapPoint.latitude},${mapPoint.longitude}")

    /**
     * Null for an empty route.
     */
    fun getIntent(mapPoints: List<MapPointParcelable>): Intent? =
        mapPoints.lastOrNull()?.let { finish ->
            getIntent(finish).putExtra(EXTRA_ROUTE, mapPoints.joinToString(";") { "${it.latitude},${it.longitude}" })
        }

    companion object {
        const val EXTRA_ROUTE = "route"
    }
}
