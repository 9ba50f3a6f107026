/*
 * Dagger MembersInjector that fills the five injected fields of HandSumFragment from providers.
 * Each injectMembers call asks every provider for a value through get(), so whether the same
 * object is shared is up to the providers. The static inject methods each assign one field and can
 * also be called on their own.
 */
package ru.zenrenix.www.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;

/**
 * It holds one provider for each of the fragment's injected fields.
 */
public final class HandSumFragment_MembersInjector implements MembersInjector<HandSumFragment> {
  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<MapNavigatorDelegate> mapNavigatorProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<OrderSettingsDao> orderSettingsDaoProvider;

  /**
   * It only stores the providers and calls none of them until injectMembers runs.
   */
  public HandSumFragment_MembersInjector(Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<MapNavigatorDelegate> mapNavigatorProvider,
      Provider<UserSource> userSourceProvider, Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider) {
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.userSourceProvider = userSourceProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.orderSettingsDaoProvider = orderSettingsDaoProvider;
  }

  /**
   * A factory that does the same as the constructor, for callers that use the static create form.
   */
  public static MembersInjector<HandSumFragment> create(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<MapNavigatorDelegate> mapNavigatorProvider,
      Provider<UserSource> userSourceProvider, Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<OrderSettingsDao> orderSettingsDaoProvider) {
    return new HandSumFragment_MembersInjector(mainActivityRouterProvider, mapNavigatorProvider, userSourceProvider, currentOrderDaoProvider, orderSettingsDaoProvider);
  }

  /**
   * The fields are assigned in the order they are declared in the fragment. A provider that fails
   * stops the remaining assignments.
   */
  @Override
  public void injectMembers(HandSumFragment instance) {
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectMapNavigator(instance, mapNavigatorProvider.get());
    injectUserSource(instance, userSourceProvider.get());
    injectCurrentOrderDao(instance, currentOrderDaoProvider.get());
    injectOrderSettingsDao(instance, orderSettingsDaoProvider.get());
  }

  /**
   * The assignment compiles because the target field is package-private and this class is in the
   * same package.
   */
  public static void injectMainActivityRouter(HandSumFragment instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  public static void injectMapNavigator(HandSumFragment instance, MapNavigatorDelegate mapNavigator) {
    instance.mapNavigator = mapNavigator;
  }

  public static void injectUserSource(HandSumFragment instance, UserSource userSource) {
    instance.userSource = userSource;
  }

  public static void injectCurrentOrderDao(HandSumFragment instance,
      CurrentOrderDao currentOrderDao) {
    instance.currentOrderDao = currentOrderDao;
  }

  public static void injectOrderSettingsDao(HandSumFragment instance,
      OrderSettingsDao orderSettingsDao) {
    instance.orderSettingsDao = orderSettingsDao;
  }
}
