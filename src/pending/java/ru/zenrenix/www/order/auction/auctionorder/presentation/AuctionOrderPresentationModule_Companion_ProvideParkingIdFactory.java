/*
 * Supplies a parking id as a boxed Integer, computed from a Fragment by the module's companion
 * method. get() fetches the fragment on each call and passes it to provideParkingId, which only
 * forwards to that companion method.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionOrderPresentationModule_Companion_ProvideParkingIdFactory implements Factory<Integer> {
  private final Provider<Fragment> fragmentProvider;

  public AuctionOrderPresentationModule_Companion_ProvideParkingIdFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideParkingId(fragmentProvider.get());
  }

  public static AuctionOrderPresentationModule_Companion_ProvideParkingIdFactory create(
      Provider<Fragment> fragmentProvider) {
    return new AuctionOrderPresentationModule_Companion_ProvideParkingIdFactory(fragmentProvider);
  }

  public static int provideParkingId(Fragment fragment) {
    // The int result is boxed to Integer when get() returns it.
    return AuctionOrderPresentationModule.Companion.provideParkingId(fragment);
  }
}
