/*
 * Declares the border model's surface: a stream feeding the start conditions into state, a
 * taximeter check and the start.
 */
package ru.zenrenix.www.order.borderorder.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface BorderOrderInteractor : Interactor<BorderOrderState> {
    fun observeConditions(): Completable
    fun isTaximeterStarted(): Boolean
    fun startBorderOrder(type: BorderOrderType)
}
