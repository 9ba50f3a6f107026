/*
 * Assembles a MainActivityRepositoryImpl for Dagger from fifteen dependencies: a location source,
 * three order-related DAOs, a user source, preferences and nine network clients. create() captures
 * one Provider per dependency, get() resolves all of them and passes the results to newInstance(),
 * and newInstance() forwards them unchanged to the repository constructor. Unlike the location
 * controller factory, there is no member-injection step, so the constructor alone configures the
 * repository. The factory keeps no state beyond the providers and does not cache the repository it
 * returns.
 */
package ru.zenrenix.www.mainactivity.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork;
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork;
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork;
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork;
import ru.zenrenix.www.core.data.network.order.OrderNetwork;
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork;
import ru.zenrenix.www.core.data.network.polls.PollsNetwork;
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork;
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.data.usersource.UserSource;

public final class MainActivityRepositoryImpl_Factory implements Factory<MainActivityRepositoryImpl> {
  /**
   * Each field pairs with exactly one constructor parameter of the repository. The fields are
   * final and set once, so a factory instance always resolves the same fifteen providers.
   */
  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<OrderNetwork> orderNetworkProvider;

  private final Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider;

  private final Provider<ShiftNetwork> shiftNetworkProvider;

  private final Provider<DriverBlockNetwork> driverBlockNetworkProvider;

  private final Provider<AuthorizationNetwork> authorizationNetworkProvider;

  private final Provider<AuctionNetwork> auctionNetworkProvider;

  private final Provider<PollsNetwork> pollsNetworkProvider;

  private final Provider<CarAttributeNetwork> carAttributeNetworkProvider;

  private final Provider<TaximeterNetwork> taximeterNetworkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider;

  /**
   * The parameter order here fixes the order in which create() must pass providers. All fifteen
   * types differ, so swapping a pair fails to compile instead of silently mixing dependencies.
   */
  public MainActivityRepositoryImpl_Factory(Provider<LocationSource> locationSourceProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<UserSource> userSourceProvider, Provider<OrderNetwork> orderNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AuthorizationNetwork> authorizationNetworkProvider,
      Provider<AuctionNetwork> auctionNetworkProvider,
      Provider<PollsNetwork> pollsNetworkProvider,
      Provider<CarAttributeNetwork> carAttributeNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
    this.userSourceProvider = userSourceProvider;
    this.orderNetworkProvider = orderNetworkProvider;
    this.photoInspectionNetworkProvider = photoInspectionNetworkProvider;
    this.shiftNetworkProvider = shiftNetworkProvider;
    this.driverBlockNetworkProvider = driverBlockNetworkProvider;
    this.authorizationNetworkProvider = authorizationNetworkProvider;
    this.auctionNetworkProvider = auctionNetworkProvider;
    this.pollsNetworkProvider = pollsNetworkProvider;
    this.carAttributeNetworkProvider = carAttributeNetworkProvider;
    this.taximeterNetworkProvider = taximeterNetworkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.currentCombineOrderPartDaoProvider = currentCombineOrderPartDaoProvider;
  }

  @Override
  public MainActivityRepositoryImpl get() {
    // All fifteen providers are asked on every call, left to right. If any provider throws, no
    // repository is built and the exception propagates out of get().
    return newInstance(locationSourceProvider.get(), currentOrderDaoProvider.get(), orderSettingsDaoProvider.get(), userSourceProvider.get(), orderNetworkProvider.get(), photoInspectionNetworkProvider.get(), shiftNetworkProvider.get(), driverBlockNetworkProvider.get(), authorizationNetworkProvider.get(), auctionNetworkProvider.get(), pollsNetworkProvider.get(), carAttributeNetworkProvider.get(), taximeterNetworkProvider.get(), appPreferenceProvider.get(), currentCombineOrderPartDaoProvider.get());
  }

  /**
   * This is the static entry point used instead of the constructor. It adds no checks, so a null
   * provider is stored as given and fails only when get() calls it.
   */
  public static MainActivityRepositoryImpl_Factory create(
      Provider<LocationSource> locationSourceProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<UserSource> userSourceProvider, Provider<OrderNetwork> orderNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AuthorizationNetwork> authorizationNetworkProvider,
      Provider<AuctionNetwork> auctionNetworkProvider,
      Provider<PollsNetwork> pollsNetworkProvider,
      Provider<CarAttributeNetwork> carAttributeNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider) {
    return new MainActivityRepositoryImpl_Factory(locationSourceProvider, currentOrderDaoProvider, orderSettingsDaoProvider, userSourceProvider, orderNetworkProvider, photoInspectionNetworkProvider, shiftNetworkProvider, driverBlockNetworkProvider, authorizationNetworkProvider, auctionNetworkProvider, pollsNetworkProvider, carAttributeNetworkProvider, taximeterNetworkProvider, appPreferenceProvider, currentCombineOrderPartDaoProvider);
  }

  /**
   * Builds a repository directly from already-resolved dependencies, for use where providers are
   * not wanted. The repository needs no member injection, so this gives the same kind of object
   * get() would for the same inputs.
   */
  public static MainActivityRepositoryImpl newInstance(LocationSource locationSource,
      CurrentOrderDao currentOrderDao, OrderSettingsDao orderSettingsDao,
      UserSource userSource, OrderNetwork orderNetwork,
      PhotoInspectionNetwork photoInspectionNetwork, ShiftNetwork shiftNetwork,
      DriverBlockNetwork driverBlockNetwork, AuthorizationNetwork authorizationNetwork,
      AuctionNetwork auctionNetwork, PollsNetwork pollsNetwork,
      CarAttributeNetwork carAttributeNetwork, TaximeterNetwork taximeterNetwork,
      AppPreference appPreference, CurrentCombineOrderPartDao currentCombineOrderPartDao) {
    // The arguments go through in the exact order of the parameter list, matching the repository
    // constructor position for position.
    return new MainActivityRepositoryImpl(locationSource, currentOrderDao, orderSettingsDao, userSource, orderNetwork, photoInspectionNetwork, shiftNetwork, driverBlockNetwork, authorizationNetwork, auctionNetwork, pollsNetwork, carAttributeNetwork, taximeterNetwork, appPreference, currentCombineOrderPartDao);
  }
}
