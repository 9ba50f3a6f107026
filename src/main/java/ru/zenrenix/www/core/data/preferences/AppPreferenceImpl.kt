/*
 * Keeps the app's settings in the default SharedPreferences file and falls back to app resources
 * or fixed defaults when a key is absent. One change listener pushes every changed key into
 * changedKeySubject, and each observe method filters that stream by key and re-reads the current
 * value, so it emits only on later writes unless it first prepends the stored value with
 * startWith. Three other subjects carry events that are never stored: the closing of the
 * connection screen, connect(), and the last deep link choice. Doubles are kept as raw Long bits,
 * and passwords either as a String.hashCode int or as a new-format hash string; isEmptyPassword
 * looks at both.
 */
package ru.zenrenix.www.core.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.map.MapNavigatorType
import ru.zenrenix.www.core.presentation.view.mapview.MapType

/**
 * PreferenceManager from android.preference is deprecated on the platform; the suppression covers
 * its use for getting the default preferences file.
 */
@Suppress("DEPRECATION")
class AppPreferenceImpl @Inject constructor(
    @ApplicationContext context: Context
) : AppPreference {

    /**
     * Resource values are read anew on each access, never cached, so isDayTheme sees the
     * configuration's current night flag.
     */
    private val resources = context.resources

    /**
     * Keys with no setter here, such as theme, lang or map type, read their defaults until
     * something else writes them into this same file.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A PublishSubject keeps no value: a subscriber sees only keys changed after it subscribes,
     * which is why some observers prepend the stored value with startWith.
     */
    private val changedKeySubject = PublishSubject.create<String>()
    /**
     * Gets only true, from setWasClosedConnectPreferences; nothing is stored, so a subscriber that
     * comes later misses earlier events.
     */
    private val connectSettingsChangedSubject = PublishSubject.create<Boolean>()
    /**
     * Gets true on each connect(); observeUser in UserSourceImpl re-reads the user on every
     * emission.
     */
    private val connectionSettingsChangedSubject = PublishSubject.create<Boolean>()
    /**
     * Starts as Optional.empty so a subscriber can tell "never set" from false, and hands the last
     * value to each new subscriber.
     */
    private val applyDeepLinkSubject = BehaviorSubject.createDefault<Optional<Boolean>>(Optional.empty())

    /**
     * SharedPreferences holds its listeners weakly, so this field keeps the one it is given.
     */
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { changedKeySubject.onNext(it) }
    }

    /**
     * Registered once, at construction; until clearChangeHandler, every change to any key of the
     * file reaches changedKeySubject.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    override val serverTimeDelta: Long
        get() = preferences.getLong(KEY_SERVER_TIME_DELTA, 0L)

    /**
     * SharedPreferences has no Double type, so each coordinate goes in as its raw IEEE bits and
     * getDouble turns them back; both go in one edit, so they are applied together.
     */
    override fun setMapCenter(latitude: Double, longitude: Double) {
        preferences.edit()
            .putLong(KEY_MAP_CENTER_LATITUDE, latitude.toRawBits())
            .putLong(KEY_MAP_CENTER_LONGITUDE, longitude.toRawBits())
            .apply()
    }

    override fun setTestConnect(isTestConnect: Boolean) {
        preferences.edit().putBoolean(KEY_TEST_CONNECT, isTestConnect).apply()
    }

    /**
     * Keeps only the hash of the password; a new password replaces any new-format hash.
     */
    override fun setPassword(password: String) {
        // Example: "abc" is stored as 96354, its hashCode; the empty new-format hash leaves
        // isEmptyPassword to the int alone, so a password whose hashCode is 0, such as the empty
        // string, counts as no password.
        preferences.edit()
            .putInt(KEY_PASSWORD, password.hashCode())
            .putString(KEY_NEW_PASSWORD_HASH, "")
            .apply()
    }

    override fun setTestAuth(isTestAuth: Boolean) {
        preferences.edit().putBoolean(KEY_TEST_AUTH, isTestAuth).apply()
    }

    /**
     * 0 when absent; setPasswordHash also writes 0 here when only the new-format hash is kept.
     */
    override val password: Int
        get() = preferences.getInt(KEY_PASSWORD, 0)

    /**
     * Only an absent key falls back to resPort; a stored empty string is returned as is, which is
     * what isEmptyNetworkConnectPreference detects.
     */
    override var serverPort1: String
        get() = preferences.getString(KEY_SERVER_PORT1, null) ?: resPort
        set(value) = preferences.edit().putString(KEY_SERVER_PORT1, value).apply()

    override val resPort: String
        get() = resources.getString(R.string.server_port)

    override val resPort2: String
        get() = resources.getString(R.string.server_port2)

    /**
     * Same rule as serverPort1: only an absent key falls back to resAddress.
     */
    override var serverAddress1: String
        get() = preferences.getString(KEY_SERVER_ADDRESS1, null) ?: resAddress
        set(value) = preferences.edit().putString(KEY_SERVER_ADDRESS1, value).apply()

    override val resAddress: String
        get() = resources.getString(R.string.server_address)

    override val resAddress2: String
        get() = resources.getString(R.string.server_address2)

    override val theme: Int
        get() = preferences.getInt(KEY_THEME, resources.getInteger(R.integer.default_theme))

    /**
     * THEME_MODE_DAY is 0 and THEME_MODE_NIGHT is 1; any other value, stored or from the resource
     * default, means follow the system.
     */
    override val themeMode: Int
        get() = preferences.getInt(KEY_THEME_MODE, resources.getInteger(R.integer.default_theme_mode))

    /**
     * Uses the same split as isDayTheme; example: a themeMode of 2 gives MODE_NIGHT_FOLLOW_SYSTEM,
     * and isDayTheme then reads the configuration's night flag.
     */
    override val nightMode: Int
        get() = when (themeMode) {
            THEME_MODE_DAY -> AppCompatDelegate.MODE_NIGHT_NO
            THEME_MODE_NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

    override val resIsAvailablePort: Boolean
        get() = resources.getBoolean(R.bool.is_available_port)

    override val resIsAvailableAddress: Boolean
        get() = resources.getBoolean(R.bool.is_available_address)

    override val resIsAvailableDoubleSettings: Boolean
        get() = resources.getBoolean(R.bool.is_available_double_settings)

    /**
     * The write reaches observeUseOBDChanged through the change listener, but only when the stored
     * value actually changes.
     */
    override fun setUseOBD(value: Boolean) {
        preferences.edit().putBoolean(KEY_USE_OBD, value).apply()
    }

    override fun useOBD(): Boolean = preferences.getBoolean(KEY_USE_OBD, false)

    /**
     * The resource default holds until finishOnBoarding stores false; nothing in this class stores
     * true again.
     */
    override val useStartOnBoarding: Boolean
        get() = preferences.getBoolean(KEY_USE_START_ON_BOARDING, resources.getBoolean(R.bool.use_start_on_boarding))

    override fun finishOnBoarding() {
        preferences.edit().putBoolean(KEY_USE_START_ON_BOARDING, false).apply()
    }

    override fun setCandidateId(remoteId: Int) {
        preferences.edit().putInt(KEY_CANDIDATE_REMOTE_ID, remoteId).apply()
    }

    /**
     * Kept as the decimal form of the password's hash, as [setPassword] keeps a password.
     */
    override fun setCandidatePasswordLegacy(oldPassword: String) {
        // Example: "abc" is kept as the string "96354"; a negative hash keeps its minus sign.
        preferences.edit().putString(KEY_CANDIDATE_PASSWORD_LEGACY, oldPassword.hashCode().toString()).apply()
    }

    /**
     * True means the connection settings were changed and their screen closed, so the running
     * session has to be restarted with them.
     */
    override fun setWasClosedConnectPreferences(value: Boolean) {
        // False does nothing: no value is stored and no event is sent.
        if (value) {
            connectSettingsChangedSubject.onNext(true)
        }
    }

    /**
     * Both getters fall back to resources only for an absent key, so this is true when an empty
     * string was stored for either, or when the resource itself is empty.
     */
    override val isEmptyNetworkConnectPreference: Boolean
        get() = serverAddress1.isEmpty() || serverPort1.isEmpty()

    override fun observeConnectSettingsChanged(): Observable<Boolean> = connectSettingsChangedSubject.hide()

    /**
     * Nothing is stored; subscribers such as observeUser in UserSourceImpl re-read the preferences
     * as soon as this fires.
     */
    override fun connect() {
        connectionSettingsChangedSubject.onNext(true)
    }

    /**
     * clearDriverAuthData also writes false here.
     */
    override fun setSuccessAuthorization(success: Boolean) {
        preferences.edit().putBoolean(KEY_SUCCESS_AUTHORIZATION, success).apply()
    }

    override fun wasSuccessAuthorization(): Boolean = preferences.getBoolean(KEY_SUCCESS_AUTHORIZATION, false)

    /**
     * Fires on connect(), once the new connection settings are all written.
     */
    override fun observeIsConnectionSettingsChanged(): Observable<Boolean> = connectionSettingsChangedSubject.hide()

    /**
     * Emits the value read when the event arrives, and only on later changes; no stored value is
     * sent first.
     */
    override fun observeIsUsedGooglePlayServices(): Observable<Boolean> =
        observeKeys(KEY_USE_GOOGLE_SERVICE).map { isUseGoogleService }

    override fun observeUseOBDChanged(): Observable<Unit> = observeKeys(KEY_USE_OBD).map { Unit }

    /**
     * Either key gives one Unit, so an edit that writes both theme and theme mode gives two
     * emissions.
     */
    override fun observeThemeChanged(): Observable<Unit> = observeKeys(KEY_THEME, KEY_THEME_MODE).map { Unit }

    /**
     * The value is kept and replayed to later subscribers until the next call; nothing sets it
     * back to empty.
     */
    override fun setApplyDeepLink(value: Boolean) {
        applyDeepLinkSubject.onNext(Optional.of(value))
    }

    override fun observeApplyDeepLink(): Observable<Optional<Boolean>> = applyDeepLinkSubject.hide()

    override val candidateRemoteId: Int
        get() = preferences.getInt(KEY_CANDIDATE_REMOTE_ID, 0)

    override fun getIsCandidateStartedWork(): Boolean = preferences.getBoolean(KEY_CANDIDATE_STARTED_WORK, false)

    override fun setCandidateStartedWork(value: Boolean) {
        preferences.edit().putBoolean(KEY_CANDIDATE_STARTED_WORK, value).apply()
    }

    /**
     * Starts with the stored value, then follows each change.
     */
    override fun observeCandidateStartedWork(): Observable<Boolean> =
        observeKeys(KEY_CANDIDATE_STARTED_WORK)
            .map { getIsCandidateStartedWork() }
            .startWith(Observable.fromCallable { getIsCandidateStartedWork() })

    /**
     * In the system mode the day theme follows the night flag of the current configuration.
     */
    override val isDayTheme: Boolean
        get() = when (themeMode) {
            THEME_MODE_DAY -> true
            THEME_MODE_NIGHT -> false
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        }

    override val resAppVersion: String
        get() = resources.getString(R.string.app_version)

    override val resMinForReconnect: String
        get() = resources.getString(R.string.min_for_reconnect)

    override val editCarIdBeforeStart: Boolean
        get() = preferences.getBoolean(KEY_EDIT_CAR_ID_BEFORE_START, false)

    override val isShowCarIdBeforeAuth: Boolean
        get() = preferences.getBoolean(KEY_SHOW_CAR_ID_BEFORE_AUTH, false)

    override var isAvailableCarId: Boolean
        get() = preferences.getBoolean(KEY_AVAILABLE_CAR_ID, false)
        set(value) = preferences.edit().putBoolean(KEY_AVAILABLE_CAR_ID, value).apply()

    override var carId: String
        get() = preferences.getString(KEY_CAR_ID, null) ?: ""
        set(value) = preferences.edit().putString(KEY_CAR_ID, value).apply()

    override var isDuplicateDriver: Boolean
        get() = preferences.getBoolean(KEY_DUPLICATE_DRIVER, false)
        set(value) = preferences.edit().putBoolean(KEY_DUPLICATE_DRIVER, value).apply()

    override val deviceId: String?
        get() = preferences.getString(KEY_DEVICE_ID, null)

    override val isFirstRunEventSend: Boolean
        get() = preferences.getBoolean(KEY_FIRST_RUN_EVENT_SEND, false)

    override val authBeforeStart: Boolean
        get() = preferences.getBoolean(KEY_AUTH_BEFORE_START, resources.getBoolean(R.bool.auth_before_start))

    override fun setIsOpenedSettings(opened: Boolean) {
        preferences.edit().putBoolean(KEY_OPENED_SETTINGS, opened).apply()
    }

    /**
     * Stored as a constant's name; an absent key or a name that matches no constant gives null
     * instead of the exception valueOf would throw.
     */
    override val mapNavigatorType: MapNavigatorType?
        get() = preferences.getString(KEY_MAP_NAVIGATOR_TYPE, null)?.let { name ->
            MapNavigatorType.values().firstOrNull { it.name == name }
        }

    /**
     * Writes the key that isShowCarIdBeforeAuth reads.
     */
    override fun setIsShowCarId(value: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_CAR_ID_BEFORE_AUTH, value).apply()
    }

    override fun setIsShowingCarAttributes(showing: Boolean) {
        preferences.edit().putBoolean(KEY_SHOWING_CAR_ATTRIBUTES, showing).apply()
    }

    override val isShowingCarAttributes: Boolean
        get() = preferences.getBoolean(KEY_SHOWING_CAR_ATTRIBUTES, false)

    /**
     * An absent login reads as empty; UserSourceImpl builds the user id from this login, so
     * changing it changes which user row is used.
     */
    override var login: String
        get() = preferences.getString(KEY_LOGIN, null) ?: ""
        set(value) = preferences.edit().putString(KEY_LOGIN, value).apply()

    override var phoneOrDriverId: String
        get() = preferences.getString(KEY_PHONE_OR_DRIVER_ID, null) ?: ""
        set(value) = preferences.edit().putString(KEY_PHONE_OR_DRIVER_ID, value).apply()

    override val lang: String
        get() = preferences.getString(KEY_LANG, null) ?: resources.getString(R.string.default_lang)

    /**
     * One-way: nothing in this class sets the flag back to false.
     */
    override fun setFirstRunEventSend() {
        preferences.edit().putBoolean(KEY_FIRST_RUN_EVENT_SEND, true).apply()
    }

    override var isDriverManualWatched: Boolean
        get() = preferences.getBoolean(KEY_DRIVER_MANUAL_WATCHED, false)
        set(value) = preferences.edit().putBoolean(KEY_DRIVER_MANUAL_WATCHED, value).apply()

    override val noScreenTimeout: Boolean
        get() = preferences.getBoolean(KEY_NO_SCREEN_TIMEOUT, false)

    override var version: String
        get() = preferences.getString(KEY_VERSION, null) ?: ""
        set(value) = preferences.edit().putString(KEY_VERSION, value).apply()

    override val defaultVersion: String?
        get() = preferences.getString(KEY_DEFAULT_VERSION, null)

    override val isUseAvailableCars: Boolean
        get() = preferences.getBoolean(KEY_USE_AVAILABLE_CARS, false)

    /**
     * Unlike most flags here, absent means true.
     */
    override val isNotificationNewMessage: Boolean
        get() = preferences.getBoolean(KEY_NOTIFICATION_NEW_MESSAGE, true)

    /**
     * Reads soundPreferenceDefault while the key is absent; storing null through the setter
     * removes the key and so brings the default back.
     */
    override var messageSound: String?
        get() = getSound(KEY_MESSAGE_SOUND)
        set(value) = setSound(KEY_MESSAGE_SOUND, value)

    override var freeOrderSound: String?
        get() = getSound(KEY_FREE_ORDER_SOUND)
        set(value) = setSound(KEY_FREE_ORDER_SOUND, value)

    override var disconnectSound: String?
        get() = getSound(KEY_DISCONNECT_SOUND)
        set(value) = setSound(KEY_DISCONNECT_SOUND, value)

    override var loseLocationSound: String?
        get() = getSound(KEY_LOSE_LOCATION_SOUND)
        set(value) = setSound(KEY_LOSE_LOCATION_SOUND, value)

    override val loseLocationSoundDelay: Long
        get() = preferences.getLong(KEY_LOSE_LOCATION_SOUND_DELAY, 0L)

    override var newLocationSound: String?
        get() = getSound(KEY_NEW_LOCATION_SOUND)
        set(value) = setSound(KEY_NEW_LOCATION_SOUND, value)

    override var orderSound: String?
        get() = getSound(KEY_ORDER_SOUND)
        set(value) = setSound(KEY_ORDER_SOUND, value)

    override var intMessageSound: String?
        get() = getSound(KEY_INT_MESSAGE_SOUND)
        set(value) = setSound(KEY_INT_MESSAGE_SOUND, value)

    override var alertSound: String?
        get() = getSound(KEY_ALERT_SOUND)
        set(value) = setSound(KEY_ALERT_SOUND, value)

    override var refuseSound: String?
        get() = getSound(KEY_REFUSE_SOUND)
        set(value) = setSound(KEY_REFUSE_SOUND, value)

    /**
     * After this the observables that follow stored keys stay silent.
     */
    override fun clearChangeHandler() {
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
    }

    /**
     * One edit drops the login, the phone or driver id and both password forms, and marks
     * authorization as failed; afterwards isEmptyLoginAndPass is true, while car, candidate and
     * token values stay.
     */
    override fun clearDriverAuthData() {
        preferences.edit()
            .remove(KEY_LOGIN)
            .remove(KEY_PHONE_OR_DRIVER_ID)
            .remove(KEY_PASSWORD)
            .remove(KEY_NEW_PASSWORD_HASH)
            .putBoolean(KEY_SUCCESS_AUTHORIZATION, false)
            .apply()
    }

    override val ringtoneUriPrefix: String?
        get() = resources.getString(R.string.ringtone_uri_prefix)

    override val soundPreferenceDefault: String?
        get() = resources.getString(R.string.sound_preference_default)

    override val soundPreferenceOff: String?
        get() = resources.getString(R.string.sound_preference_off)

    override fun closePreference() {
        setIsOpenedSettings(false)
    }

    /**
     * Falls back to DEFAULT_AUTO_DELETE_MESSAGE_TIME, 24, when absent; whether it is used at all
     * is the separate isUseAutoDeleteMessageTime, which defaults to false.
     */
    override val autoDeleteMessageTime: Int
        get() = preferences.getInt(KEY_AUTO_DELETE_MESSAGE_TIME, DEFAULT_AUTO_DELETE_MESSAGE_TIME)

    override val isUseAutoDeleteMessageTime: Boolean
        get() = preferences.getBoolean(KEY_USE_AUTO_DELETE_MESSAGE_TIME, false)

    override val isUseCandidate: Boolean
        get() = resources.getBoolean(R.bool.use_candidate)

    /**
     * Absent means true; observeIsUsedGooglePlayServices follows writes to this key.
     */
    override val isUseGoogleService: Boolean
        get() = preferences.getBoolean(KEY_USE_GOOGLE_SERVICE, true)

    override val isUseODBOnBoardForTaximeter: Boolean
        get() = preferences.getBoolean(KEY_USE_OBD_ON_BOARD_FOR_TAXIMETER, false)

    /**
     * Falls back to MapType.DEFAULT both when absent and when the stored name matches no constant.
     */
    override val mapType: MapType
        get() = preferences.getString(KEY_MAP_TYPE, null)?.let { name ->
            MapType.values().firstOrNull { it.name == name }
        } ?: MapType.DEFAULT

    override val useAutoStartShift: Boolean
        get() = preferences.getBoolean(KEY_USE_AUTO_START_SHIFT, false)

    /**
     * 0 when absent; observeAGPSResetInterval widens it to Long.
     */
    override val delayResetAGPS: Int
        get() = preferences.getInt(KEY_DELAY_RESET_AGPS, 0)

    /**
     * Counts as empty only when neither the hash nor the new-format hash is stored.
     */
    override val isEmptyPassword: Boolean
        get() = password == 0 && isEmptyNewPassword

    /**
     * The login counts as empty only when both login and phoneOrDriverId are; example: a stored
     * phone with no login and a password hash makes this false.
     */
    override val isEmptyLoginOrPass: Boolean
        get() = isEmptyLogin() || isEmptyPassword

    /**
     * True only when login, phoneOrDriverId, the int hash and the new-format hash are all missing
     * or empty, as right after clearDriverAuthData.
     */
    override val isEmptyLoginAndPass: Boolean
        get() = isEmptyLogin() && isEmptyPassword

    override var fcmToken: String
        get() = preferences.getString(KEY_FCM_TOKEN, null) ?: ""
        set(value) = preferences.edit().putString(KEY_FCM_TOKEN, value).apply()

    override var fcmTokenDate: Long
        get() = preferences.getLong(KEY_FCM_TOKEN_DATE, 0L)
        set(value) = preferences.edit().putLong(KEY_FCM_TOKEN_DATE, value).apply()

    override val newPasswordHash: String
        get() = preferences.getString(KEY_NEW_PASSWORD_HASH, null) ?: ""

    /**
     * Reads the same key as newPasswordHash; an absent key and an empty string both count as
     * empty.
     */
    override val isEmptyNewPassword: Boolean
        get() = (preferences.getString(KEY_NEW_PASSWORD_HASH, null) ?: "").isEmpty()

    override val isMapNavigatorEnabled: Boolean
        get() = preferences.getBoolean(KEY_MAP_NAVIGATOR_ENABLED, false)

    /**
     * Starts with the stored interval, then follows each change.
     */
    override fun observeAGPSResetInterval(): Observable<Long> =
        observeKeys(KEY_DELAY_RESET_AGPS)
            .map { delayResetAGPS.toLong() }
            .startWith(Observable.fromCallable { delayResetAGPS.toLong() })

    /**
     * A hash from a connection link is kept as the new-format hash, replacing the stored one.
     */
    override fun setPasswordHash(passwordHash: String) {
        // Zeroing the int hash leaves isEmptyPassword to passwordHash alone; an empty passwordHash
        // therefore makes the password count as empty.
        preferences.edit()
            .putInt(KEY_PASSWORD, 0)
            .putString(KEY_NEW_PASSWORD_HASH, passwordHash)
            .apply()
    }

    /**
     * The old hash is the decimal form of the one password holds.
     */
    override fun setPasswordHash(oldPasswordHash: String, newPasswordHash: String) {
        // Example: "96354" is stored as the int 96354, while text that is not a decimal Int,
        // including one outside the Int range, is stored as 0.
        preferences.edit()
            .putInt(KEY_PASSWORD, oldPasswordHash.toIntOrNull() ?: 0)
            .putString(KEY_NEW_PASSWORD_HASH, newPasswordHash)
            .apply()
    }

    /**
     * The resource default holds until resetShowDialogUpdateApplication stores false.
     */
    override val showDialogUpdateApplication: Boolean
        get() = preferences.getBoolean(
            KEY_SHOW_DIALOG_UPDATE_APPLICATION,
            resources.getBoolean(R.bool.show_dialog_update_application)
        )

    override fun resetShowDialogUpdateApplication() {
        preferences.edit().putBoolean(KEY_SHOW_DIALOG_UPDATE_APPLICATION, false).apply()
    }

    override val mapCenter: LatLng
        get() = LatLng(
            getDouble(KEY_MAP_CENTER_LATITUDE, resources.getString(R.string.default_map_latitude).toDouble()),
            getDouble(KEY_MAP_CENTER_LONGITUDE, resources.getString(R.string.default_map_longitude).toDouble())
        )

    /**
     * The default is an integer resource widened to Double; the setter stores raw bits, as
     * setMapCenter does.
     */
    override var mapZoom: Double
        get() = getDouble(KEY_MAP_ZOOM, resources.getInteger(R.integer.default_map_zoom).toDouble())
        set(value) = preferences.edit().putLong(KEY_MAP_ZOOM, value.toRawBits()).apply()

    /**
     * Emits the key name, not its value, so each caller re-reads the value in map; after
     * clearChangeHandler it emits nothing.
     */
    private fun observeKeys(vararg keys: String): Observable<String> =
        changedKeySubject.filter { it in keys }

    private fun isEmptyLogin(): Boolean = login.isEmpty() && phoneOrDriverId.isEmpty()

    /**
     * The default goes through toRawBits too, so one getLong call covers both cases and an absent
     * key returns it unchanged; a key holding another type makes getLong throw ClassCastException.
     */
    private fun getDouble(key: String, defaultValue: Double): Double =
        Double.fromBits(preferences.getLong(key, defaultValue.toRawBits()))

    /**
     * soundPreferenceOff is just another stored string, so a sound turned off is a stored value,
     * not an absent key.
     */
    private fun getSound(key: String): String? = preferences.getString(key, soundPreferenceDefault)

    /**
     * Per the SharedPreferences editor, putString with null removes the key, so the next read
     * falls back to soundPreferenceDefault.
     */
    private fun setSound(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * These strings are the names stored in the file; changing one leaves values saved under the
     * old name unread.
     */
    private companion object {
        /**
         * Any theme mode other than these two means follow the system.
         */
        const val THEME_MODE_DAY = 0
        const val THEME_MODE_NIGHT = 1

        /**
         * Used only when KEY_AUTO_DELETE_MESSAGE_TIME is absent.
         */
        const val DEFAULT_AUTO_DELETE_MESSAGE_TIME = 24

        const val KEY_SERVER_TIME_DELTA = "server_time_delta"
        const val KEY_MAP_CENTER_LATITUDE = "map_center_latitude"
        const val KEY_MAP_CENTER_LONGITUDE = "map_center_longitude"
        const val KEY_MAP_ZOOM = "map_zoom"
        const val KEY_TEST_CONNECT = "test_connect"
        const val KEY_TEST_AUTH = "test_auth"
        const val KEY_PASSWORD = "password"
        const val KEY_NEW_PASSWORD_HASH = "new_password_hash"
        const val KEY_SERVER_ADDRESS1 = "server_address1"
        const val KEY_SERVER_PORT1 = "server_port1"
        const val KEY_THEME = "theme"
        const val KEY_THEME_MODE = "theme_mode"
        const val KEY_USE_OBD = "use_obd"
        const val KEY_USE_START_ON_BOARDING = "use_start_on_boarding"
        const val KEY_CANDIDATE_REMOTE_ID = "candidate_remote_id"
        const val KEY_CANDIDATE_PASSWORD_LEGACY = "candidate_password_legacy"
        const val KEY_CANDIDATE_STARTED_WORK = "candidate_started_work"
        const val KEY_SUCCESS_AUTHORIZATION = "success_authorization"
        const val KEY_EDIT_CAR_ID_BEFORE_START = "edit_car_id_before_start"
        const val KEY_SHOW_CAR_ID_BEFORE_AUTH = "show_car_id_before_auth"
        const val KEY_AVAILABLE_CAR_ID = "available_car_id"
        const val KEY_CAR_ID = "car_id"
        const val KEY_DUPLICATE_DRIVER = "duplicate_driver"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_FIRST_RUN_EVENT_SEND = "first_run_event_send"
        const val KEY_AUTH_BEFORE_START = "auth_before_start"
        const val KEY_OPENED_SETTINGS = "opened_settings"
        const val KEY_MAP_NAVIGATOR_TYPE = "map_navigator_type"
        const val KEY_SHOWING_CAR_ATTRIBUTES = "showing_car_attributes"
        const val KEY_LOGIN = "login"
        const val KEY_PHONE_OR_DRIVER_ID = "phone_or_driver_id"
        const val KEY_LANG = "lang"
        const val KEY_DRIVER_MANUAL_WATCHED = "driver_manual_watched"
        const val KEY_NO_SCREEN_TIMEOUT = "no_screen_timeout"
        const val KEY_VERSION = "version"
        const val KEY_DEFAULT_VERSION = "default_version"
        const val KEY_USE_AVAILABLE_CARS = "use_available_cars"
        const val KEY_NOTIFICATION_NEW_MESSAGE = "notification_new_message"
        const val KEY_MESSAGE_SOUND = "message_sound"
        const val KEY_FREE_ORDER_SOUND = "free_order_sound"
        const val KEY_DISCONNECT_SOUND = "disconnect_sound"
        const val KEY_LOSE_LOCATION_SOUND = "lose_location_sound"
        const val KEY_LOSE_LOCATION_SOUND_DELAY = "lose_location_sound_delay"
        const val KEY_NEW_LOCATION_SOUND = "new_location_sound"
        const val KEY_ORDER_SOUND = "order_sound"
        const val KEY_INT_MESSAGE_SOUND = "int_message_sound"
        const val KEY_ALERT_SOUND = "alert_sound"
        const val KEY_REFUSE_SOUND = "refuse_sound"
        const val KEY_AUTO_DELETE_MESSAGE_TIME = "auto_delete_message_time"
        const val KEY_USE_AUTO_DELETE_MESSAGE_TIME = "use_auto_delete_message_time"
        const val KEY_USE_GOOGLE_SERVICE = "use_google_service"
        const val KEY_USE_OBD_ON_BOARD_FOR_TAXIMETER = "use_obd_on_board_for_taximeter"
        const val KEY_MAP_TYPE = "map_type"
        const val KEY_USE_AUTO_START_SHIFT = "use_auto_start_shift"
        const val KEY_DELAY_RESET_AGPS = "delay_reset_agps"
        const val KEY_FCM_TOKEN = "fcm_token"
        const val KEY_FCM_TOKEN_DATE = "fcm_token_date"
        const val KEY_MAP_NAVIGATOR_ENABLED = "map_navigator_enabled"
        const val KEY_SHOW_DIALOG_UPDATE_APPLICATION = "show_dialog_update_application"
    }
}
