package ru.zenrenix.www.core.presentation.notification

import io.reactivex.Observable

/**
 * Something that has news for the driver: each item is to be shown once.
 */
interface NotificationSource<T> {
    fun observeNotification(): Observable<T>
}
