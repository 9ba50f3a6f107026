/*
 * Declares the border order's data: five yes-or-no condition streams, a synchronous check whether
 * the taximeter runs, and starting it for a tariff kind.
 */
package ru.zenrenix.www.order.borderorder.domain

import io.reactivex.Observable

interface BorderOrderRepository {
    fun observeIsConnected(): Observable<Boolean>
    fun observeIsOnShift(): Observable<Boolean>
    fun observeHasOrdersInQueue(): Observable<Boolean>
    fun observeAlwaysCanStartBorder(): Observable<Boolean>
    fun observeIsAllowedSelectBorderType(): Observable<Boolean>
    fun isTaximeterStarted(): Boolean
    fun startTaximeter(type: BorderOrderType)
}
