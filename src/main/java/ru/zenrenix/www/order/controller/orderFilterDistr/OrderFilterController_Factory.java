/*
 * Builds OrderFilterController instances for Dagger from three providers. get() resolves the
 * filters DAO and filters network, constructs the controller through newInstance, then sets
 * UserSource via the base controller's members injector, so the constructor is not given it.
 */
package ru.zenrenix.www.order.controller.orderFilterDistr;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class OrderFilterController_Factory implements Factory<OrderFilterController> {
  private final Provider<OrderFiltersDao> orderFiltersDaoProvider;

  private final Provider<OrderFiltersNetwork> orderFiltersNetworkProvider;

  private final Provider<UserSource> userSourceProvider;

  public OrderFilterController_Factory(Provider<OrderFiltersDao> orderFiltersDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    this.orderFiltersDaoProvider = orderFiltersDaoProvider;
    this.orderFiltersNetworkProvider = orderFiltersNetworkProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public OrderFilterController get() {
    // Each get() resolves both providers again and returns a new controller.
    OrderFilterController instance = newInstance(orderFiltersDaoProvider.get(), orderFiltersNetworkProvider.get());
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  /**
   * Only forwards the three providers to the constructor. Nothing is resolved until get().
   */
  public static OrderFilterController_Factory create(
      Provider<OrderFiltersDao> orderFiltersDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    return new OrderFilterController_Factory(orderFiltersDaoProvider, orderFiltersNetworkProvider, userSourceProvider);
  }

  /**
   * Builds from ready values and does not inject a UserSource. get() adds that step after calling
   * this.
   */
  public static OrderFilterController newInstance(OrderFiltersDao orderFiltersDao,
      OrderFiltersNetwork orderFiltersNetwork) {
    return new OrderFilterController(orderFiltersDao, orderFiltersNetwork);
  }
}
