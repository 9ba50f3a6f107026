/*
 * Dagger MembersInjector for OrderFragment that assigns its router, media wrapper and primary
 * location source from three providers. Each injectMembers call asks each provider for a value
 * once.
 */
package ru.zenrenix.www.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;

/**
 * The fields it sets on OrderFragment must not be private for the direct assignments below to
 * compile.
 */
public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<MediaWrapper> mediaWrapperProvider;

  private final Provider<LocationSource> primaryLocationSourceProvider;

  public OrderFragment_MembersInjector(Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<LocationSource> primaryLocationSourceProvider) {
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
    this.primaryLocationSourceProvider = primaryLocationSourceProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<OrderFragment> create(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<LocationSource> primaryLocationSourceProvider) {
    return new OrderFragment_MembersInjector(mainActivityRouterProvider, mediaWrapperProvider, primaryLocationSourceProvider);
  }

  /**
   * The router is assigned first and the location source last; a provider that fails leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(OrderFragment instance) {
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectMediaWrapper(instance, mediaWrapperProvider.get());
    injectPrimaryLocationSource(instance, primaryLocationSourceProvider.get());
  }

  public static void injectMainActivityRouter(OrderFragment instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  public static void injectMediaWrapper(OrderFragment instance, MediaWrapper mediaWrapper) {
    instance.mediaWrapper = mediaWrapper;
  }

  /**
   * This method can be called on its own to set only the location source field.
   */
  public static void injectPrimaryLocationSource(OrderFragment instance,
      LocationSource primaryLocationSource) {
    instance.primaryLocationSource = primaryLocationSource;
  }
}
