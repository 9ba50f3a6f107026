/*
 * Builds TariffController instances for a Dagger object graph. The factory keeps one Provider for
 * each of nine dependencies. Each get() pulls a value from every provider and passes eight of them
 * to the controller's constructor through newInstance. It then sets the ninth, the UserSource, on
 * the finished object through BaseSimpleController_MembersInjector. create wraps the providers in
 * a new factory.
 */
package ru.zenrenix.www.order.controller.tariff;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.AppDatabase;
import ru.zenrenix.www.core.data.database.dao.TableVersionDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao;
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketNetwork;
import ru.zenrenix.www.core.data.network.ordertariff.TariffNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class TariffController_Factory implements Factory<TariffController> {
  /**
   * The providers are only stored, and none is called until get(), so creating the factory
   * resolves no dependency.
   */
  private final Provider<OrderMarketNetwork> marketNetworkProvider;

  private final Provider<TariffNetwork> tariffNetworkProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<OrderMarketDao> marketDaoProvider;

  private final Provider<OrderTariffDao> tariffDaoProvider;

  private final Provider<OrderMarketTariffDao> marketTariffDaoProvider;

  private final Provider<OrderMarketTariffParamDao> marketTariffParamDaoProvider;

  private final Provider<TableVersionDao> tableVersionDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  /**
   * All nine provider types differ, so passing them in the wrong order fails to compile rather
   * than swapping dependencies silently.
   */
  public TariffController_Factory(Provider<OrderMarketNetwork> marketNetworkProvider,
      Provider<TariffNetwork> tariffNetworkProvider, Provider<AppDatabase> databaseProvider,
      Provider<OrderMarketDao> marketDaoProvider, Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<OrderMarketTariffParamDao> marketTariffParamDaoProvider,
      Provider<TableVersionDao> tableVersionDaoProvider, Provider<UserSource> userSourceProvider) {
    this.marketNetworkProvider = marketNetworkProvider;
    this.tariffNetworkProvider = tariffNetworkProvider;
    this.databaseProvider = databaseProvider;
    this.marketDaoProvider = marketDaoProvider;
    this.tariffDaoProvider = tariffDaoProvider;
    this.marketTariffDaoProvider = marketTariffDaoProvider;
    this.marketTariffParamDaoProvider = marketTariffParamDaoProvider;
    this.tableVersionDaoProvider = tableVersionDaoProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public TariffController get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // and userSourceProvider is not touched until the controller exists; newInstance uses new, so
    // every get() returns a distinct controller.
    TariffController instance = newInstance(marketNetworkProvider.get(), tariffNetworkProvider.get(), databaseProvider.get(), marketDaoProvider.get(), tariffDaoProvider.get(), marketTariffDaoProvider.get(), marketTariffParamDaoProvider.get(), tableVersionDaoProvider.get());
    // The UserSource is set only after the constructor has returned, so TariffController's
    // constructor runs before this member is injected, and anything that needs it must run
    // afterwards.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the providers to the constructor; no provider is called
   * here.
   */
  public static TariffController_Factory create(
      Provider<OrderMarketNetwork> marketNetworkProvider,
      Provider<TariffNetwork> tariffNetworkProvider, Provider<AppDatabase> databaseProvider,
      Provider<OrderMarketDao> marketDaoProvider, Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<OrderMarketTariffParamDao> marketTariffParamDaoProvider,
      Provider<TableVersionDao> tableVersionDaoProvider, Provider<UserSource> userSourceProvider) {
    return new TariffController_Factory(marketNetworkProvider, tariffNetworkProvider, databaseProvider, marketDaoProvider, tariffDaoProvider, marketTariffDaoProvider, marketTariffParamDaoProvider, tableVersionDaoProvider, userSourceProvider);
  }

  /**
   * Takes resolved values rather than providers and performs no member injection, so a controller
   * built directly through this method has no UserSource set by this code.
   */
  public static TariffController newInstance(OrderMarketNetwork marketNetwork,
      TariffNetwork tariffNetwork, AppDatabase database, OrderMarketDao marketDao,
      OrderTariffDao tariffDao, OrderMarketTariffDao marketTariffDao,
      OrderMarketTariffParamDao marketTariffParamDao, TableVersionDao tableVersionDao) {
    return new TariffController(marketNetwork, tariffNetwork, database, marketDao, tariffDao, marketTariffDao, marketTariffParamDao, tableVersionDao);
  }
}
