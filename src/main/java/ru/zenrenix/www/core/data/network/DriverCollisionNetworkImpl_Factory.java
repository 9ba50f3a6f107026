/*
 * Builds DriverCollisionNetworkImpl for Dagger from two providers, one for Network and one for
 * AppPreference. create holds them; get() resolves both on each call and hands them to
 * newInstance.
 */
package ru.zenrenix.www.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class DriverCollisionNetworkImpl_Factory implements Factory<DriverCollisionNetworkImpl> {
  private final Provider<Network> networkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public DriverCollisionNetworkImpl_Factory(Provider<Network> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.networkProvider = networkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public DriverCollisionNetworkImpl get() {
    // Network is resolved before AppPreference, matching the constructor's parameter order;
    // whether either instance is shared depends on the providers' scoping.
    return newInstance(networkProvider.get(), appPreferenceProvider.get());
  }

  public static DriverCollisionNetworkImpl_Factory create(Provider<Network> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new DriverCollisionNetworkImpl_Factory(networkProvider, appPreferenceProvider);
  }

  public static DriverCollisionNetworkImpl newInstance(Network network,
      AppPreference appPreference) {
    return new DriverCollisionNetworkImpl(network, appPreference);
  }
}
