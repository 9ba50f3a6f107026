package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the last value that came from the server. [observeValue] emits only values that came;
 * [observeNetworkHolder] also emits [NetworkHolder.Empty] before the first one and after
 * [onClear]. [notNullValue] is the last value, or the default while there is none.
 */
class NetworkSubject<T : Any>(private val defaultValue: T) {

    private val subject = BehaviorSubject.createDefault<NetworkHolder<T>>(NetworkHolder.Empty)

    val notNullValue: T
        get() = subject.value?.getOrNull() ?: defaultValue

    fun observeValue(): Observable<T> =
        subject.filter { it is NetworkHolder.Value }.map { checkNotNull(it.getOrNull()) }

    fun observeNetworkHolder(): Observable<NetworkHolder<T>> = subject.hide()

    fun onNext(value: T) {
        subject.onNext(NetworkHolder.Value(value))
    }

    fun onClear() {
        subject.onNext(NetworkHolder.Empty)
    }
}
