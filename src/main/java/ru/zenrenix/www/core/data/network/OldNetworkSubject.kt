/*
 * Wraps a BehaviorSubject of Optional values, seeded with defaultValue, so it can be read both
 * synchronously and as a stream. Writers call onNext, onEmpty or clear; each pushes into the
 * subject and sets the volatile isDefaultValue flag. Every observe method goes through
 * observeSubject, which debounces emissions and drops them while the flag is true, then delivers
 * on networkScheduler.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import ru.zenrenix.www.core.presentation.extensions.getOrNull

@Deprecated("Use NetworkSubject")
class OldNetworkSubject<T : Any>(
        private val defaultValue: T? = null,
        private val networkScheduler: Scheduler = Schedulers.io()
) {

    /**
     * Volatile because writers set it on their own threads, while the filter in observeSubject
     * reads it on the thread that runs debounce.
     */
    @Volatile
    private var isDefaultValue = true

    private val subject = BehaviorSubject.createDefault(Optional.ofNullable(defaultValue))

    fun observeOptional(): Observable<Optional<T>> = observeSubject()

    fun observeOptionalDistinctUntilChanged(): Observable<Optional<T>> = observeSubject().distinctUntilChanged()

    /**
     * If the held Optional is empty, filter or map throws IllegalStateException, which ends that
     * subscription with onError.
     */
    fun <R : Any> observeValue(
            filter: (T) -> Boolean = { true },
            map: (T) -> R = { it as R }
    ): Observable<R> = observeSubject()
            .filter { filter(it.getOrNull() ?: error(NULL_VALUE_EXCEPTION)) }
            .map { map(it.getOrNull() ?: error(NULL_VALUE_EXCEPTION)) }

    fun <R> observeValueDistinctUntilChanged(
            filter: (T) -> Boolean = { true },
            map: (T) -> R = { it as R }
    ): Observable<R> = observeSubject()
            .filter { filter(it.getOrNull() ?: error(NULL_VALUE_EXCEPTION)) }
            .map { map(it.getOrNull() ?: error(NULL_VALUE_EXCEPTION)) }
            .distinctUntilChanged()

    fun getValue(): T? = checkNotNull(subject.value).getOrNull()

    /**
     * Throws IllegalStateException when the Optional is empty: defaultValue was null and either
     * nothing was pushed yet or onEmpty/clear ran last.
     */
    fun getNotNullValue(): T = checkNotNull(subject.value).getOrNull() ?: error(NULL_VALUE_EXCEPTION)

    fun onNext(value: T) {
        isDefaultValue = false
        subject.onNext(Optional.of(value))
    }

    /**
     * Unlike clear, this leaves the flag false, so observers do receive the default, including an
     * empty Optional.
     */
    fun onEmpty() {
        isDefaultValue = false
        subject.onNext(Optional.ofNullable(defaultValue))
    }

    fun clear() {
        isDefaultValue = true
        subject.onNext(Optional.ofNullable(defaultValue))
    }

    /**
     * The flag is read after the debounce delay, so a value followed by clear within that window
     * is never delivered.
     */
    private fun observeSubject() = subject.toSerialized()
            .debounce(DEBOUNCE_TIME_OUT, TimeUnit.MILLISECONDS)
            .filter { !isDefaultValue }
            .observeOn(networkScheduler) // Our network thread

}

private const val NULL_VALUE_EXCEPTION = "NetworkSubject value null, defaultValue hasn't set in constructor"

const val NETWORK_TIME_OUT = 300L

private const val DEBOUNCE_TIME_OUT = 50L
