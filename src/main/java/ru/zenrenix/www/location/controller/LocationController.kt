/*
 * Streams device fixes to the server and plays sounds as location is lost or regained. onCreate
 * sets up both subscriptions and hands each to disposeOnDestroy.
 */
package ru.zenrenix.www.location.controller

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.location.LocationNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.media.MediaWrapper
import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * Sends each fix of the location source to the server while the link is up, and sounds when the
 * fixes stop (after the set delay, in ms) and when they come back.
 */
class LocationController @Inject constructor(
    private val locationSource: LocationSource,
    private val mediaWrapper: MediaWrapper,
    private val locationNetwork: LocationNetwork,
    private val appPreference: AppPreference
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // A fix that arrives while isConnectionServer is false is dropped, not kept for later.
        locationSource.observeLocation()
            .filter { locationNetwork.isConnectionServer() }
            .subscribeBy(
                onNext = {
                    locationNetwork.send(it.latitude, it.longitude, it.speed, it.bearing, it.provider, it.satellites.size)
                },
                onError = LogUtils::error
            )
            .disposeOnDestroy()

        // skip(1) drops the first status emitted, so subscribing plays no sound. switchMap
        // disposes a pending timer when a new status arrives. With a 5000 ms delay, a loss at 0
        // and recovery at 3000 play only NEW_LOCATION, at 3000.
        locationSource.observeLocationStatus()
            .skip(1)
            .switchMap { status ->
                if (status) {
                    Observable.just(SoundEvent.NEW_LOCATION)
                } else {
                    // The delay is read at each loss, so a changed preference applies from the
                    // next one. The timer emits off the main thread, hence the observeOn before
                    // playing.
                    Observable.timer(appPreference.loseLocationSoundDelay, TimeUnit.MILLISECONDS).map { SoundEvent.LOSE_LOCATION }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { mediaWrapper.playSoundEvent(it) }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
