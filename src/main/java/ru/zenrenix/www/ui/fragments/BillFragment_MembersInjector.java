/*
 * Assigns the four injected fields of a BillFragment: the driver-info network, the current-order
 * DAO, the user source and the router, each drawn from its own Dagger provider. The constructor
 * and create store the providers without calling them. Values are fetched only when injectMembers
 * runs, in the same order the provider fields are declared. Each static setter writes one field
 * directly, so the same assignment can be made without an injector instance.
 */
package ru.zenrenix.www.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;

public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  private final Provider<DriverInfoNetwork> driverInfoNetworkProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  public BillFragment_MembersInjector(Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider, Provider<UserSource> userSourceProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider) {
    this.driverInfoNetworkProvider = driverInfoNetworkProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.userSourceProvider = userSourceProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<BillFragment> create(
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider, Provider<UserSource> userSourceProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider) {
    return new BillFragment_MembersInjector(driverInfoNetworkProvider, currentOrderDaoProvider, userSourceProvider, mainActivityRouterProvider);
  }

  /**
   * One get per provider per call; whether instances repeat across fragments depends on how each
   * binding is scoped.
   */
  @Override
  public void injectMembers(BillFragment instance) {
    injectDriverInfoNetwork(instance, driverInfoNetworkProvider.get());
    injectCurrentOrderDao(instance, currentOrderDaoProvider.get());
    injectUserSource(instance, userSourceProvider.get());
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
  }

  public static void injectDriverInfoNetwork(BillFragment instance,
      DriverInfoNetwork driverInfoNetwork) {
    instance.driverInfoNetwork = driverInfoNetwork;
  }

  /**
   * Each setter writes a non-private field of BillFragment from the same package, so no reflection
   * is involved.
   */
  public static void injectCurrentOrderDao(BillFragment instance, CurrentOrderDao currentOrderDao) {
    instance.currentOrderDao = currentOrderDao;
  }

  public static void injectUserSource(BillFragment instance, UserSource userSource) {
    instance.userSource = userSource;
  }

  public static void injectMainActivityRouter(BillFragment instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }
}
