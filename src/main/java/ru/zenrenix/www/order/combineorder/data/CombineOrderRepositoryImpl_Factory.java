/*
 * Builds a CombineOrderRepositoryImpl from twenty dependencies: an Android Context, location and
 * user sources, the order network source, preferences, four network clients, nine DAOs, and the
 * taximeter and alarm helpers. The constructor stores one provider per dependency. get() asks
 * every provider for a value, in the same order as the repository constructor's parameters, and
 * passes them all through newInstance. create is a static shorthand for the constructor, and
 * newInstance can be called on its own with ready-made objects. Nothing is cached, so each get()
 * makes a new repository.
 */
package ru.zenrenix.www.order.combineorder.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao;
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao;
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao;
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork;
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork;
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork;
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.alarm.AlarmDelegate;
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter;
import ru.zenrenix.www.order.core.domain.OrderNetworkSource;

public final class CombineOrderRepositoryImpl_Factory implements Factory<CombineOrderRepositoryImpl> {
  /**
   * Supplies the Android Context, which is the first argument both here and in the repository's
   * constructor; get() depends on that order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<OrderNetworkSource> orderNetworkSourceProvider;

  /**
   * The user source and app preference providers are read fourth and fifth by get(), right after
   * the order network source.
   */
  private final Provider<UserSource> userSourceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * The next four providers each supply one network client (parking, alarm, crew state,
   * taximeter), and they keep that order in every signature in this class.
   */
  private final Provider<ParkingNetwork> parkingNetworkProvider;

  private final Provider<AlarmNetwork> alarmNetworkProvider;

  private final Provider<CrewStateNetwork> crewStateNetworkProvider;

  private final Provider<TaximeterNetwork> taximeterNetworkProvider;

  /**
   * From here through the refuse-reason DAO, each provider supplies one DAO, nine in all, and
   * get() reads them in this order.
   */
  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider;

  /**
   * This field is named tariffDaoProvider although its type is OrderTariffDao, and the matching
   * parameter in newInstance is named tariffDao.
   */
  private final Provider<OrderTariffDao> tariffDaoProvider;

  private final Provider<LocaleSettingsDao> localeSettingsDaoProvider;

  private final Provider<AttributeDao> attributeDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  private final Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider;

  private final Provider<CrewStateDao> crewStateDaoProvider;

  private final Provider<RefuseReasonDao> refuseReasonDaoProvider;

  /**
   * The last two providers supply objects from the core presentation packages, the app taximeter
   * and the alarm delegate, which the repository receives alongside its data sources.
   */
  private final Provider<AppTaximeter> appTaximeterProvider;

  private final Provider<AlarmDelegate> alarmDelegateProvider;

  /**
   * Stores each provider without calling it, so no dependency is obtained until get() runs. This
   * argument list must stay in step with the field list and with create.
   */
  public CombineOrderRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<OrderNetworkSource> orderNetworkSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ParkingNetwork> parkingNetworkProvider,
      Provider<AlarmNetwork> alarmNetworkProvider,
      Provider<CrewStateNetwork> crewStateNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderTariffDao> tariffDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider,
      Provider<AttributeDao> attributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<CrewStateDao> crewStateDaoProvider,
      Provider<RefuseReasonDao> refuseReasonDaoProvider, Provider<AppTaximeter> appTaximeterProvider,
      Provider<AlarmDelegate> alarmDelegateProvider) {
    this.contextProvider = contextProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.orderNetworkSourceProvider = orderNetworkSourceProvider;
    this.userSourceProvider = userSourceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.parkingNetworkProvider = parkingNetworkProvider;
    this.alarmNetworkProvider = alarmNetworkProvider;
    this.crewStateNetworkProvider = crewStateNetworkProvider;
    this.taximeterNetworkProvider = taximeterNetworkProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.currentOrderAttributeDaoProvider = currentOrderAttributeDaoProvider;
    this.tariffDaoProvider = tariffDaoProvider;
    this.localeSettingsDaoProvider = localeSettingsDaoProvider;
    this.attributeDaoProvider = attributeDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
    this.currentCombineOrderPartDaoProvider = currentCombineOrderPartDaoProvider;
    this.crewStateDaoProvider = crewStateDaoProvider;
    this.refuseReasonDaoProvider = refuseReasonDaoProvider;
    this.appTaximeterProvider = appTaximeterProvider;
    this.alarmDelegateProvider = alarmDelegateProvider;
  }

  @Override
  public CombineOrderRepositoryImpl get() {
    // Calls get() on all twenty providers from left to right, anew on every call, so whatever each
    // provider returns at that moment goes into this repository, whether new or shared. If any
    // provider throws, the build stops before the repository constructor runs.
    return newInstance(contextProvider.get(), locationSourceProvider.get(), orderNetworkSourceProvider.get(), userSourceProvider.get(), appPreferenceProvider.get(), parkingNetworkProvider.get(), alarmNetworkProvider.get(), crewStateNetworkProvider.get(), taximeterNetworkProvider.get(), currentOrderDaoProvider.get(), currentOrderAttributeDaoProvider.get(), tariffDaoProvider.get(), localeSettingsDaoProvider.get(), attributeDaoProvider.get(), orderSettingsDaoProvider.get(), currentCombineOrderPartDaoProvider.get(), crewStateDaoProvider.get(), refuseReasonDaoProvider.get(), appTaximeterProvider.get(), alarmDelegateProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same parameters in the same order. It adds no
   * checks and calls no provider.
   */
  public static CombineOrderRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<OrderNetworkSource> orderNetworkSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ParkingNetwork> parkingNetworkProvider,
      Provider<AlarmNetwork> alarmNetworkProvider,
      Provider<CrewStateNetwork> crewStateNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderTariffDao> tariffDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider,
      Provider<AttributeDao> attributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<CrewStateDao> crewStateDaoProvider,
      Provider<RefuseReasonDao> refuseReasonDaoProvider, Provider<AppTaximeter> appTaximeterProvider,
      Provider<AlarmDelegate> alarmDelegateProvider) {
    return new CombineOrderRepositoryImpl_Factory(contextProvider, locationSourceProvider, orderNetworkSourceProvider, userSourceProvider, appPreferenceProvider, parkingNetworkProvider, alarmNetworkProvider, crewStateNetworkProvider, taximeterNetworkProvider, currentOrderDaoProvider, currentOrderAttributeDaoProvider, tariffDaoProvider, localeSettingsDaoProvider, attributeDaoProvider, orderSettingsDaoProvider, currentCombineOrderPartDaoProvider, crewStateDaoProvider, refuseReasonDaoProvider, appTaximeterProvider, alarmDelegateProvider);
  }

  /**
   * Builds the repository straight from finished objects, without the providers. A caller can use
   * it with hand-picked dependencies, as long as they come in constructor order.
   */
  public static CombineOrderRepositoryImpl newInstance(Context context,
      LocationSource locationSource, OrderNetworkSource orderNetworkSource, UserSource userSource,
      AppPreference appPreference, ParkingNetwork parkingNetwork, AlarmNetwork alarmNetwork,
      CrewStateNetwork crewStateNetwork, TaximeterNetwork taximeterNetwork,
      CurrentOrderDao currentOrderDao, CurrentOrderAttributeDao currentOrderAttributeDao,
      OrderTariffDao tariffDao, LocaleSettingsDao localeSettingsDao, AttributeDao attributeDao,
      OrderSettingsDao orderSettingsDao, CurrentCombineOrderPartDao currentCombineOrderPartDao,
      CrewStateDao crewStateDao, RefuseReasonDao refuseReasonDao, AppTaximeter appTaximeter,
      AlarmDelegate alarmDelegate) {
    // Passes the twenty arguments through unchanged and in the same order. Nothing here checks for
    // null, so a null argument reaches the repository constructor as it is.
    return new CombineOrderRepositoryImpl(context, locationSource, orderNetworkSource, userSource, appPreference, parkingNetwork, alarmNetwork, crewStateNetwork, taximeterNetwork, currentOrderDao, currentOrderAttributeDao, tariffDao, localeSettingsDao, attributeDao, orderSettingsDao, currentCombineOrderPartDao, crewStateDao, refuseReasonDao, appTaximeter, alarmDelegate);
  }
}
