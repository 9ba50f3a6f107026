/*
 * Splash-screen operations the presenter uses: routing checks, the update prompt, the store
 * version lookup, and applying connection settings from a deep link.
 */
package ru.zenrenix.www.splash.domain

import io.reactivex.Single
import ru.zenrenix.www.core.domain.Interactor

interface SplashInteractor : Interactor<SplashState> {
    fun isNotifyUpdateApplication(): Boolean
    fun isNewVersionAvailable(): Boolean
    fun getMarketApplicationVersion(): Single<String>
    fun isShowOnBoarding(): Boolean
    fun isShowDriverManual(): Boolean
    fun isShowAuthorization(): Boolean
    fun onParseDeepLink(connectionSettings: SplashConnectionSettings)
    fun setDontAskUpdateApplication()
}
