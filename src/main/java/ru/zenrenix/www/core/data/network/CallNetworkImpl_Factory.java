/*
 * Dagger factory for CallNetworkImpl. get() obtains a Network from its provider on every call and
 * constructs a new CallNetworkImpl through newInstance.
 */
package ru.zenrenix.www.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;

public final class CallNetworkImpl_Factory implements Factory<CallNetworkImpl> {
  private final Provider<Network> networkProvider;

  public CallNetworkImpl_Factory(Provider<Network> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public CallNetworkImpl get() {
    return newInstance(networkProvider.get());
  }

  public static CallNetworkImpl_Factory create(Provider<Network> networkProvider) {
    return new CallNetworkImpl_Factory(networkProvider);
  }

  public static CallNetworkImpl newInstance(Network network) {
    return new CallNetworkImpl(network);
  }
}
