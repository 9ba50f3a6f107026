/*
 * Builds OneButtonModel objects from an RxSchedulers instance and a OneButtonRepository. get
 * resolves both providers on each call and passes them to newInstance, which runs the constructor.
 * The repository is requested by its interface type, so which implementation the model receives is
 * decided by the provider handed to create.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.domain.RxSchedulers;

public final class OneButtonModel_Factory implements Factory<OneButtonModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<OneButtonRepository> repositoryProvider;

  public OneButtonModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<OneButtonRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OneButtonModel get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static OneButtonModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<OneButtonRepository> repositoryProvider) {
    return new OneButtonModel_Factory(schedulersProvider, repositoryProvider);
  }

  public static OneButtonModel newInstance(RxSchedulers schedulers, OneButtonRepository repository) {
    return new OneButtonModel(schedulers, repository);
  }
}
