/*
 * Declares what the auction model offers the presenter: four streams that feed its state while
 * subscribed, a cost edit, and the offer or refusal.
 */
package ru.zenrenix.www.order.auction.auctionorder.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface AuctionOrderInteractor : Interactor<AuctionOrderState> {
    fun observeOrder(): Completable
    fun observeAuctionInfo(): Completable
    fun observeSettings(): Completable
    fun observeCurrentOrder(): Completable
    fun changeCost(cost: Float)
    fun confirmOrder()
    fun refuseOrder()
}
