/*
 * Builds AuthMainRepositoryImpl objects for dependency injection. get pulls one value from each of
 * six providers to call the constructor through newInstance, then sets candidateSource afterwards
 * through the members injector. Because that step runs after construction, the constructor cannot
 * read candidateSource. create only wraps the seven providers, while newInstance builds from ready
 * values but skips the candidateSource step.
 */
package ru.zenrenix.www.authorization.authmain.data;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.authorization.core.data.AuthMainSource;
import ru.zenrenix.www.authorization.core.data.AuthSmsImpl;
import ru.zenrenix.www.core.data.candidate.CandidateSource;
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork;
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class AuthMainRepositoryImpl_Factory implements Factory<AuthMainRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AuthMainSource> authMainSourceProvider;

  private final Provider<AuthorizationNetwork> networkProvider;

  private final Provider<AuthSmsImpl> authSmsImplProvider;

  private final Provider<DriverCollisionNetwork> driverCollisionNetworkProvider;

  private final Provider<CandidateSource> candidateSourceProvider;

  public AuthMainRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AuthMainSource> authMainSourceProvider,
      Provider<AuthorizationNetwork> networkProvider, Provider<AuthSmsImpl> authSmsImplProvider,
      Provider<DriverCollisionNetwork> driverCollisionNetworkProvider,
      Provider<CandidateSource> candidateSourceProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.authMainSourceProvider = authMainSourceProvider;
    this.networkProvider = networkProvider;
    this.authSmsImplProvider = authSmsImplProvider;
    this.driverCollisionNetworkProvider = driverCollisionNetworkProvider;
    this.candidateSourceProvider = candidateSourceProvider;
  }

  @Override
  public AuthMainRepositoryImpl get() {
    // Each call reads the providers again, so unless they are scoped, every get returns a new
    // repository with fresh dependencies.
    AuthMainRepositoryImpl instance = newInstance(contextProvider.get(), appPreferenceProvider.get(), authMainSourceProvider.get(), networkProvider.get(), authSmsImplProvider.get(), driverCollisionNetworkProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it only on the first Lazy.get and
    // caches the result. So CandidateSource is not created while the repository is built, and it
    // is created at most once per repository.
    AuthMainRepositoryImpl_MembersInjector.injectCandidateSource(instance, DoubleCheck.lazy(candidateSourceProvider));
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored unread until get is
   * called.
   */
  public static AuthMainRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AuthMainSource> authMainSourceProvider,
      Provider<AuthorizationNetwork> networkProvider, Provider<AuthSmsImpl> authSmsImplProvider,
      Provider<DriverCollisionNetwork> driverCollisionNetworkProvider,
      Provider<CandidateSource> candidateSourceProvider) {
    return new AuthMainRepositoryImpl_Factory(contextProvider, appPreferenceProvider, authMainSourceProvider, networkProvider, authSmsImplProvider, driverCollisionNetworkProvider, candidateSourceProvider);
  }

  /**
   * Takes no CandidateSource, so a repository made here without the members-injector step leaves
   * that field unset.
   */
  public static AuthMainRepositoryImpl newInstance(Context context, AppPreference appPreference,
      AuthMainSource authMainSource, AuthorizationNetwork network, AuthSmsImpl authSmsImpl,
      DriverCollisionNetwork driverCollisionNetwork) {
    return new AuthMainRepositoryImpl(context, appPreference, authMainSource, network, authSmsImpl, driverCollisionNetwork);
  }
}
