/*
 * Builds OrderController instances for Dagger's dependency graph. The factory keeps sixteen
 * providers and resolves none of them until get() runs. get() pulls fifteen values in the
 * constructor's parameter order and builds the controller through newInstance. Only afterwards
 * does it set the UserSource through the base controller's members injector. create() and
 * newInstance() are static entry points: create() wraps providers into a factory, and
 * newInstance() builds a controller from ready values with no providers and no UserSource step.
 */
package ru.zenrenix.www.order.controller.order;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.ClientDao;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao;
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao;
import ru.zenrenix.www.core.data.network.chat.ChatNetwork;
import ru.zenrenix.www.core.data.network.order.OrderNetwork;
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter;

/**
 * Dagger's Factory is itself a Provider, so this object can stand wherever a
 * Provider<OrderController> is expected. Each get() call yields a newly constructed controller,
 * because newInstance always uses new.
 */
public final class OrderController_Factory implements Factory<OrderController> {
  /**
   * Providers are kept unresolved here. Each one is asked for a value once per get() call, so
   * whether controllers share a dependency depends on what that provider returns, not on this
   * factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrderNetwork> orderNetworkProvider;

  private final Provider<OrderSettingsNetwork> orderSettingsNetworkProvider;

  private final Provider<ChatNetwork> chatNetworkProvider;

  private final Provider<OrderTariffDao> tariffDaoProvider;

  private final Provider<OrderMarketTariffDao> marketTariffDaoProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider;

  private final Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider;

  private final Provider<AttributeDao> attributeDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  private final Provider<LocaleSettingsDao> localeSettingsDaoProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<AppTaximeter> appTaximeterProvider;

  private final Provider<MediaWrapper> mediaWrapperProvider;

  /**
   * This is the only provider not passed to the constructor. Its value is set on the finished
   * controller as a member, so OrderController's constructor is not given a UserSource by this
   * factory.
   */
  private final Provider<UserSource> userSourceProvider;

  /**
   * The providers are stored as given, with no null checks. A null provider shows up as a
   * NullPointerException only when get() dereferences it, not at construction time.
   */
  public OrderController_Factory(Provider<Context> contextProvider,
      Provider<OrderNetwork> orderNetworkProvider,
      Provider<OrderSettingsNetwork> orderSettingsNetworkProvider,
      Provider<ChatNetwork> chatNetworkProvider, Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<AttributeDao> attributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider, Provider<ClientDao> clientDaoProvider,
      Provider<AppTaximeter> appTaximeterProvider, Provider<MediaWrapper> mediaWrapperProvider,
      Provider<UserSource> userSourceProvider) {
    this.contextProvider = contextProvider;
    this.orderNetworkProvider = orderNetworkProvider;
    this.orderSettingsNetworkProvider = orderSettingsNetworkProvider;
    this.chatNetworkProvider = chatNetworkProvider;
    this.tariffDaoProvider = tariffDaoProvider;
    this.marketTariffDaoProvider = marketTariffDaoProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.currentOrderAttributeDaoProvider = currentOrderAttributeDaoProvider;
    this.currentCombineOrderPartDaoProvider = currentCombineOrderPartDaoProvider;
    this.attributeDaoProvider = attributeDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
    this.localeSettingsDaoProvider = localeSettingsDaoProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.appTaximeterProvider = appTaximeterProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public OrderController get() {
    // Java evaluates arguments left to right, so the fifteen providers are resolved in constructor
    // order, from contextProvider through mediaWrapperProvider. All fifteen parameter types
    // differ, so each type fixes its slot, and reordering here without reordering newInstance
    // fails to compile.
    OrderController instance = newInstance(contextProvider.get(), orderNetworkProvider.get(), orderSettingsNetworkProvider.get(), chatNetworkProvider.get(), tariffDaoProvider.get(), marketTariffDaoProvider.get(), currentOrderDaoProvider.get(), currentOrderAttributeDaoProvider.get(), currentCombineOrderPartDaoProvider.get(), attributeDaoProvider.get(), orderSettingsDaoProvider.get(), localeSettingsDaoProvider.get(), clientDaoProvider.get(), appTaximeterProvider.get(), mediaWrapperProvider.get());
    // Member injection runs after construction, so the UserSource provider is resolved last. Of
    // the sixteen providers, fifteen feed the constructor and this one fills the member handled by
    // BaseSimpleController_MembersInjector.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  /**
   * This static entry point only forwards the sixteen providers, in the same order, to the
   * constructor. It resolves nothing and adds no checks, so a bad provider still fails only at
   * get().
   */
  public static OrderController_Factory create(Provider<Context> contextProvider,
      Provider<OrderNetwork> orderNetworkProvider,
      Provider<OrderSettingsNetwork> orderSettingsNetworkProvider,
      Provider<ChatNetwork> chatNetworkProvider, Provider<OrderTariffDao> tariffDaoProvider,
      Provider<OrderMarketTariffDao> marketTariffDaoProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<CurrentOrderAttributeDao> currentOrderAttributeDaoProvider,
      Provider<CurrentCombineOrderPartDao> currentCombineOrderPartDaoProvider,
      Provider<AttributeDao> attributeDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider,
      Provider<LocaleSettingsDao> localeSettingsDaoProvider, Provider<ClientDao> clientDaoProvider,
      Provider<AppTaximeter> appTaximeterProvider, Provider<MediaWrapper> mediaWrapperProvider,
      Provider<UserSource> userSourceProvider) {
    return new OrderController_Factory(contextProvider, orderNetworkProvider, orderSettingsNetworkProvider, chatNetworkProvider, tariffDaoProvider, marketTariffDaoProvider, currentOrderDaoProvider, currentOrderAttributeDaoProvider, currentCombineOrderPartDaoProvider, attributeDaoProvider, orderSettingsDaoProvider, localeSettingsDaoProvider, clientDaoProvider, appTaximeterProvider, mediaWrapperProvider, userSourceProvider);
  }

  /**
   * Builds a controller straight from values, with no providers involved. It takes fifteen
   * arguments and does not inject a UserSource. get() adds that step, so a direct caller who needs
   * it must call BaseSimpleController_MembersInjector.injectUserSource on the result.
   */
  public static OrderController newInstance(Context context, OrderNetwork orderNetwork,
      OrderSettingsNetwork orderSettingsNetwork, ChatNetwork chatNetwork,
      OrderTariffDao tariffDao, OrderMarketTariffDao marketTariffDao,
      CurrentOrderDao currentOrderDao, CurrentOrderAttributeDao currentOrderAttributeDao,
      CurrentCombineOrderPartDao currentCombineOrderPartDao, AttributeDao attributeDao,
      OrderSettingsDao orderSettingsDao, LocaleSettingsDao localeSettingsDao, ClientDao clientDao,
      AppTaximeter appTaximeter, MediaWrapper mediaWrapper) {
    return new OrderController(context, orderNetwork, orderSettingsNetwork, chatNetwork, tariffDao, marketTariffDao, currentOrderDao, currentOrderAttributeDao, currentCombineOrderPartDao, attributeDao, orderSettingsDao, localeSettingsDao, clientDao, appTaximeter, mediaWrapper);
  }
}
