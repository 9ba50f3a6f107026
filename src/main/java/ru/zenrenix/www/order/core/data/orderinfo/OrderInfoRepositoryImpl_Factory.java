/*
 * Builds OrderInfoRepositoryImpl instances for a Dagger object graph from fifteen Provider
 * references: one order network, one parking network, one UserSource and twelve DAOs. create
 * stores the providers in a new factory without resolving them. Each get() asks every provider for
 * a value and hands the fifteen results to newInstance, which calls the repository constructor.
 * Unlike the tariff controller factory, no member injection follows, because the UserSource is an
 * ordinary constructor argument here.
 */
package ru.zenrenix.www.order.core.data.orderinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.ClientDao;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao;
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao;
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao;
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao;
import ru.zenrenix.www.core.data.network.order.OrderNetwork;
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;

/**
 * The fields are set once in the constructor and never reassigned, so a factory built by create
 * keeps the same fifteen providers for its whole life.
 */
public final class OrderInfoRepositoryImpl_Factory implements Factory<OrderInfoRepositoryImpl> {
  /**
   * Fifteen providers, each kept in the same position as the matching repository constructor
   * parameter; every type is distinct, so a misordered argument fails to compile.
   */
  private final Provider<OrderNetwork> orderNetworkProvider;

  private final Provider<ParkingNetwork> parkingNetworkProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<OrderTariffDao> tariffDaoProvider;

  private final Provider<OrderMarketTariffDao> marketTariffDaoProvider;

  private final Provider<ChatClientDao> chatClientDaoProvider;

  private final Provider<AttributeDao> attributeDaoProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  private final Provider<LocaleSettingsDao> localeSettingsDaoProvider;

  private final Provider<SpecialEquipmentTypeDao> specialEquipmentTypeDaoProvider;

  private final Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider;

  private final Provider<OrderMarketDao> orderMarketDaoProvider;

  private final Provider<ClientDao> clientDaoProvider;

  /**
   * Stores the references only; nothing is fetched until get(), so a provider whose value fails to
   * build fails at get() time, not here.
   */
  public OrderInfoRepositoryImpl_Factory(Provider<OrderNetwork> orderNetworkProvider,
      Provider<ParkingNetwork> parkingNetworkProvider, Provider<UserSource> userSourceProvider,
      Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<ChatClientDao> chatClientDaoProvider, Provider<AttributeDao> attributeDaoProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider,
      Provider<SpecialEquipmentTypeDao> specialEquipmentTypeDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<OrderMarketDao> orderMarketDaoProvider, Provider<ClientDao> clientDaoProvider) {
    this.orderNetworkProvider = orderNetworkProvider;
    this.parkingNetworkProvider = parkingNetworkProvider;
    this.userSourceProvider = userSourceProvider;
    this.tariffDaoProvider = tariffDaoProvider;
    this.marketTariffDaoProvider = marketTariffDaoProvider;
    this.chatClientDaoProvider = chatClientDaoProvider;
    this.attributeDaoProvider = attributeDaoProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.currentOrderAttributeDaoProvider = currentOrderAttributeDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
    this.localeSettingsDaoProvider = localeSettingsDaoProvider;
    this.specialEquipmentTypeDaoProvider = specialEquipmentTypeDaoProvider;
    this.currentCombineOrderPartDaoProvider = currentCombineOrderPartDaoProvider;
    this.orderMarketDaoProvider = orderMarketDaoProvider;
    this.clientDaoProvider = clientDaoProvider;
  }

  @Override
  public OrderInfoRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // from orderNetworkProvider to clientDaoProvider. If one throws, the remaining providers are
    // not called and no repository is built. Because newInstance always calls new, two calls to
    // get() return two separate repositories, even when the providers hand back shared objects.
    return newInstance(orderNetworkProvider.get(), parkingNetworkProvider.get(), userSourceProvider.get(), tariffDaoProvider.get(), marketTariffDaoProvider.get(), chatClientDaoProvider.get(), attributeDaoProvider.get(), currentOrderDaoProvider.get(), currentOrderAttributeDaoProvider.get(), orderSettingsDaoProvider.get(), localeSettingsDaoProvider.get(), specialEquipmentTypeDaoProvider.get(), currentCombineOrderPartDaoProvider.get(), orderMarketDaoProvider.get(), clientDaoProvider.get());
  }

  /**
   * Static entry point that only forwards the fifteen providers unchanged to the constructor and
   * resolves none of them.
   */
  public static OrderInfoRepositoryImpl_Factory create(
      Provider<OrderNetwork> orderNetworkProvider,
      Provider<ParkingNetwork> parkingNetworkProvider, Provider<UserSource> userSourceProvider,
      Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<ChatClientDao> chatClientDaoProvider, Provider<AttributeDao> attributeDaoProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider,
      Provider<SpecialEquipmentTypeDao> specialEquipmentTypeDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<OrderMarketDao> orderMarketDaoProvider, Provider<ClientDao> clientDaoProvider) {
    return new OrderInfoRepositoryImpl_Factory(orderNetworkProvider, parkingNetworkProvider, userSourceProvider, tariffDaoProvider, marketTariffDaoProvider, chatClientDaoProvider, attributeDaoProvider, currentOrderDaoProvider, currentOrderAttributeDaoProvider, orderSettingsDaoProvider, localeSettingsDaoProvider, specialEquipmentTypeDaoProvider, currentCombineOrderPartDaoProvider, orderMarketDaoProvider, clientDaoProvider);
  }

  /**
   * Takes already-resolved values instead of providers, for a caller that holds the dependencies
   * directly. It builds the repository the same way get() does, since get() delegates here.
   */
  public static OrderInfoRepositoryImpl newInstance(OrderNetwork orderNetwork,
      ParkingNetwork parkingNetwork, UserSource userSource, OrderTariffDao tariffDao,
      OrderMarketTariffDao marketTariffDao, ChatClientDao chatClientDao, AttributeDao attributeDao,
      CurrentOrderDao currentOrderDao, CurrentOrderAttributeDao currentOrderAttributeDao,
      OrderSettingsDao orderSettingsDao, LocaleSettingsDao localeSettingsDao,
      SpecialEquipmentTypeDao specialEquipmentTypeDao,
      CurrentCombineOrderPartDao currentCombineOrderPartDao, OrderMarketDao orderMarketDao,
      ClientDao clientDao) {
    // Arguments are passed positionally in the same order as the parameters above, so adding or
    // reordering a repository constructor parameter means changing the fields, the constructor,
    // create, get and this call together.
    return new OrderInfoRepositoryImpl(orderNetwork, parkingNetwork, userSource, tariffDao, marketTariffDao, chatClientDao, attributeDao, currentOrderDao, currentOrderAttributeDao, orderSettingsDao, localeSettingsDao, specialEquipmentTypeDao, currentCombineOrderPartDao, orderMarketDao, clientDao);
  }
}
