/*
 * Binds the auction model as the interactor the presenter takes and the network-backed
 * implementation as the repository the model takes. The bindings live in the fragment component,
 * so injecting the presenter builds the chain presenter, model, repository.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.order.auction.auctionorder.data.AuctionOrderRepository
import ru.zenrenix.www.order.auction.auctionorder.data.AuctionOrderRepositoryImpl
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderInteractor
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderModel

/**
 * The auction screen's bindings; its arguments come from AuctionOrderPresentationModule.
 */
@Module
@InstallIn(FragmentComponent::class)
interface AuctionOrderModule {

    @Binds
    fun bindAuctionOrderInteractor(auctionOrderModel: AuctionOrderModel): AuctionOrderInteractor

    @Binds
    fun bindAuctionOrderRepository(auctionOrderRepositoryImpl: AuctionOrderRepositoryImpl): AuctionOrderRepository
}
