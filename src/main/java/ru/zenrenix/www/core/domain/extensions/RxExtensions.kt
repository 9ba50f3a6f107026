package ru.zenrenix.www.core.domain.extensions

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.StandardSchedulers

private val standardSchedulers = StandardSchedulers()

/**
 * Works on the io scheduler and hands the result to the main thread.
 */
fun <T : Any> Single<T>.ioToMain(schedulers: RxSchedulers = standardSchedulers): Single<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.main())

fun <T : Any> Observable<T>.ioToMain(schedulers: RxSchedulers = standardSchedulers): Observable<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.main())
