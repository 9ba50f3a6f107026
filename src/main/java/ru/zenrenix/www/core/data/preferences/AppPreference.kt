/*
 * Declares the settings contract for connection, authorization, theme, map, sound, OBD and
 * candidate options, as read-only properties, setters and mutable properties. Observable methods
 * let callers react to changes. Streams typed Observable<Unit> carry no payload, so a subscriber
 * has to re-read the matching property after each emission. Some values are written and read
 * through different members; for example, setMapCenter takes two doubles while mapCenter returns a
 * LatLng.
 */
package ru.zenrenix.www.core.data.preferences

import io.reactivex.Observable

import java.util.Optional

import kotlin.Unit

import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.map.MapNavigatorType
import ru.zenrenix.www.core.presentation.view.mapview.MapType

interface AppPreference {

    val serverTimeDelta: Long
    fun setMapCenter(latitude: Double, longitude: Double)
    fun setTestConnect(isTestConnect: Boolean)
    fun setPassword(password: String)
    fun setTestAuth(isTestAuth: Boolean)
    val password: Int
    var serverPort1: String
    val resPort: String
    val resPort2: String
    var serverAddress1: String
    val resAddress: String
    val resAddress2: String
    val theme: Int
    val themeMode: Int
    val nightMode: Int
    val resIsAvailablePort: Boolean
    val resIsAvailableAddress: Boolean
    val resIsAvailableDoubleSettings: Boolean
    fun setUseOBD(value: Boolean)
    fun useOBD(): Boolean
    val useStartOnBoarding: Boolean
    fun finishOnBoarding()
    fun setCandidateId(remoteId: Int)
    fun setCandidatePasswordLegacy(oldPassword: String)
    fun setWasClosedConnectPreferences(value: Boolean)
    val isEmptyNetworkConnectPreference: Boolean
    /**
     * Both this stream and observeIsConnectionSettingsChanged emit Boolean, so subscribers get a
     * flag with each event rather than a bare signal.
     */
    fun observeConnectSettingsChanged(): Observable<Boolean>
    fun connect()
    fun setSuccessAuthorization(success: Boolean)
    fun wasSuccessAuthorization(): Boolean
    fun observeIsConnectionSettingsChanged(): Observable<Boolean>
    fun observeIsUsedGooglePlayServices(): Observable<Boolean>
    /**
     * Emits Unit only, so the current state has to be fetched through useOBD() after each
     * emission.
     */
    fun observeUseOBDChanged(): Observable<Unit>
    fun observeThemeChanged(): Observable<Unit>
    fun setApplyDeepLink(value: Boolean)
    /**
     * Wraps the value in Optional, so subscribers must handle an empty emission as well as true
     * and false.
     */
    fun observeApplyDeepLink(): Observable<Optional<Boolean>>
    val candidateRemoteId: Int
    fun getIsCandidateStartedWork(): Boolean
    fun setCandidateStartedWork(value: Boolean)
    fun observeCandidateStartedWork(): Observable<Boolean>
    val isDayTheme: Boolean
    val resAppVersion: String
    val resMinForReconnect: String
    val editCarIdBeforeStart: Boolean
    val isShowCarIdBeforeAuth: Boolean
    var isAvailableCarId: Boolean
    var carId: String
    var isDuplicateDriver: Boolean
    val deviceId: String?
    val isFirstRunEventSend: Boolean
    val authBeforeStart: Boolean
    fun setIsOpenedSettings(opened: Boolean)
    val mapNavigatorType: MapNavigatorType?
    fun setIsShowCarId(value: Boolean)
    fun setIsShowingCarAttributes(showing: Boolean)
    val isShowingCarAttributes: Boolean
    var login: String
    var phoneOrDriverId: String
    val lang: String
    fun setFirstRunEventSend()
    var isDriverManualWatched: Boolean
    val noScreenTimeout: Boolean
    var version: String
    val defaultVersion: String?
    val isUseAvailableCars: Boolean
    val isNotificationNewMessage: Boolean
    var messageSound: String?
    var freeOrderSound: String?
    var disconnectSound: String?
    var loseLocationSound: String?
    val loseLocationSoundDelay: Long
    var newLocationSound: String?
    var orderSound: String?
    var intMessageSound: String?
    var alertSound: String?
    var refuseSound: String?
    fun clearChangeHandler()
    fun clearDriverAuthData()
    /**
     * Like the sound properties above, these three may be null, so callers have to check before
     * building or comparing a sound setting.
     */
    val ringtoneUriPrefix: String?
    val soundPreferenceDefault: String?
    val soundPreferenceOff: String?
    fun closePreference()
    val autoDeleteMessageTime: Int
    val isUseAutoDeleteMessageTime: Boolean
    val isUseCandidate: Boolean
    val isUseGoogleService: Boolean
    val isUseODBOnBoardForTaximeter: Boolean
    val mapType: MapType
    val useAutoStartShift: Boolean
    val delayResetAGPS: Int
    val isEmptyPassword: Boolean
    val isEmptyLoginOrPass: Boolean
    val isEmptyLoginAndPass: Boolean
    var fcmToken: String
    /**
     * Stored alongside fcmToken as a Long, so the token and its timestamp are written as two
     * separate properties.
     */
    var fcmTokenDate: Long
    val isEmptyNewPassword: Boolean
    val newPasswordHash: String
    val isMapNavigatorEnabled: Boolean
    /**
     * Emits Long values, while delayResetAGPS is read as an Int.
     */
    fun observeAGPSResetInterval(): Observable<Long>
    fun setPasswordHash(passwordHash: String)
    /**
     * Overloads the single-argument form by taking the old and the new hash together.
     */
    fun setPasswordHash(oldPasswordHash: String, newPasswordHash: String)
    val showDialogUpdateApplication: Boolean
    /**
     * Paired with the read-only showDialogUpdateApplication, this is the only member here that
     * changes that flag.
     */
    fun resetShowDialogUpdateApplication()
    val mapCenter: LatLng
    /**
     * Unlike mapCenter, which can only be set through setMapCenter, the zoom can be both read and
     * assigned directly.
     */
    var mapZoom: Double
}
