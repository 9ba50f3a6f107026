/*
 * Fills the two injected fields of an OrderHistFragment, the router and the order-history network,
 * from Dagger providers. injectMembers takes one value from each provider per call and assigns it
 * through the static setters. Those setters can also be called directly with ready values. They
 * assign the fragment's non-private fields from within the same package.
 */
package ru.zenrenix.www.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;

public final class OrderHistFragment_MembersInjector implements
        MembersInjector<OrderHistFragment> {
  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<OrderHistoryNetwork> orderHistoryNetworkProvider;

  public OrderHistFragment_MembersInjector(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<OrderHistoryNetwork> orderHistoryNetworkProvider) {
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.orderHistoryNetworkProvider = orderHistoryNetworkProvider;
  }

  /**
   * Static factory that forwards to the constructor and keeps the providers for later injections.
   */
  public static MembersInjector<OrderHistFragment> create(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<OrderHistoryNetwork> orderHistoryNetworkProvider) {
    return new OrderHistFragment_MembersInjector(mainActivityRouterProvider, orderHistoryNetworkProvider);
  }

  /**
   * The router is assigned before the network, and each provider is queried once per injection.
   */
  @Override
  public void injectMembers(OrderHistFragment instance) {
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectOrderHistoryNetwork(instance, orderHistoryNetworkProvider.get());
  }

  public static void injectMainActivityRouter(OrderHistFragment instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  public static void injectOrderHistoryNetwork(OrderHistFragment instance,
      OrderHistoryNetwork orderHistoryNetwork) {
    instance.orderHistoryNetwork = orderHistoryNetwork;
  }
}
