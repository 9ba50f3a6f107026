/*
 * Builds OrderNetworkImpl objects for dependency injection: create wraps two providers in a
 * factory, get pulls a Network and an AppPreference from them, and newInstance passes both to the
 * constructor. Each get call constructs a new OrderNetworkImpl. Whether the Network and
 * preferences are shared between instances depends on how their providers are scoped.
 */
package ru.zenrenix.www.core.data.network.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class OrderNetworkImpl_Factory implements Factory<OrderNetworkImpl> {
  private final Provider<Network> networkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public OrderNetworkImpl_Factory(Provider<Network> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.networkProvider = networkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public OrderNetworkImpl get() {
    return newInstance(networkProvider.get(), appPreferenceProvider.get());
  }

  public static OrderNetworkImpl_Factory create(Provider<Network> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new OrderNetworkImpl_Factory(networkProvider, appPreferenceProvider);
  }

  public static OrderNetworkImpl newInstance(Network network, AppPreference appPreference) {
    return new OrderNetworkImpl(network, appPreference);
  }
}
