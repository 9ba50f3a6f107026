/*
 * Supplies OneButtonRepositoryImpl instances built from six collaborators: a location source, the
 * shift, driver-block, authorization and photo-inspection networks, and app preferences. create
 * stores the six providers, get resolves each one in turn, and newInstance passes the results
 * straight to the constructor. Every get call constructs a new repository. The collaborators
 * themselves are shared or fresh depending on their providers' scoping.
 */
package ru.zenrenix.www.core.presentation.onebutton.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork;
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork;
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork;
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork;
import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class OneButtonRepositoryImpl_Factory implements Factory<OneButtonRepositoryImpl> {
  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<ShiftNetwork> shiftNetworkProvider;

  private final Provider<DriverBlockNetwork> driverBlockNetworkProvider;

  private final Provider<AuthorizationNetwork> authorizationNetworkProvider;

  private final Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Providers are kept unresolved here, so no collaborator is created or looked up until get is
   * called.
   */
  public OneButtonRepositoryImpl_Factory(Provider<LocationSource> locationSourceProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AuthorizationNetwork> authorizationNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.shiftNetworkProvider = shiftNetworkProvider;
    this.driverBlockNetworkProvider = driverBlockNetworkProvider;
    this.authorizationNetworkProvider = authorizationNetworkProvider;
    this.photoInspectionNetworkProvider = photoInspectionNetworkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public OneButtonRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order. If
    // one of them throws, the later providers are not called and no repository is built.
    return newInstance(locationSourceProvider.get(), shiftNetworkProvider.get(), driverBlockNetworkProvider.get(), authorizationNetworkProvider.get(), photoInspectionNetworkProvider.get(), appPreferenceProvider.get());
  }

  public static OneButtonRepositoryImpl_Factory create(
      Provider<LocationSource> locationSourceProvider,
      Provider<ShiftNetwork> shiftNetworkProvider,
      Provider<DriverBlockNetwork> driverBlockNetworkProvider,
      Provider<AuthorizationNetwork> authorizationNetworkProvider,
      Provider<PhotoInspectionNetwork> photoInspectionNetworkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new OneButtonRepositoryImpl_Factory(locationSourceProvider, shiftNetworkProvider, driverBlockNetworkProvider, authorizationNetworkProvider, photoInspectionNetworkProvider, appPreferenceProvider);
  }

  /**
   * Parameter order mirrors the constructor exactly. All six types differ, so a reordering here
   * fails to compile rather than silently swapping dependencies.
   */
  public static OneButtonRepositoryImpl newInstance(LocationSource locationSource,
      ShiftNetwork shiftNetwork, DriverBlockNetwork driverBlockNetwork,
      AuthorizationNetwork authorizationNetwork, PhotoInspectionNetwork photoInspectionNetwork,
      AppPreference appPreference) {
    return new OneButtonRepositoryImpl(locationSource, shiftNetwork, driverBlockNetwork, authorizationNetwork, photoInspectionNetwork, appPreference);
  }
}
