/*
 * Supplies MainMenuRepositoryImpl through the injection Factory interface. The constructor, or the
 * equivalent static create(), stores twenty-eight providers: an Android context, local DAOs,
 * network clients, preferences, a user source, a legacy order source and a taximeter. Each get()
 * resolves every provider once and hands the results to newInstance in constructor order.
 * newInstance builds the repository directly from dependencies that are already resolved. The
 * factory holds nothing but the providers and never caches a built repository.
 */
package ru.zenrenix.www.menu.mainmenu.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao;
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao;
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao;
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao;
import ru.zenrenix.www.core.data.network.account.AccountNetwork;
import ru.zenrenix.www.core.data.network.call.CallNetwork;
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork;
import ru.zenrenix.www.core.data.network.carreservation.CarReservationNetwork;
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork;
import ru.zenrenix.www.core.data.network.distancedetermination.DistanceDeterminationNetwork;
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.network.driverpriority.DriverPriorityNetwork;
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork;
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork;
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork;
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork;
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork;
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork;
import ru.zenrenix.www.core.data.orderlegacy.OrderSourceLegacy;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter;

/**
 * Fields, constructor parameters, create() arguments, get() calls and newInstance parameters all
 * follow the same order as the repository's constructor. Adding or removing a dependency means
 * changing all five places at the same position.
 */
public final class MainMenuRepositoryImpl_Factory implements Factory<MainMenuRepositoryImpl> {
  /**
   * The repository receives whichever Context the graph binds to this type. Nothing here narrows
   * it to an application or activity context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Crew state, order filters, photo inspection and waybills each come with both a DAO and a
   * network client. The repository therefore gets a local and a remote source for each of these,
   * and how it reconciles them is decided inside the repository.
   */
  private final Provider<CrewStateDao> crewStateDaoProvider;

  private final Provider<CrewStateNetwork> crewStateNetworkProvider;

  private final Provider<ShiftNetwork> shiftNetworkProvider;

  private final Provider<DriverPriorityNetwork> driverPriorityNetworkProvider;

  private final Provider<DriverInfoNetwork> driverInfoNetworkProvider;

  private final Provider<AccountNetwork> accountNetworkProvider;

  private final Provider<CallNetwork> callNetworkProvider;

  private final Provider<OrderSourceLegacy> orderSourceLegacyProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<CarReservationNetwork> carReservationNetworkProvider;

  private final Provider<CarAttributeNetwork> carAttributeNetworkProvider;

  /**
   * The field and parameter are named taximeter although the type is AppTaximeter. The name is
   * kept the same across the constructor, get(), create() and newInstance.
   */
  private final Provider<AppTaximeter> taximeterProvider;

  private final Provider<OrderDistribsNetwork> orderDistribNetworkProvider;

  /**
   * The order-filter network provider and filtersDaoProvider sit next to each other but hold
   * different types, OrderFiltersNetwork and OrderFiltersDao.
   */
  private final Provider<OrderFiltersNetwork> orderFilterNetworkProvider;

  private final Provider<OrderFiltersDao> filtersDaoProvider;

  private final Provider<OrderHistoryNetwork> orderHistoryNetworkProvider;

  private final Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider;

  private final Provider<DriverBlockNetwork> driverBlockNetworkProvider;

  private final Provider<AttributeDao> attributeDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<PhotoInspectionDao> photoInspectionDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<ProfileRemotePhotoDao> profileRemotePhotoDaoProvider;

  /**
   * This field and waybillDaoProvider differ in the capital B of their names and in their types,
   * WaybillNetwork versus WaybillDao. Both are separate positions in every parameter list.
   */
  private final Provider<WaybillNetwork> wayBillNetworkProvider;

  private final Provider<DistanceDeterminationNetwork> distanceDeterminationNetworkProvider;

  private final Provider<WaybillDao> waybillDaoProvider;

  /**
   * Although named orderDao, this provider supplies CurrentOrderDao, and it is the last argument
   * everywhere.
   */
  private final Provider<CurrentOrderDao> orderDaoProvider;

  /**
   * All twenty-eight provider types are distinct, so putting two arguments in the wrong order here
   * or in create() is a compile error rather than silently miswired dependencies.
   */
  public MainMenuRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CrewStateDao> crewStateDaoProvider,
      Provider<CrewStateNetwork> crewStateNetworkProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverPriorityNetwork> driverPriorityNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<AccountNetwork> accountNetworkProvider, Provider<CallNetwork> callNetworkProvider,
      Provider<OrderSourceLegacy> orderSourceLegacyProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CarReservationNetwork> carReservationNetworkProvider,
      Provider<CarAttributeNetwork> carAttributeNetworkProvider,
      Provider<AppTaximeter> taximeterProvider,
      Provider<OrderDistribsNetwork> orderDistribNetworkProvider,
      Provider<OrderFiltersNetwork> orderFilterNetworkProvider,
      Provider<OrderFiltersDao> filtersDaoProvider,
      Provider<OrderHistoryNetwork> orderHistoryNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AttributeDao> attributeDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<PhotoInspectionDao> photoInspectionDaoProvider,
      Provider<UserSource> userSourceProvider,
      Provider<ProfileRemotePhotoDao> profileRemotePhotoDaoProvider,
      Provider<WaybillNetwork> wayBillNetworkProvider,
      Provider<DistanceDeterminationNetwork> distanceDeterminationNetworkProvider,
      Provider<WaybillDao> waybillDaoProvider, Provider<CurrentOrderDao> orderDaoProvider) {
    // The providers are stored without null checks. A null provider is not detected here and only
    // fails when get() calls it.
    this.contextProvider = contextProvider;
    this.crewStateDaoProvider = crewStateDaoProvider;
    this.crewStateNetworkProvider = crewStateNetworkProvider;
    this.shiftNetworkProvider = shiftNetworkProvider;
    this.driverPriorityNetworkProvider = driverPriorityNetworkProvider;
    this.driverInfoNetworkProvider = driverInfoNetworkProvider;
    this.accountNetworkProvider = accountNetworkProvider;
    this.callNetworkProvider = callNetworkProvider;
    this.orderSourceLegacyProvider = orderSourceLegacyProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.carReservationNetworkProvider = carReservationNetworkProvider;
    this.carAttributeNetworkProvider = carAttributeNetworkProvider;
    this.taximeterProvider = taximeterProvider;
    this.orderDistribNetworkProvider = orderDistribNetworkProvider;
    this.orderFilterNetworkProvider = orderFilterNetworkProvider;
    this.filtersDaoProvider = filtersDaoProvider;
    this.orderHistoryNetworkProvider = orderHistoryNetworkProvider;
    this.photoInspectionNetworkProvider = photoInspectionNetworkProvider;
    this.driverBlockNetworkProvider = driverBlockNetworkProvider;
    this.attributeDaoProvider = attributeDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.photoInspectionDaoProvider = photoInspectionDaoProvider;
    this.userSourceProvider = userSourceProvider;
    this.profileRemotePhotoDaoProvider = profileRemotePhotoDaoProvider;
    this.wayBillNetworkProvider = wayBillNetworkProvider;
    this.distanceDeterminationNetworkProvider = distanceDeterminationNetworkProvider;
    this.waybillDaoProvider = waybillDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
  }

  /**
   * Java evaluates arguments from left to right, so the providers are called in field order. If
   * one throws, for example the network provider in the fifth position, the providers after it are
   * not called and no repository is built.
   */
  @Override
  public MainMenuRepositoryImpl get() {
    return newInstance(contextProvider.get(), crewStateDaoProvider.get(), crewStateNetworkProvider.get(), shiftNetworkProvider.get(), driverPriorityNetworkProvider.get(), driverInfoNetworkProvider.get(), accountNetworkProvider.get(), callNetworkProvider.get(), orderSourceLegacyProvider.get(), appPreferenceProvider.get(), carReservationNetworkProvider.get(), carAttributeNetworkProvider.get(), taximeterProvider.get(), orderDistribNetworkProvider.get(), orderFilterNetworkProvider.get(), filtersDaoProvider.get(), orderHistoryNetworkProvider.get(), photoInspectionNetworkProvider.get(), driverBlockNetworkProvider.get(), attributeDaoProvider.get(), profileDaoProvider.get(), photoInspectionDaoProvider.get(), userSourceProvider.get(), profileRemotePhotoDaoProvider.get(), wayBillNetworkProvider.get(), distanceDeterminationNetworkProvider.get(), waybillDaoProvider.get(), orderDaoProvider.get());
  }

  /**
   * This is a static entry point with the same parameters as the constructor. It forwards them
   * unchanged, so both paths produce identical factories.
   */
  public static MainMenuRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CrewStateDao> crewStateDaoProvider,
      Provider<CrewStateNetwork> crewStateNetworkProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverPriorityNetwork> driverPriorityNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<AccountNetwork> accountNetworkProvider, Provider<CallNetwork> callNetworkProvider,
      Provider<OrderSourceLegacy> orderSourceLegacyProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CarReservationNetwork> carReservationNetworkProvider,
      Provider<CarAttributeNetwork> carAttributeNetworkProvider,
      Provider<AppTaximeter> taximeterProvider,
      Provider<OrderDistribsNetwork> orderDistribNetworkProvider,
      Provider<OrderFiltersNetwork> orderFilterNetworkProvider,
      Provider<OrderFiltersDao> filtersDaoProvider,
      Provider<OrderHistoryNetwork> orderHistoryNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AttributeDao> attributeDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<PhotoInspectionDao> photoInspectionDaoProvider,
      Provider<UserSource> userSourceProvider,
      Provider<ProfileRemotePhotoDao> profileRemotePhotoDaoProvider,
      Provider<WaybillNetwork> wayBillNetworkProvider,
      Provider<DistanceDeterminationNetwork> distanceDeterminationNetworkProvider,
      Provider<WaybillDao> waybillDaoProvider, Provider<CurrentOrderDao> orderDaoProvider) {
    return new MainMenuRepositoryImpl_Factory(contextProvider, crewStateDaoProvider, crewStateNetworkProvider, shiftNetworkProvider, driverPriorityNetworkProvider, driverInfoNetworkProvider, accountNetworkProvider, callNetworkProvider, orderSourceLegacyProvider, appPreferenceProvider, carReservationNetworkProvider, carAttributeNetworkProvider, taximeterProvider, orderDistribNetworkProvider, orderFilterNetworkProvider, filtersDaoProvider, orderHistoryNetworkProvider, photoInspectionNetworkProvider, driverBlockNetworkProvider, attributeDaoProvider, profileDaoProvider, photoInspectionDaoProvider, userSourceProvider, profileRemotePhotoDaoProvider, wayBillNetworkProvider, distanceDeterminationNetworkProvider, waybillDaoProvider, orderDaoProvider);
  }

  /**
   * This bypasses the providers entirely. Whatever values the caller passes, including ones that
   * are not shared with the rest of the graph, go straight into the repository constructor.
   */
  public static MainMenuRepositoryImpl newInstance(Context context, CrewStateDao crewStateDao,
      CrewStateNetwork crewStateNetwork, ShiftNetwork shiftNetwork,
      DriverPriorityNetwork driverPriorityNetwork, DriverInfoNetwork driverInfoNetwork,
      AccountNetwork accountNetwork, CallNetwork callNetwork, OrderSourceLegacy orderSourceLegacy,
      AppPreference appPreference, CarReservationNetwork carReservationNetwork,
      CarAttributeNetwork carAttributeNetwork, AppTaximeter taximeter,
      OrderDistribsNetwork orderDistribNetwork, OrderFiltersNetwork orderFilterNetwork,
      OrderFiltersDao filtersDao, OrderHistoryNetwork orderHistoryNetwork,
      PhotoInspectionNetwork photoInspectionNetwork, DriverBlockNetwork driverBlockNetwork,
      AttributeDao attributeDao, ProfileDao profileDao, PhotoInspectionDao photoInspectionDao,
      UserSource userSource, ProfileRemotePhotoDao profileRemotePhotoDao,
      WaybillNetwork wayBillNetwork, DistanceDeterminationNetwork distanceDeterminationNetwork,
      WaybillDao waybillDao, CurrentOrderDao orderDao) {
    // Each call creates a fresh repository. Any sharing of one instance has to come from scoping
    // outside this factory.
    return new MainMenuRepositoryImpl(context, crewStateDao, crewStateNetwork, shiftNetwork, driverPriorityNetwork, driverInfoNetwork, accountNetwork, callNetwork, orderSourceLegacy, appPreference, carReservationNetwork, carAttributeNetwork, taximeter, orderDistribNetwork, orderFilterNetwork, filtersDao, orderHistoryNetwork, photoInspectionNetwork, driverBlockNetwork, attributeDao, profileDao, photoInspectionDao, userSource, profileRemotePhotoDao, wayBillNetwork, distanceDeterminationNetwork, waybillDao, orderDao);
  }
}
