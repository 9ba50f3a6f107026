/*
 * Builds CandidateController objects in two stages. First newInstance runs the constructor with
 * the DAO, the candidate network, the preferences and the driver-control network. Then get hands
 * the UserSource over through the base controller's members injector. The five providers stay
 * unresolved until get runs, so each get call yields a fresh controller wired with whatever those
 * providers return at that moment.
 */
package ru.zenrenix.www.core.presentation.controller.candidate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao;
import ru.zenrenix.www.core.data.network.candidate.CandidateNetwork;
import ru.zenrenix.www.core.data.network.drivercontrol.DriverControlNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class CandidateController_Factory implements Factory<CandidateController> {
  private final Provider<CandidateDao> candidateDaoProvider;

  private final Provider<CandidateNetwork> candidateNetworkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<DriverControlNetwork> driverControlNetworkProvider;

  private final Provider<UserSource> userSourceProvider;

  public CandidateController_Factory(Provider<CandidateDao> candidateDaoProvider,
      Provider<CandidateNetwork> candidateNetworkProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DriverControlNetwork> driverControlNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    this.candidateDaoProvider = candidateDaoProvider;
    this.candidateNetworkProvider = candidateNetworkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.driverControlNetworkProvider = driverControlNetworkProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public CandidateController get() {
    // Java evaluates these arguments left to right, so the dependencies are resolved in
    // constructor parameter order. userSourceProvider is not read here because the constructor
    // takes only four arguments.
    CandidateController instance = newInstance(candidateDaoProvider.get(), candidateNetworkProvider.get(), appPreferenceProvider.get(), driverControlNetworkProvider.get());
    // The UserSource reaches the controller only after the constructor has returned, so code
    // running inside the CandidateController constructor executes before it is set. Dropping or
    // reordering this call changes what the controller holds when get returns.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  public static CandidateController_Factory create(
      Provider<CandidateDao> candidateDaoProvider,
      Provider<CandidateNetwork> candidateNetworkProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DriverControlNetwork> driverControlNetworkProvider,
      Provider<UserSource> userSourceProvider) {
    return new CandidateController_Factory(candidateDaoProvider, candidateNetworkProvider, appPreferenceProvider, driverControlNetworkProvider, userSourceProvider);
  }

  /**
   * Receives no UserSource. Only get adds one afterwards, so a controller built through this
   * method alone has not had injectUserSource applied.
   */
  public static CandidateController newInstance(CandidateDao candidateDao,
      CandidateNetwork candidateNetwork, AppPreference appPreference,
      DriverControlNetwork driverControlNetwork) {
    return new CandidateController(candidateDao, candidateNetwork, appPreference, driverControlNetwork);
  }
}
