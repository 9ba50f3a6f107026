/*
 * Builds MeetingLogoRepositoryImpl objects for Dagger from seven Provider handles: two network
 * sources, a media store provider, a user source and three order DAOs. The constructor only stores
 * the providers, so no dependency is resolved until get() runs. get() then pulls one value from
 * each provider and passes them through newInstance to the repository constructor. create takes
 * the same seven providers, and newInstance lets code that already holds resolved objects build
 * the repository directly.
 */
package ru.zenrenix.www.order.meetinglogo.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.network.logo.LogoNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.file.MediaStoreProvider;

public final class MeetingLogoRepositoryImpl_Factory implements Factory<MeetingLogoRepositoryImpl> {
  /**
   * Each field holds a Provider rather than a value, so creating each dependency is put off until
   * get() is called.
   */
  private final Provider<LogoNetwork> logoNetworkProvider;

  private final Provider<DriverInfoNetwork> driverInfoNetworkProvider;

  private final Provider<MediaStoreProvider> mediaStoreProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  public MeetingLogoRepositoryImpl_Factory(Provider<LogoNetwork> logoNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<MediaStoreProvider> mediaStoreProvider, Provider<UserSource> userSourceProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider) {
    this.logoNetworkProvider = logoNetworkProvider;
    this.driverInfoNetworkProvider = driverInfoNetworkProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.userSourceProvider = userSourceProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.currentOrderAttributeDaoProvider = currentOrderAttributeDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
  }

  @Override
  public MeetingLogoRepositoryImpl get() {
    // Every call resolves all seven providers again and constructs a new repository; the
    // dependencies passed in are whatever each provider returns at that moment.
    return newInstance(logoNetworkProvider.get(), driverInfoNetworkProvider.get(), mediaStoreProvider.get(), userSourceProvider.get(), currentOrderDaoProvider.get(), currentOrderAttributeDaoProvider.get(), orderSettingsDaoProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static MeetingLogoRepositoryImpl_Factory create(
      Provider<LogoNetwork> logoNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<MediaStoreProvider> mediaStoreProvider, Provider<UserSource> userSourceProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider) {
    return new MeetingLogoRepositoryImpl_Factory(logoNetworkProvider, driverInfoNetworkProvider, mediaStoreProvider, userSourceProvider, currentOrderDaoProvider, currentOrderAttributeDaoProvider, orderSettingsDaoProvider);
  }

  /**
   * Arguments are passed by position, so their order here must follow the repository constructor's
   * parameter list exactly.
   */
  public static MeetingLogoRepositoryImpl newInstance(LogoNetwork logoNetwork,
      DriverInfoNetwork driverInfoNetwork, MediaStoreProvider mediaStoreProvider,
      UserSource userSource, CurrentOrderDao currentOrderDao,
      CurrentOrderAttributeDao currentOrderAttributeDao, OrderSettingsDao orderSettingsDao) {
    return new MeetingLogoRepositoryImpl(logoNetwork, driverInfoNetwork, mediaStoreProvider, userSource, currentOrderDao, currentOrderAttributeDao, orderSettingsDao);
  }
}
