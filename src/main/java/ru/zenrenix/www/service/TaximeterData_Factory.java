/*
 * Builds TaximeterData in two stages. Six dependencies go through its constructor; then seven more
 * (five network clients, the current-order DAO and the user source) are written into the new
 * object through the static setters of TaximeterData_MembersInjector. The factory holds thirteen
 * providers and resolves them only inside get(), so creating the factory builds nothing.
 * newInstance covers just the constructor stage.
 */
package ru.zenrenix.www.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.Storage.Zone.ZonesStorage;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.chat.ChatNetwork;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetwork;
import ru.zenrenix.www.core.data.network.sound.SoundNetwork;
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;
import ru.zenrenix.www.script.ScriptManager;

/**
 * No instance is cached here; each get() produces a separate TaximeterData and asks all thirteen
 * providers again.
 */
public final class TaximeterData_Factory implements Factory<TaximeterData> {
  private final Provider<Context> contextProvider;

  private final Provider<ScriptManager> scriptManagerProvider;

  private final Provider<ZonesStorage> zonesStorageProvider;

  private final Provider<CityRanges> cityRangesProvider;

  private final Provider<LocationSource> primaryLocationSourceProvider;

  private final Provider<MediaWrapper> mediaWrapperProvider;

  private final Provider<ChatNetwork> chatNetworkProvider;

  private final Provider<PaymentQrCodeNetwork> paymentQrCodeNetworkProvider;

  private final Provider<SoundNetwork> soundNetworkProvider;

  private final Provider<TaximeterNetwork> taximeterNetworkProvider;

  private final Provider<DriverInfoNetwork> driverInfoNetworkProvider;

  private final Provider<CurrentOrderDao> currentOrderDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  /**
   * Only stores the providers; resolution is left to get(), so dependencies are fetched per
   * TaximeterData rather than when the factory is built.
   */
  public TaximeterData_Factory(Provider<Context> contextProvider,
      Provider<ScriptManager> scriptManagerProvider,
      Provider<ZonesStorage> zonesStorageProvider,
      Provider<CityRanges> cityRangesProvider,
      Provider<LocationSource> primaryLocationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<ChatNetwork> chatNetworkProvider,
      Provider<PaymentQrCodeNetwork> paymentQrCodeNetworkProvider,
      Provider<SoundNetwork> soundNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider,
      Provider<UserSource> userSourceProvider) {
    this.contextProvider = contextProvider;
    this.scriptManagerProvider = scriptManagerProvider;
    this.zonesStorageProvider = zonesStorageProvider;
    this.cityRangesProvider = cityRangesProvider;
    this.primaryLocationSourceProvider = primaryLocationSourceProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
    this.chatNetworkProvider = chatNetworkProvider;
    this.paymentQrCodeNetworkProvider = paymentQrCodeNetworkProvider;
    this.soundNetworkProvider = soundNetworkProvider;
    this.taximeterNetworkProvider = taximeterNetworkProvider;
    this.driverInfoNetworkProvider = driverInfoNetworkProvider;
    this.currentOrderDaoProvider = currentOrderDaoProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public TaximeterData get() {
    // Constructor stage: the six constructor providers are resolved first, in parameter order, and
    // the seven member providers are not touched until the object exists.
    TaximeterData instance = newInstance(contextProvider.get(), scriptManagerProvider.get(), zonesStorageProvider.get(), cityRangesProvider.get(), primaryLocationSourceProvider.get(), mediaWrapperProvider.get());
    // The member stage starts only after construction, so TaximeterData's constructor runs while
    // these seven fields still lack their injected values and cannot rely on them.
    TaximeterData_MembersInjector.injectChatNetwork(instance, chatNetworkProvider.get());
    TaximeterData_MembersInjector.injectPaymentQrCodeNetwork(instance, paymentQrCodeNetworkProvider.get());
    TaximeterData_MembersInjector.injectSoundNetwork(instance, soundNetworkProvider.get());
    TaximeterData_MembersInjector.injectTaximeterNetwork(instance, taximeterNetworkProvider.get());
    TaximeterData_MembersInjector.injectDriverInfoNetwork(instance, driverInfoNetworkProvider.get());
    TaximeterData_MembersInjector.injectCurrentOrderDao(instance, currentOrderDaoProvider.get());
    TaximeterData_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    // Returned only after all seven setters ran. If any provider throws midway, the partly filled
    // object is dropped and the exception reaches the caller.
    return instance;
  }

  /**
   * Arguments follow the constructor's order. The thirteen providers all have different type
   * arguments, so a mix-up fails to compile rather than wiring the wrong object.
   */
  public static TaximeterData_Factory create(Provider<Context> contextProvider,
      Provider<ScriptManager> scriptManagerProvider, Provider<ZonesStorage> zonesStorageProvider,
      Provider<CityRanges> cityRangesProvider,
      Provider<LocationSource> primaryLocationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider, Provider<ChatNetwork> chatNetworkProvider,
      Provider<PaymentQrCodeNetwork> paymentQrCodeNetworkProvider,
      Provider<SoundNetwork> soundNetworkProvider,
      Provider<TaximeterNetwork> taximeterNetworkProvider,
      Provider<DriverInfoNetwork> driverInfoNetworkProvider,
      Provider<CurrentOrderDao> currentOrderDaoProvider, Provider<UserSource> userSourceProvider) {
    return new TaximeterData_Factory(contextProvider, scriptManagerProvider, zonesStorageProvider, cityRangesProvider, primaryLocationSourceProvider, mediaWrapperProvider, chatNetworkProvider, paymentQrCodeNetworkProvider, soundNetworkProvider, taximeterNetworkProvider, driverInfoNetworkProvider, currentOrderDaoProvider, userSourceProvider);
  }

  public static TaximeterData newInstance(Context context, ScriptManager scriptManager,
      ZonesStorage zonesStorage, CityRanges cityRanges, LocationSource primaryLocationSource,
      MediaWrapper mediaWrapper) {
    // Runs only the constructor stage. An object made here alone has none of the seven member
    // dependencies until the TaximeterData_MembersInjector setters are called on it, as get()
    // does.
    return new TaximeterData(context, scriptManager, zonesStorage, cityRanges, primaryLocationSource, mediaWrapper);
  }
}
