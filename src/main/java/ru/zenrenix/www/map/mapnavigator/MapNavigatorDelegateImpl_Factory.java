/*
 * Builds MapNavigatorDelegateImpl objects for dependency injection through the Factory interface.
 * The constructor or the equivalent static create() stores four providers, and each get() asks
 * every provider for a value and passes the four values to newInstance, in the order activity,
 * router, preference, network. newInstance also lets code that already holds those four values
 * build the delegate without any providers.
 */
package ru.zenrenix.www.map.mapnavigator;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.network.map.MapNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.presentation.navigation.RouterMediator;

public final class MapNavigatorDelegateImpl_Factory implements Factory<MapNavigatorDelegateImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<RouterMediator> routerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<MapNetwork> mapNetworkProvider;

  public MapNavigatorDelegateImpl_Factory(Provider<Activity> activityProvider,
      Provider<RouterMediator> routerProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<MapNetwork> mapNetworkProvider) {
    // No provider is checked for null here, so a null provider only fails later, when get() calls
    // it.
    this.activityProvider = activityProvider;
    this.routerProvider = routerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.mapNetworkProvider = mapNetworkProvider;
  }

  /**
   * Every call asks each provider again and returns a new delegate, so whether two delegates share
   * an Activity or a network client depends on how the providers themselves are scoped.
   */
  @Override
  public MapNavigatorDelegateImpl get() {
    return newInstance(activityProvider.get(), routerProvider.get(), appPreferenceProvider.get(), mapNetworkProvider.get());
  }

  public static MapNavigatorDelegateImpl_Factory create(Provider<Activity> activityProvider,
      Provider<RouterMediator> routerProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<MapNetwork> mapNetworkProvider) {
    return new MapNavigatorDelegateImpl_Factory(activityProvider, routerProvider, appPreferenceProvider, mapNetworkProvider);
  }

  public static MapNavigatorDelegateImpl newInstance(Activity activity, RouterMediator router,
      AppPreference appPreference, MapNetwork mapNetwork) {
    return new MapNavigatorDelegateImpl(activity, router, appPreference, mapNetwork);
  }
}
