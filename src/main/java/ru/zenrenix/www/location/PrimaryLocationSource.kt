/*
 * Filters the raw location stream before anyone sees it. connect subscribes to the base stream,
 * drops fixes that fail isLocationValid, pushes the rest into a BehaviorSubject and records when
 * each was accepted, and only then starts the base source. That timestamp drives the filter, so
 * after a long enough gap any fix is let through. Status, movement and A-GPS reset are passed
 * straight to the base source, and distances are computed locally on a sphere.
 */
package ru.zenrenix.www.location

import android.location.LocationManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.location.LocationNetwork
import ru.zenrenix.www.core.domain.LogUtils

/**
 * The gap, in milliseconds, after which isLocationValid accepts any fix regardless of provider or
 * accuracy.
 */
private const val MAX_LOCATION_INTERVAL = 10_000L

/**
 * Фильтрует данные из [baseLocationSource] и не пропускает подозрительные.
 */
class PrimaryLocationSource @Inject constructor(
    private val baseLocationSource: BaseLocationSource,
    private val locationNetwork: LocationNetwork
) : LocationSource {

    private var lastLocation: GeoLocation? = null

    /**
     * Replays the latest accepted fix to each new subscriber. It is never completed, so
     * subscribers stay attached across disconnect and connect.
     */
    private val locationSubject: BehaviorSubject<GeoLocation> = BehaviorSubject.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts at 0, so the first fix after creation is always more than 10 000 ms past it and is
     * accepted.
     */
    private var lastLocationTime: Long = 0

    override fun connect() {
        // A non-empty container means the filter subscription already exists. disconnect clears
        // it, which allows connect to subscribe again.
        if (compositeDisposable.size() > 0) return

        val observeLocationDisposable = baseLocationSource.observeLocation()
            .filter { isLocationValid(it) }
            .doOnNext {
                locationSubject.onNext(it)
                lastLocation = it
                lastLocationTime = System.currentTimeMillis()
            }
            .subscribeBy(onError = LogUtils::error)

        compositeDisposable.add(observeLocationDisposable)

        // The base source is started after the filter subscription is in place, so its fixes reach
        // the subject from the start.
        baseLocationSource.connect()
    }

    override fun disconnect() {
        baseLocationSource.disconnect()
        compositeDisposable.clear()
    }

    override fun observeLocation(): Observable<GeoLocation> = locationSubject.hide()

    override fun observeLocationStatus(): Observable<Boolean> = baseLocationSource.observeLocationStatus()

    override fun observeIsMoving(): Observable<Boolean> = baseLocationSource.observeIsMoving()

    /**
     * Before any fix has been accepted, this falls back to the base source's own last fix, which
     * has not passed the filter.
     */
    override fun getLastLocation(): GeoLocation? {
        return locationSubject.value ?: baseLocationSource.getLastLocation()
    }

    override fun getLastStatus(): Boolean {
        // Blocks the caller for up to 100 ms. A status stream that emits nothing in that time
        // yields false.
        return baseLocationSource.observeLocationStatus()
            .timeout(100L, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(false)
            .blockingFirst()
    }

    override fun getDistanceBetween(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double
    ): Double? {
        var distance: Double? = null
        try {
            // Расстояние по сфере в метрах
            val lat1 = latitudeA * Math.PI / 180.0
            val lat2 = latitudeB * Math.PI / 180.0
            val lon1 = longitudeA * Math.PI / 180.0
            val lon2 = longitudeB * Math.PI / 180.0

            val cosLat1 = cos(lat1)
            val cosLat2 = cos(lat2)
            val sinLat1 = sin(lat1)
            val sinLat2 = sin(lat2)
            val delta = lon2 - lon1

            val cosDelta = cos(delta)
            val sinDelta = sin(delta)

            // Uses the spherical form of the Vincenty formula with atan2 of y and x. For example,
            // two points on the equator one degree apart give a central angle of about 0.017453
            // rad, which times the radius of 6372795 m is about 111 200 m.
            val y = sqrt((cosLat2 * sinDelta).pow(2.0) + (cosLat1 * sinLat2 - sinLat1 * cosLat2 * cosDelta).pow(2.0))
            val x = sinLat1 * sinLat2 + cosLat1 * cosLat2 * cosDelta

            val ad = atan2(y, x)
            distance = ad * 6372795
        } catch (ignored: Throwable) {
            // nop
        }
        return distance
    }

    override fun resetAGPS() = baseLocationSource.resetAGPS()

    /**
     * Проверка точности геолокации.
     */
    private fun isLocationValid(geoLocation: GeoLocation): Boolean {
        // Если последние координаты слишком старые, пропускаем любые
        if (System.currentTimeMillis() - lastLocationTime > MAX_LOCATION_INTERVAL) return true

        // The settings are read again for every fix that arrives within the interval.
        val aGpsSettings = locationNetwork.getAGpsSettings()

        // Координаты от сети не пропускаем, если в настройках выключено использование A-GPS в таксометре.
        if (geoLocation.provider == LocationManager.NETWORK_PROVIDER && !aGpsSettings.isUseAGpsInTaximeter) return false

        // Координаты со слишком большой погрешностью не пропускаем.
        return !(geoLocation.accuracy > 1000f)
    }
}
