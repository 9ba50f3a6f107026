/*
 * On the first attach, subscribes to the model's four streams so that their values enter the
 * state, then renders the login once and renders driver info, rating and the photo flag each time
 * that part of the state changes. The exit is refused with a message while the state says the
 * driver is on an order.
 */
package ru.zenrenix.www.menu.profile.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.menu.profile.domain.ProfileModel
import ru.zenrenix.www.menu.profile.domain.ProfileState

/**
 * Renders the driver's login, info, rating and photo item, and leaves the account unless the
 * driver is on an order.
 */
class ProfilePresenter @Inject constructor(
    private val model: ProfileModel
) : BasePresenter<ProfileState, ProfileView>(model) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listOf(model.observeDriverInfo(), model.observeRating(), model.observeUseDriverPhoto(), model.observeIsOnOrder())
            .forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }
        viewState.renderLogin(model.state.login)
        render({ driverInfo }) { viewState.renderDriverInfo(it) }
        render({ rating }) { viewState.renderDriverRating(it) }
        render({ useDriverPhoto }) { viewState.renderDriverPhotoItem(it) }
    }

    private fun <T : Any> render(part: ProfileState.() -> T, render: (T) -> Unit) {
        // distinctUntilChanged on the chosen part skips states where only other fields changed, so
        // a new rating does not redraw the driver info.
        addDisposable(model.observeState().map { it.part() }.distinctUntilChanged().subscribe { render(it) })
    }

    fun onLoginClick() = viewState.showLoginDialog(model.state.login)

    fun onExitClick() {
        if (model.state.isOnOrder) {
            viewState.showOnOrderMessage()
        } else {
            model.exitAccount()
            viewState.applyExitAccount()
        }
    }
}
