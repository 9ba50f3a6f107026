/*
 * Names the schedulers for io, computation and main-thread work.
 */
package ru.zenrenix.www.core.domain

import io.reactivex.Scheduler

interface RxSchedulers {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun main(): Scheduler
}
