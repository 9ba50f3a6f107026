/*
 * Builds OrderDistribController instances for Dagger from four providers. Three of them feed the
 * constructor through newInstance inside get(), in the order filters DAO, filters network,
 * distribs network. The fourth, UserSource, is set on the finished controller by the base
 * controller's members injector. Providers stay unresolved until get(), and every call constructs
 * a new controller.
 */
package ru.zenrenix.www.order.controller.orderFilterDistr;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork;
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class OrderDistribController_Factory implements Factory<OrderDistribController> {
  private final Provider<OrderFiltersDao> orderFiltersDaoProvider;

  private final Provider<OrderFiltersNetwork> orderFiltersNetworkProvider;

  private final Provider<OrderDistribsNetwork> orderDistribsNetworkProvider;

  private final Provider<UserSource> userSourceProvider;

  public OrderDistribController_Factory(Provider<OrderFiltersDao> orderFiltersDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    this.orderFiltersDaoProvider = orderFiltersDaoProvider;
    this.orderFiltersNetworkProvider = orderFiltersNetworkProvider;
    this.orderDistribsNetworkProvider = orderDistribsNetworkProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public OrderDistribController get() {
    // Provider values are fetched again on each call, in argument order, before the controller
    // exists.
    OrderDistribController instance = newInstance(orderFiltersDaoProvider.get(), orderFiltersNetworkProvider.get(), orderDistribsNetworkProvider.get());
    // Member injection follows construction. Without it, the controller would not receive the
    // UserSource from this factory's provider.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  public static OrderDistribController_Factory create(
      Provider<OrderFiltersDao> orderFiltersDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    return new OrderDistribController_Factory(orderFiltersDaoProvider, orderFiltersNetworkProvider, orderDistribsNetworkProvider, userSourceProvider);
  }

  /**
   * A static builder without providers, used by get(). It does not inject a UserSource.
   */
  public static OrderDistribController newInstance(OrderFiltersDao orderFiltersDao,
      OrderFiltersNetwork orderFiltersNetwork, OrderDistribsNetwork orderDistribsNetwork) {
    return new OrderDistribController(orderFiltersDao, orderFiltersNetwork, orderDistribsNetwork);
  }
}
