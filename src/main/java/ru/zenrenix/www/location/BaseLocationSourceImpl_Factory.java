/*
 * Builds BaseLocationSourceImpl objects from an Android Context, two LocationProvider instances, a
 * GoogleApiAvailability and app preferences. create stores the five providers, get resolves them
 * on each call, and newInstance passes them straight to the constructor, producing a new instance
 * every time.
 */
package ru.zenrenix.www.location;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.location.provider.LocationProvider;

public final class BaseLocationSourceImpl_Factory implements Factory<BaseLocationSourceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the standard location provider. It shares its type with fusedLocationProvider, so the
   * two are told apart only by position.
   */
  private final Provider<LocationProvider> standardLocationProvider;

  private final Provider<LocationProvider> fusedLocationProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public BaseLocationSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<LocationProvider> standardLocationProvider,
      Provider<LocationProvider> fusedLocationProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.standardLocationProvider = standardLocationProvider;
    this.fusedLocationProvider = fusedLocationProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public BaseLocationSourceImpl get() {
    // The standard provider must be passed second and the fused provider third to match the
    // constructor. Swapping them would still compile, since both are LocationProvider, but each
    // role would receive the other's implementation.
    return newInstance(contextProvider.get(), standardLocationProvider.get(), fusedLocationProvider.get(), googleApiAvailabilityProvider.get(), appPreferenceProvider.get());
  }

  /**
   * Forwards the providers positionally, so callers must pass the standard location provider
   * before the fused one.
   */
  public static BaseLocationSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocationProvider> standardLocationProvider,
      Provider<LocationProvider> fusedLocationProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new BaseLocationSourceImpl_Factory(contextProvider, standardLocationProvider, fusedLocationProvider, googleApiAvailabilityProvider, appPreferenceProvider);
  }

  public static BaseLocationSourceImpl newInstance(Context context,
      LocationProvider standardLocation, LocationProvider fusedLocation,
      GoogleApiAvailability googleApiAvailability, AppPreference appPreference) {
    return new BaseLocationSourceImpl(context, standardLocation, fusedLocation, googleApiAvailability, appPreference);
  }
}
