/*
 * Domain layer for the splash screen, holding SplashState and passing most calls straight to
 * SplashRepository. The store version fetched by getMarketApplicationVersion is kept in state.
 * isNewVersionAvailable reads that stored value, so it gives a real answer only after the fetch
 * has succeeded. Before that it compares an empty string and returns false.
 */
package ru.zenrenix.www.splash.domain

import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.splash.data.SplashRepository

class SplashModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: SplashRepository
) : BaseModel<SplashState>(SplashState(), schedulers), SplashInteractor {
    override fun isNotifyUpdateApplication(): Boolean {
        return repository.isNotifyUpdateApplication()
    }

    override fun isNewVersionAvailable(): Boolean {
        return repository.isNewVersionAvailable(state.marketApplicationVersion)
    }

    /**
     * Moves the fetch to the io scheduler and delivers the result on main. The version is stored
     * in state on success, which includes the empty result the repository returns on failure.
     */
    override fun getMarketApplicationVersion(): Single<String> {
        return repository.getMarketApplicationVersion()
            .ioToMain()
            .doOnSuccess { updateState(state.copy(marketApplicationVersion = it)) }
    }

    override fun isShowOnBoarding(): Boolean {
        // Onboarding is skipped once any authorization has succeeded, even if the preference still
        // asks for it.
        return repository.isShowOnBoarding() && !repository.wasSuccessAuthorization()
    }

    override fun isShowDriverManual(): Boolean {
        return repository.isShowDriverManual()
    }

    override fun isShowAuthorization(): Boolean {
        return repository.isShowAuthorization()
    }

    override fun setDontAskUpdateApplication() {
        repository.setDontAskUpdateApplication()
    }

    override fun onParseDeepLink(connectionSettings: SplashConnectionSettings) {
        // The deep-link flag records whether a password hash came with the link. The settings
        // themselves are written afterwards.
        repository.setDeepLink(connectionSettings.passwordHash.isNotBlank())
        repository.setConnectionSettings(connectionSettings)
    }
}
