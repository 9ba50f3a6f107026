package ru.zenrenix.www.core.domain

import io.reactivex.Observable

/**
 * A screen's domain side: holds its state and tells of each change.
 */
interface Interactor<S> {
    val state: S
    fun observeState(): Observable<S>
}
