/*
 * Dagger factory for ShiftNetworkImpl. Each get() fetches a Network from its provider and passes
 * it to newInstance, which constructs a new ShiftNetworkImpl.
 */
package ru.zenrenix.www.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;

public final class ShiftNetworkImpl_Factory implements Factory<ShiftNetworkImpl> {
  private final Provider<Network> networkProvider;

  public ShiftNetworkImpl_Factory(Provider<Network> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ShiftNetworkImpl get() {
    return newInstance(networkProvider.get());
  }

  public static ShiftNetworkImpl_Factory create(Provider<Network> networkProvider) {
    return new ShiftNetworkImpl_Factory(networkProvider);
  }

  public static ShiftNetworkImpl newInstance(Network network) {
    return new ShiftNetworkImpl(network);
  }
}
