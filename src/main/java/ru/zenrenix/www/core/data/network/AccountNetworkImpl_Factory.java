/*
 * Supplies AccountNetworkImpl instances for Dagger. get() asks both providers at every call and
 * passes the Context and Network to the constructor, so each call builds a new object. create
 * wraps the providers, and newInstance constructs directly from ready values.
 */
package ru.zenrenix.www.core.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;

public final class AccountNetworkImpl_Factory implements Factory<AccountNetworkImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Network> networkProvider;

  public AccountNetworkImpl_Factory(Provider<Context> contextProvider,
      Provider<Network> networkProvider) {
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AccountNetworkImpl get() {
    return newInstance(contextProvider.get(), networkProvider.get());
  }

  public static AccountNetworkImpl_Factory create(Provider<Context> contextProvider,
      Provider<Network> networkProvider) {
    return new AccountNetworkImpl_Factory(contextProvider, networkProvider);
  }

  public static AccountNetworkImpl newInstance(Context context, Network network) {
    return new AccountNetworkImpl(context, network);
  }
}
