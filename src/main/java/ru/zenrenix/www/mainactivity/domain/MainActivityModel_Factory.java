/*
 * Creates a MainActivityModel for Dagger from a scheduler set and a repository. It resolves both
 * providers on each get() call and passes them to the two-argument constructor, with no
 * member-injection step.
 */
package ru.zenrenix.www.mainactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.domain.RxSchedulers;

public final class MainActivityModel_Factory implements Factory<MainActivityModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * This is typed as the MainActivityRepository abstraction, so the binding that fills this
   * provider, not this factory, decides which implementation the model receives.
   */
  private final Provider<MainActivityRepository> repositoryProvider;

  public MainActivityModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<MainActivityRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainActivityModel get() {
    // The schedulers are resolved before the repository, and a failure in either provider stops
    // the model from being built.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static MainActivityModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<MainActivityRepository> repositoryProvider) {
    return new MainActivityModel_Factory(schedulersProvider, repositoryProvider);
  }

  public static MainActivityModel newInstance(RxSchedulers schedulers,
      MainActivityRepository repository) {
    return new MainActivityModel(schedulers, repository);
  }
}
