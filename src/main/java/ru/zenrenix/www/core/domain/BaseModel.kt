package ru.zenrenix.www.core.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the state of a screen; every update is handed on to the observers of [observeState].
 */
abstract class BaseModel<S : Any>(
    initialState: S,
    protected val schedulers: RxSchedulers
) : Interactor<S> {

    private val stateSubject = BehaviorSubject.createDefault(initialState)

    override val state: S
        get() = stateSubject.value!!

    override fun observeState(): Observable<S> = stateSubject.hide()

    protected fun updateState(state: S) {
        stateSubject.onNext(state)
    }

    /**
     * The update reads the current state as its receiver or as its argument, as the model prefers.
     */
    protected fun updateState(update: S.(S) -> S) {
        updateState(state.update(state))
    }
}
