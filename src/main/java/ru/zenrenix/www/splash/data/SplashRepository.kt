/*
 * Splash-screen data operations: startup routing flags from preferences and resources, the store's
 * published version and update check, and persisting deep-link connection settings.
 */
package ru.zenrenix.www.splash.data

import io.reactivex.Single
import ru.zenrenix.www.splash.domain.SplashConnectionSettings

interface SplashRepository {
    fun isShowOnBoarding(): Boolean
    fun isShowDriverManual(): Boolean
    fun isShowAuthorization(): Boolean
    fun wasSuccessAuthorization(): Boolean
    fun isNotifyUpdateApplication(): Boolean
    fun getMarketApplicationVersion(): Single<String>
    fun isNewVersionAvailable(marketApplicationVersion: String): Boolean
    fun setDeepLink(usePassword: Boolean)
    fun setConnectionSettings(connectionSettings: SplashConnectionSettings)
    fun setDontAskUpdateApplication()
}
