/*
 * Creates an AuctionOrderModel from five values: schedulers, repository, order id, parking id and
 * order category. get() reads each provider once per call, in the order of the constructor's
 * arguments, and hands the results to newInstance, which calls the constructor directly. create
 * wraps a set of providers in a new factory. Nothing is cached here, so each get() builds a new
 * model.
 */
package ru.zenrenix.www.order.auction.auctionorder.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.domain.RxSchedulers;
import ru.zenrenix.www.order.auction.auctionorder.data.AuctionOrderRepository;

public final class AuctionOrderModel_Factory implements Factory<AuctionOrderModel> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AuctionOrderRepository> repositoryProvider;

  private final Provider<Integer> orderIdProvider;

  private final Provider<Integer> parkingIdProvider;

  private final Provider<AuctionOrderCategory> orderCategoryProvider;

  public AuctionOrderModel_Factory(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuctionOrderRepository> repositoryProvider, Provider<Integer> orderIdProvider,
      Provider<Integer> parkingIdProvider, Provider<AuctionOrderCategory> orderCategoryProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.orderIdProvider = orderIdProvider;
    this.parkingIdProvider = parkingIdProvider;
    this.orderCategoryProvider = orderCategoryProvider;
  }

  @Override
  public AuctionOrderModel get() {
    // The two id providers yield boxed Integer values that are unboxed to int on the way into
    // newInstance, so a null from either one throws NullPointerException here. Both have the same
    // type, so the compiler would not catch the order id and parking id being swapped.
    return newInstance(rxSchedulersProvider.get(), repositoryProvider.get(), orderIdProvider.get(), parkingIdProvider.get(), orderCategoryProvider.get());
  }

  public static AuctionOrderModel_Factory create(
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuctionOrderRepository> repositoryProvider,
      Provider<Integer> orderIdProvider, Provider<Integer> parkingIdProvider,
      Provider<AuctionOrderCategory> orderCategoryProvider) {
    return new AuctionOrderModel_Factory(rxSchedulersProvider, repositoryProvider, orderIdProvider, parkingIdProvider, orderCategoryProvider);
  }

  public static AuctionOrderModel newInstance(RxSchedulers rxSchedulers,
      AuctionOrderRepository repository, int orderId, int parkingId,
      AuctionOrderCategory orderCategory) {
    return new AuctionOrderModel(rxSchedulers, repository, orderId, parkingId, orderCategory);
  }
}
