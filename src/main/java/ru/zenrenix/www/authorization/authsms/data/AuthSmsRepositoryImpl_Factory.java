/*
 * Builds AuthSmsRepositoryImpl objects for dependency injection by reading the network, preference
 * and SMS providers and passing their values to the constructor through newInstance. Nothing is
 * injected after construction, so newInstance alone yields a fully set-up repository.
 */
package ru.zenrenix.www.authorization.authsms.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.authorization.core.data.AuthSmsImpl;
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class AuthSmsRepositoryImpl_Factory implements Factory<AuthSmsRepositoryImpl> {
  private final Provider<AuthorizationNetwork> networkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AuthSmsImpl> authSmsImplProvider;

  public AuthSmsRepositoryImpl_Factory(Provider<AuthorizationNetwork> networkProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AuthSmsImpl> authSmsImplProvider) {
    this.networkProvider = networkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.authSmsImplProvider = authSmsImplProvider;
  }

  @Override
  public AuthSmsRepositoryImpl get() {
    // The providers are read in constructor argument order on every call, so each get returns a
    // new repository unless the providers themselves are scoped.
    return newInstance(networkProvider.get(), appPreferenceProvider.get(), authSmsImplProvider.get());
  }

  public static AuthSmsRepositoryImpl_Factory create(
      Provider<AuthorizationNetwork> networkProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AuthSmsImpl> authSmsImplProvider) {
    // Stores the providers only; none of them is read until get.
    return new AuthSmsRepositoryImpl_Factory(networkProvider, appPreferenceProvider, authSmsImplProvider);
  }

  public static AuthSmsRepositoryImpl newInstance(AuthorizationNetwork network,
      AppPreference appPreference, AuthSmsImpl authSmsImpl) {
    return new AuthSmsRepositoryImpl(network, appPreference, authSmsImpl);
  }
}
