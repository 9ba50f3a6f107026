/*
 * Drives the one-button screen. On first attach it subscribes to each of the interactor's input
 * streams, whose errors are only logged, and renders the current mode each time it changes. A
 * click reads the interactor's state synchronously and, by mode, opens the balance screen, opens
 * the photo-inspection screen or starts the action. Every subscription goes through addDisposable.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonInteractor
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

/**
 * Keeps every input of the gate subscribed while the screen lives, renders each new mode and does
 * what the mode's button offers.
 */
class OneButtonPresenter @Inject constructor(
    private val oneButtonInteractor: OneButtonInteractor
) : BasePresenter<OneButtonState, OneButtonView>(oneButtonInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // These Completables are subscribed only for their side effects; an error ends just that
        // stream and is logged.
        listOf(
            oneButtonInteractor.observeIsNetworkConnected(),
            oneButtonInteractor.observeHasLocationCoordinates(),
            oneButtonInteractor.observeShiftInfo(),
            oneButtonInteractor.observeDriverBlockInfo(),
            oneButtonInteractor.observeAuthorizationInfo(),
            oneButtonInteractor.observePhotoInspectionInfo(),
            oneButtonInteractor.observeCurrentMode(),
            oneButtonInteractor.observeAutoStartShift()
        ).forEach { addDisposable(it.subscribeLogged()) }

        // distinctUntilChanged stops the view from re-rendering when other state fields change but
        // the mode stays the same.
        addDisposable(
            oneButtonInteractor.observeState()
                .map { it.currentMode }
                .distinctUntilChanged()
                .subscribe { viewState.render(it) }
        )
    }

    fun onButtonClick() {
        // Modes not listed here ignore the click.
        when (oneButtonInteractor.state.currentMode) {
            OneButtonMode.BlockedByBalance -> viewState.showBalance()
            OneButtonMode.NeedPhotoInspection -> viewState.showPhotoInspection()
            is OneButtonMode.NoShift -> addDisposable(oneButtonInteractor.startAction().subscribeLogged())
            else -> {}
        }
    }

    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}
