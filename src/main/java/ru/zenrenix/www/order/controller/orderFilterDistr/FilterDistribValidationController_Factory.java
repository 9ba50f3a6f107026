/*
 * Builds FilterDistribValidationController instances for Dagger. Seven providers are stored
 * unresolved. get() resolves six of them in constructor order, builds the controller via
 * newInstance, then sets UserSource through the base controller's members injector, so each get()
 * yields a new controller with all seven dependencies supplied. create() wraps providers into a
 * factory, and newInstance() builds from ready values, skipping the UserSource step.
 */
package ru.zenrenix.www.order.controller.orderFilterDistr;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao;
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork;
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork;
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork;
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class FilterDistribValidationController_Factory implements Factory<FilterDistribValidationController> {
  /**
   * Despite the longer field name, this holds an OrderFiltersDao provider. Its value is the first
   * constructor argument.
   */
  private final Provider<OrderFiltersDao> orderFiltersDistribsDaoProvider;

  private final Provider<OrderFiltersNetwork> orderFiltersNetworkProvider;

  private final Provider<OrderDistribsNetwork> orderDistribsNetworkProvider;

  private final Provider<ZoneNetwork> zoneNetworkProvider;

  private final Provider<ZoneDao> zoneDaoProvider;

  private final Provider<ParkingNetwork> parkingNetworkProvider;

  /**
   * This provider is resolved only after construction, for member injection, never as a
   * constructor argument.
   */
  private final Provider<UserSource> userSourceProvider;

  public FilterDistribValidationController_Factory(
      Provider<OrderFiltersDao> orderFiltersDistribsDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<ZoneNetwork> zoneNetworkProvider, Provider<ZoneDao> zoneDaoProvider,
      Provider<ParkingNetwork> parkingNetworkProvider, Provider<UserSource> userSourceProvider) {
    this.orderFiltersDistribsDaoProvider = orderFiltersDistribsDaoProvider;
    this.orderFiltersNetworkProvider = orderFiltersNetworkProvider;
    this.orderDistribsNetworkProvider = orderDistribsNetworkProvider;
    this.zoneNetworkProvider = zoneNetworkProvider;
    this.zoneDaoProvider = zoneDaoProvider;
    this.parkingNetworkProvider = parkingNetworkProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public FilterDistribValidationController get() {
    // The arguments resolve left to right: filters DAO, filters network, distribs network, zone
    // network, zone DAO, parking network. Each value goes to the constructor parameter in the same
    // position.
    FilterDistribValidationController instance = newInstance(orderFiltersDistribsDaoProvider.get(), orderFiltersNetworkProvider.get(), orderDistribsNetworkProvider.get(), zoneNetworkProvider.get(), zoneDaoProvider.get(), parkingNetworkProvider.get());
    // This runs after the constructor returns, so FilterDistribValidationController's constructor
    // receives no UserSource from this factory. The value arrives only through this injector call.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  /**
   * Only forwards the seven providers to the constructor. Nothing is resolved until get().
   */
  public static FilterDistribValidationController_Factory create(
      Provider<OrderFiltersDao> orderFiltersDistribsDaoProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<ZoneNetwork> zoneNetworkProvider, Provider<ZoneDao> zoneDaoProvider,
      Provider<ParkingNetwork> parkingNetworkProvider, Provider<UserSource> userSourceProvider) {
    return new FilterDistribValidationController_Factory(orderFiltersDistribsDaoProvider, orderFiltersNetworkProvider, orderDistribsNetworkProvider, zoneNetworkProvider, zoneDaoProvider, parkingNetworkProvider, userSourceProvider);
  }

  /**
   * Takes six values, not seven, and does not inject a UserSource. get() performs that step after
   * calling it.
   */
  public static FilterDistribValidationController newInstance(OrderFiltersDao orderFiltersDistribsDao,
      OrderFiltersNetwork orderFiltersNetwork, OrderDistribsNetwork orderDistribsNetwork,
      ZoneNetwork zoneNetwork, ZoneDao zoneDao, ParkingNetwork parkingNetwork) {
    return new FilterDistribValidationController(orderFiltersDistribsDao, orderFiltersNetwork, orderDistribsNetwork, zoneNetwork, zoneDao, parkingNetwork);
  }
}
