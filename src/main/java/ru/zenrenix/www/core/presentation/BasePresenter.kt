package ru.zenrenix.www.core.presentation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import ru.zenrenix.www.core.domain.Interactor

/**
 * Hands every state of the interactor to the view; subscriptions made through [addDisposable]
 * end with the presenter.
 */
abstract class BasePresenter<S : Any, V : BaseView<S>>(
    protected val interactor: Interactor<S>
) : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(interactor.observeState().subscribe { viewState.setState(it) })
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
