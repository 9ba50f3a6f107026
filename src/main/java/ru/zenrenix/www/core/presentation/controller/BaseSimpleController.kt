/*
 * Base for service controllers that collect their Rx subscriptions in one CompositeDisposable and
 * drop them in onDestroy.
 */
package ru.zenrenix.www.core.presentation.controller

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.usersource.UserSource

/**
 * A service controller for the logged-in driver; the subscriptions it hands to [disposeOnDestroy]
 * end with it.
 */
abstract class BaseSimpleController : ServiceController {

    @Inject
    lateinit var userSource: UserSource

    private val disposables = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        // clear disposes the held subscriptions but leaves the container usable for a later
        // onCreate.
        disposables.clear()
    }

    fun getUser(): UserEntity = userSource.getUser()

    fun Disposable.disposeOnDestroy() {
        disposables.add(this)
    }

    fun disposeOnDestroy(vararg disposable: Disposable?) {
        // Null entries are dropped before adding; with no arguments nothing is added.
        disposables.addAll(*disposable.filterNotNull().toTypedArray())
    }
}
