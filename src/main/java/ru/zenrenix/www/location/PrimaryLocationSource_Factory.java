/*
 * Builds PrimaryLocationSource objects by pairing a BaseLocationSource with a LocationNetwork. get
 * resolves both providers and newInstance passes them to the constructor. The base source is
 * requested by its interface type, so the concrete implementation wrapped here is chosen by
 * whoever supplies baseLocationSourceProvider.
 */
package ru.zenrenix.www.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.network.location.LocationNetwork;

public final class PrimaryLocationSource_Factory implements Factory<PrimaryLocationSource> {
  private final Provider<BaseLocationSource> baseLocationSourceProvider;

  private final Provider<LocationNetwork> locationNetworkProvider;

  public PrimaryLocationSource_Factory(Provider<BaseLocationSource> baseLocationSourceProvider,
      Provider<LocationNetwork> locationNetworkProvider) {
    this.baseLocationSourceProvider = baseLocationSourceProvider;
    this.locationNetworkProvider = locationNetworkProvider;
  }

  @Override
  public PrimaryLocationSource get() {
    // Each call builds a new PrimaryLocationSource. Whether it shares its base source with other
    // instances depends on that provider's scoping.
    return newInstance(baseLocationSourceProvider.get(), locationNetworkProvider.get());
  }

  public static PrimaryLocationSource_Factory create(
      Provider<BaseLocationSource> baseLocationSourceProvider,
      Provider<LocationNetwork> locationNetworkProvider) {
    return new PrimaryLocationSource_Factory(baseLocationSourceProvider, locationNetworkProvider);
  }

  public static PrimaryLocationSource newInstance(BaseLocationSource baseLocationSource,
      LocationNetwork locationNetwork) {
    return new PrimaryLocationSource(baseLocationSource, locationNetwork);
  }
}
