/*
 * Merges fixes from one of two location providers into reactive streams of position, fix status
 * and moving state. connect() picks the provider, starts four subscriptions on the shared
 * CompositeDisposable and connects the provider with this class as listener. The provider then
 * calls onLocationChanged and onSatellitesChanged, which feed the subjects and the stored
 * satellite list. The timers and the preference watcher observe on the main thread, so provider
 * switches and reconnects happen there. disconnect() clears the subscriptions so a later connect()
 * can start them again.
 */
package ru.zenrenix.www.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.os.bundleOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.data.location.GeoSatellite
import ru.zenrenix.www.core.data.location.toGeoLocation
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.location.LocationModule.FusedLocationProviderType
import ru.zenrenix.www.location.LocationModule.StandardLocationProviderType
import ru.zenrenix.www.location.provider.LocationProvider
import ru.zenrenix.www.location.provider.LocationProviderListener

class BaseLocationSourceImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    @StandardLocationProviderType
    private val standardLocationProvider: LocationProvider,
    @FusedLocationProviderType
    private val fusedLocationProvider: LocationProvider,
    private val googleApiAvailability: GoogleApiAvailability,
    private val appPreference: AppPreference
) : BaseLocationSource, LocationProviderListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Replaced by connect(), disconnect() and preference changes; holds whichever provider
     * getLocationProvider() last chose.
     */
    private var locationProvider: LocationProvider = fusedLocationProvider

    /**
     * Has no initial value, so observeLocation emits nothing until the first fix arrives.
     */
    private val locationSubject = BehaviorSubject.create<GeoLocation>()

    /**
     * Starts false; it becomes true on each fix and false again once the lost-location timer finds
     * fixes stale.
     */
    private val locationStatusSubject = BehaviorSubject.createDefault(false)

    private val movingSubject = BehaviorSubject.createDefault(false)

    private var lastLocationTime = 0L

    private var lastSatellites: List<GeoSatellite> = listOf()

    private var lastSatellitesTime = 0L

    private val compositeDisposable = CompositeDisposable()

    override fun connect() {
        // Non-empty subscriptions mean connect() already ran without a disconnect(), so a repeat
        // call does nothing.
        if (compositeDisposable.size() > 0) {
            return
        }
        locationProvider = getLocationProvider()
        val locationPreferenceDisposable = appPreference.observeIsUsedGooglePlayServices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = LogUtils::error,
                onNext = {
                    if (locationProvider.isConnected) {
                        // The old provider must be disconnected before the reference is replaced,
                        // or it would keep delivering to this listener.
                        locationProvider.disconnect()
                        locationProvider = getLocationProvider()
                        locationProvider.connect(this)
                    } else {
                        // A provider that is not connected is only swapped; the reconnect timer or
                        // the final connect() call connects it later.
                        locationProvider = getLocationProvider()
                    }
                }
            )

        val connectDisposable = Observable.interval(CHECK_PROVIDER_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = LogUtils::error,
                onNext = {
                    // Попытаться подключиться если нет соединения.
                    if (!locationProvider.isConnected) {
                        locationProvider.connect(this)
                    }
                }
            )

        // The threshold is 1000 * 2 + 8000 = 10000 ms, checked every 3000 ms, so status falls to
        // false 10 to 13 s after the last fix.
        val lostLocationDisposable = Observable.interval(LOST_LOCATION_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = LogUtils::error,
                onNext = {
                    // Если новых координат нет более 10 сек, то STATUS = false.
                    if (System.currentTimeMillis() - lastLocationTime > LOCATION_INTERVAL * 2 + 8000) {
                        locationStatusSubject.onNext(false)
                    }
                }
            )
        // Each 20 s window of fixes becomes one moving flag; for speeds 3 and 5 the average 4
        // gives 14.4 km/h, below MIN_SPEED 15, so false.
        val movingDisposable = locationSubject.buffer(MOVING_INTERVAL, TimeUnit.MILLISECONDS)
            .map {
                if (it.isEmpty()) {
                    // An empty window means no fixes, which counts as not moving.
                    false
                } else {
                    // The 3.6 factor turns metres per second into km/h to match MIN_SPEED.
                    val averageSpeed = it.map { geoLocation -> geoLocation.speed }.average() * 3.6
                    averageSpeed > MIN_SPEED
                }
            }
            .doOnNext { isMoving -> movingSubject.onNext(isMoving) }
            .subscribeBy(onError = LogUtils::error)

        compositeDisposable.addAll(locationPreferenceDisposable, connectDisposable, lostLocationDisposable, movingDisposable)
        locationProvider.connect(this)
    }

    override fun disconnect() {
        // The provider is chosen again from current settings before it is disconnected.
        locationProvider = getLocationProvider()
        if (locationProvider.isConnected) {
            locationProvider.disconnect()
        }
        // clear() disposes the subscriptions but leaves the container usable and empty, so the
        // guard in connect() lets a later call through.
        compositeDisposable.clear()
    }

    override fun observeLocation(): Observable<GeoLocation> {
        // At most one fix per second: with three fixes in a window only the last is emitted, and
        // empty windows are skipped.
        return locationSubject.buffer(LOCATION_INTERVAL, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .map { it.last() }
    }

    override fun observeLocationStatus(): Observable<Boolean> {
        return locationStatusSubject.distinctUntilChanged()
    }

    override fun observeIsMoving(): Observable<Boolean> {
        return movingSubject.distinctUntilChanged()
    }

    override fun getLastLocation(): GeoLocation? {
        val lastLocation = locationProvider.getLastLocation()
        // Provider fixes carry no satellites here, so an empty list is passed.
        return lastLocation?.toGeoLocation(emptyList())
    }

    override fun resetAGPS() {
        // Asks the GPS provider to delete all of its assisted-GPS aiding data.
        @Suppress("DEPRECATION")
        locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", bundleOf("all" to true))
    }

    override fun onLocationChanged(location: Location) {
        // The fix is tagged with the satellite list currently kept by onSatellitesChanged.
        val geoLocation = location.toGeoLocation(lastSatellites)

        lastLocationTime = System.currentTimeMillis()
        locationSubject.onNext(geoLocation)
        locationStatusSubject.onNext(true)
    }

    override fun onSatellitesChanged(satellites: List<GeoSatellite>) {
        // The first list is always taken as the baseline.
        if (lastSatellites.isEmpty()) {
            lastSatellites = satellites
            lastSatellitesTime = System.currentTimeMillis()
            return
        } else {
            // After 3000 ms the held list is replaced unconditionally, so a stronger old list
            // cannot be kept forever.
            if (System.currentTimeMillis() - lastSatellitesTime >= CHECK_SATELLITES_TIME) {
                lastSatellites = satellites
                lastSatellitesTime = System.currentTimeMillis()
                return
            }
            val satellitesSnr = satellites.sumOf { s -> s.snr.toDouble() }
            val lastSatellitesLevel = lastSatellites.sumOf { s -> s.snr.toDouble() }
            // Within 3 s a list replaces the held one only if its summed SNR is not lower: a held
            // sum of 120 stays against 100 and gives way to 130.
            if (satellitesSnr >= lastSatellitesLevel) {
                lastSatellites = satellites
                lastSatellitesTime = System.currentTimeMillis()
            }
        }
    }

    private fun getLocationProvider(): LocationProvider {
        // The fused provider needs both Play Services reporting SUCCESS and the user preference
        // on; otherwise the standard one is used.
        return if (googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && appPreference.isUseGoogleService) {
            fusedLocationProvider
        } else {
            standardLocationProvider
        }
    }

    companion object {

        /**
         * Passed with UPDATE_INTERVAL by LocationModule to both providers; 0 places no distance
         * limit on updates.
         */
        const val SMALLEST_DISPLACEMENT = 0F
        const val UPDATE_INTERVAL = 1000L
    }
}

/**
 * Base period for the location buffer; the moving, lost-location and stale-status values are built
 * from it.
 */
private const val LOCATION_INTERVAL = 1000L

private const val MOVING_INTERVAL = LOCATION_INTERVAL * 20

private const val LOST_LOCATION_INTERVAL = LOCATION_INTERVAL * 3

/**
 * Threshold in km/h that the average speed in a moving window must exceed.
 */
const val MIN_SPEED = 15 // км/ч

private const val CHECK_PROVIDER_INTERVAL = 10000L

private const val MAX_LOCATION_INTERVAL = 10000L

/**
 * How long, in ms, a held satellite list can block a weaker one.
 */
private const val CHECK_SATELLITES_TIME = 3000L

const val MIN_SATELLITES = 3

const val MIN_ANGLE = 20

const val MAX_ANGLE = 340

const val MIN_DISTANCE = 20F

const val MAX_ACCURACY = 1000
