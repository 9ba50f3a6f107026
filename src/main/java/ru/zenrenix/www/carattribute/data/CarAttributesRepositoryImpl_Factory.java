/*
 * Builds a CarAttributesRepositoryImpl for Dagger from a CarAttributesNetworkSource and an
 * ActivePollNetworkSource, each taken from its own provider. create wraps the two providers in a
 * factory, and get resolves both and hands them to newInstance, which calls the constructor. Each
 * get call makes a new repository, though the providers may return shared sources.
 */
package ru.zenrenix.www.carattribute.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.activepoll.data.networksource.ActivePollNetworkSource;
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSource;

public final class CarAttributesRepositoryImpl_Factory implements Factory<CarAttributesRepositoryImpl> {
  private final Provider<CarAttributesNetworkSource> networkSourceProvider;

  private final Provider<ActivePollNetworkSource> activePollNetworkProvider;

  public CarAttributesRepositoryImpl_Factory(
      Provider<CarAttributesNetworkSource> networkSourceProvider,
      Provider<ActivePollNetworkSource> activePollNetworkProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.activePollNetworkProvider = activePollNetworkProvider;
  }

  @Override
  public CarAttributesRepositoryImpl get() {
    // Both providers are resolved on every call, in constructor-argument order: the car-attributes
    // source first, then the active-poll source.
    return newInstance(networkSourceProvider.get(), activePollNetworkProvider.get());
  }

  public static CarAttributesRepositoryImpl_Factory create(
      Provider<CarAttributesNetworkSource> networkSourceProvider,
      Provider<ActivePollNetworkSource> activePollNetworkProvider) {
    return new CarAttributesRepositoryImpl_Factory(networkSourceProvider, activePollNetworkProvider);
  }

  /**
   * Static so that code holding the two sources can build the repository without a factory or
   * providers.
   */
  public static CarAttributesRepositoryImpl newInstance(CarAttributesNetworkSource networkSource,
      ActivePollNetworkSource activePollNetwork) {
    return new CarAttributesRepositoryImpl(networkSource, activePollNetwork);
  }
}
