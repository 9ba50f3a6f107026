/*
 * Dagger factory for ParkingNetworkImpl. Every get() call pulls a Network from the provider and
 * builds a new ParkingNetworkImpl through the static newInstance.
 */
package ru.zenrenix.www.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;

public final class ParkingNetworkImpl_Factory implements Factory<ParkingNetworkImpl> {
  private final Provider<Network> networkProvider;

  public ParkingNetworkImpl_Factory(Provider<Network> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ParkingNetworkImpl get() {
    return newInstance(networkProvider.get());
  }

  public static ParkingNetworkImpl_Factory create(Provider<Network> networkProvider) {
    return new ParkingNetworkImpl_Factory(networkProvider);
  }

  public static ParkingNetworkImpl newInstance(Network network) {
    return new ParkingNetworkImpl(network);
  }
}
