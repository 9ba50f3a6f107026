/*
 * Builds LocationController instances for Dagger in two stages: four providers feed the
 * constructor, then a fifth supplies a user source through BaseSimpleController_MembersInjector
 * once the object exists. The object graph holds one factory made by create() and calls get()
 * whenever it needs a controller. newInstance() is the constructor-only path and skips the
 * member-injection step.
 */
package ru.zenrenix.www.location.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.location.LocationNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;

public final class LocationController_Factory implements Factory<LocationController> {
  /**
   * Providers are stored unresolved, and the constructor only assigns them, so building the
   * factory looks up no dependency until get() runs.
   */
  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<MediaWrapper> mediaWrapperProvider;

  private final Provider<LocationNetwork> locationNetworkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UserSource> userSourceProvider;

  public LocationController_Factory(Provider<LocationSource> locationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<LocationNetwork> locationNetworkProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UserSource> userSourceProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
    this.locationNetworkProvider = locationNetworkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public LocationController get() {
    // Java evaluates the arguments left to right, so the four providers are asked in declaration
    // order. Each get() call asks them again instead of reusing earlier results.
    LocationController instance = newInstance(locationSourceProvider.get(), mediaWrapperProvider.get(), locationNetworkProvider.get(), appPreferenceProvider.get());
    // The user source arrives only after construction, so LocationController's constructor cannot
    // rely on it. Without this call, that member is left uninjected.
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  public static LocationController_Factory create(
      Provider<LocationSource> locationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<LocationNetwork> locationNetworkProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UserSource> userSourceProvider) {
    return new LocationController_Factory(locationSourceProvider, mediaWrapperProvider, locationNetworkProvider, appPreferenceProvider, userSourceProvider);
  }

  /**
   * Calling this alone gives a controller with no user source set, because the member injector
   * runs only in get().
   */
  public static LocationController newInstance(LocationSource locationSource,
      MediaWrapper mediaWrapper, LocationNetwork locationNetwork, AppPreference appPreference) {
    return new LocationController(locationSource, mediaWrapper, locationNetwork, appPreference);
  }
}
