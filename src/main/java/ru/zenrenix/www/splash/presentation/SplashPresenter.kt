/*
 * Decides where the splash screen leads when the view first attaches. If update notices are on, it
 * fetches the market version and offers an update when a newer one exists. Otherwise, or on an
 * error, it moves to the first screen the interactor calls for.
 */
package ru.zenrenix.www.splash.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.splash.domain.SplashConnectionSettings
import ru.zenrenix.www.splash.domain.SplashInteractor
import ru.zenrenix.www.splash.domain.SplashState

class SplashPresenter @Inject constructor(
    private val splashInteractor: SplashInteractor
) : BasePresenter<SplashState, SplashView>(splashInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (!splashInteractor.isNotifyUpdateApplication()) {
            showNextScreen()
            return
        }

        addDisposable(
            splashInteractor.getMarketApplicationVersion().subscribe({
                if (splashInteractor.isNewVersionAvailable()) {
                    viewState.showUpdateApplicationDialog()
                } else {
                    showNextScreen()
                }
            }, {
                showNextScreen()
            })
        )
    }

    fun onUpdateApplicationDialogResult(result: MessageDialogResult) {
        when (result) {
            // Opening the store does not move on to the next screen.
            MessageDialogResult.OK -> viewState.showGooglePlay()
            MessageDialogResult.CANCEL -> {
                // Cancel turns update notices off before moving on, while neutral moves on without
                // it.
                splashInteractor.setDontAskUpdateApplication()
                showNextScreen()
            }
            MessageDialogResult.NEUTRAL -> showNextScreen()
        }
    }

    fun onConnectionSettingsDeepLink(connectionSettings: SplashConnectionSettings) {
        splashInteractor.onParseDeepLink(connectionSettings)
    }

    private fun showNextScreen() {
        // Checked in order: onboarding, then the driver manual, then authorization, and the main
        // screen only when none of them is due.
        when {
            splashInteractor.isShowOnBoarding() -> viewState.showOnBoarding()
            splashInteractor.isShowDriverManual() -> viewState.showDriverManual()
            splashInteractor.isShowAuthorization() -> viewState.showAuthorization()
            else -> viewState.showMainActivity()
        }
    }
}
