/*
 * Moxy view whose setState replays only the latest state to a reattached view.
 */
package ru.zenrenix.www.core.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface BaseView<S> : MvpView {

    @AddToEndSingle
    fun setState(state: S)
}
