/*
 * Supplies RxJava's shared io and computation schedulers and Android's main-thread scheduler; Hilt
 * can build it with no arguments.
 */
package ru.zenrenix.www.core.domain

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StandardSchedulers @Inject constructor() : RxSchedulers {
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
