/*
 * Fills the dependency fields of an already existing TMService. Twenty-nine providers are stored
 * at construction, and injectMembers resolves them one by one in a fixed order, writing each
 * result into the matching TMService field through a public static setter. Twenty-three of the
 * fields are ServiceController instances that differ only by position, so the order of constructor
 * and create arguments is the only thing linking a provider to its field. One of them,
 * candidateControllerType, is handed over as a Lazy, so its controller is created on first use
 * instead of during injection.
 */
package ru.zenrenix.www.service;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.Storage.Zone.ZonesStorage;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.presentation.controller.ServiceController;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;

/**
 * Implements Dagger's MembersInjector. It never constructs a TMService; it only writes into the
 * fields of the instance passed to injectMembers, so those fields must be visible from this
 * package.
 */
public final class TMService_MembersInjector implements MembersInjector<TMService> {
  /**
   * Providers are kept unresolved; holding one creates nothing until injectMembers calls get() on
   * it.
   */
  private final Provider<Network> networkProvider;

  private final Provider<LocationSource> primaryLocationSourceProvider;

  private final Provider<MediaWrapper> mediaWrapperProvider;

  /**
   * First of twenty-three fields with the same type Provider<ServiceController>. The compiler
   * cannot tell them apart, so swapping two constructor arguments would compile and put one
   * controller where another is expected.
   */
  private final Provider<ServiceController> chatControllerProvider;

  private final Provider<ServiceController> systemMessageControllerProvider;

  private final Provider<ServiceController> newsControllerProvider;

  private final Provider<ServiceController> templateMessagesControllerProvider;

  private final Provider<ServiceController> carAttributesControllerProvider;

  private final Provider<ServiceController> pollsControllerProvider;

  private final Provider<ServiceController> locationControllerProvider;

  private final Provider<ServiceController> soundControllerProvider;

  private final Provider<ServiceController> attributeControllerProvider;

  /**
   * Unlike the others, this provider is never asked directly here; injectMembers wraps it in
   * DoubleCheck.lazy and stores the wrapper.
   */
  private final Provider<ServiceController> candidateControllerTypeProvider;

  private final Provider<ServiceController> photoInspectionControllerProvider;

  private final Provider<ServiceController> tariffControllerProvider;

  private final Provider<ServiceController> refuseReasonControllerProvider;

  private final Provider<ServiceController> crewStateControllerProvider;

  private final Provider<ServiceController> orderControllerProvider;

  private final Provider<ServiceController> localeSettingsControllerProvider;

  private final Provider<ServiceController> specialEquipmentControllerProvider;

  /**
   * Holds a ServiceController provider like its neighbours and feeds the TMService field
   * profileRemotePhotoType.
   */
  private final Provider<ServiceController> profileRemotePhotoTypeProvider;

  private final Provider<ServiceController> waybillControllerProvider;

  /**
   * Separate from zonesStorageProvider below: this one yields a ServiceController, that one a
   * ZonesStorage, and they reach TMService through different setters.
   */
  private final Provider<ServiceController> zoneControllerProvider;

  private final Provider<ServiceController> orderFilterControllerProvider;

  private final Provider<ServiceController> orderDistribControllerProvider;

  private final Provider<ServiceController> filterDistribValidationControllerProvider;

  /**
   * TaximeterData, ZonesStorage and CityRanges are also constructor arguments of TaximeterData.
   * Whether TMService ends up with the same objects as its TaximeterData depends on how these
   * bindings are scoped where the providers come from.
   */
  private final Provider<TaximeterData> taximeterDataProvider;

  private final Provider<ZonesStorage> zonesStorageProvider;

  private final Provider<CityRanges> cityRangesProvider;

  /**
   * Only stores the twenty-nine providers; no dependency is created here.
   */
  public TMService_MembersInjector(Provider<Network> networkProvider,
      Provider<LocationSource> primaryLocationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<ServiceController> chatControllerProvider,
      Provider<ServiceController> systemMessageControllerProvider,
      Provider<ServiceController> newsControllerProvider,
      Provider<ServiceController> templateMessagesControllerProvider,
      Provider<ServiceController> carAttributesControllerProvider,
      Provider<ServiceController> pollsControllerProvider,
      Provider<ServiceController> locationControllerProvider,
      Provider<ServiceController> soundControllerProvider,
      Provider<ServiceController> attributeControllerProvider,
      Provider<ServiceController> candidateControllerTypeProvider,
      Provider<ServiceController> photoInspectionControllerProvider,
      Provider<ServiceController> tariffControllerProvider,
      Provider<ServiceController> refuseReasonControllerProvider,
      Provider<ServiceController> crewStateControllerProvider,
      Provider<ServiceController> orderControllerProvider,
      Provider<ServiceController> localeSettingsControllerProvider,
      Provider<ServiceController> specialEquipmentControllerProvider,
      Provider<ServiceController> profileRemotePhotoTypeProvider,
      Provider<ServiceController> waybillControllerProvider,
      Provider<ServiceController> zoneControllerProvider,
      Provider<ServiceController> orderFilterControllerProvider,
      Provider<ServiceController> orderDistribControllerProvider,
      Provider<ServiceController> filterDistribValidationControllerProvider,
      Provider<TaximeterData> taximeterDataProvider, Provider<ZonesStorage> zonesStorageProvider,
      Provider<CityRanges> cityRangesProvider) {
    // Assignment order mirrors the parameter list. Adding a dependency means updating the field,
    // both parameter lists, this block, injectMembers and a new setter together.
    this.networkProvider = networkProvider;
    this.primaryLocationSourceProvider = primaryLocationSourceProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.systemMessageControllerProvider = systemMessageControllerProvider;
    this.newsControllerProvider = newsControllerProvider;
    this.templateMessagesControllerProvider = templateMessagesControllerProvider;
    this.carAttributesControllerProvider = carAttributesControllerProvider;
    this.pollsControllerProvider = pollsControllerProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.attributeControllerProvider = attributeControllerProvider;
    this.candidateControllerTypeProvider = candidateControllerTypeProvider;
    this.photoInspectionControllerProvider = photoInspectionControllerProvider;
    this.tariffControllerProvider = tariffControllerProvider;
    this.refuseReasonControllerProvider = refuseReasonControllerProvider;
    this.crewStateControllerProvider = crewStateControllerProvider;
    this.orderControllerProvider = orderControllerProvider;
    this.localeSettingsControllerProvider = localeSettingsControllerProvider;
    this.specialEquipmentControllerProvider = specialEquipmentControllerProvider;
    this.profileRemotePhotoTypeProvider = profileRemotePhotoTypeProvider;
    this.waybillControllerProvider = waybillControllerProvider;
    this.zoneControllerProvider = zoneControllerProvider;
    this.orderFilterControllerProvider = orderFilterControllerProvider;
    this.orderDistribControllerProvider = orderDistribControllerProvider;
    this.filterDistribValidationControllerProvider = filterDistribValidationControllerProvider;
    this.taximeterDataProvider = taximeterDataProvider;
    this.zonesStorageProvider = zonesStorageProvider;
    this.cityRangesProvider = cityRangesProvider;
  }

  /**
   * Takes the same twenty-nine parameters in the same order as the constructor, and returns the
   * MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<TMService> create(Provider<Network> networkProvider,
      Provider<LocationSource> primaryLocationSourceProvider,
      Provider<MediaWrapper> mediaWrapperProvider,
      Provider<ServiceController> chatControllerProvider,
      Provider<ServiceController> systemMessageControllerProvider,
      Provider<ServiceController> newsControllerProvider,
      Provider<ServiceController> templateMessagesControllerProvider,
      Provider<ServiceController> carAttributesControllerProvider,
      Provider<ServiceController> pollsControllerProvider,
      Provider<ServiceController> locationControllerProvider,
      Provider<ServiceController> soundControllerProvider,
      Provider<ServiceController> attributeControllerProvider,
      Provider<ServiceController> candidateControllerTypeProvider,
      Provider<ServiceController> photoInspectionControllerProvider,
      Provider<ServiceController> tariffControllerProvider,
      Provider<ServiceController> refuseReasonControllerProvider,
      Provider<ServiceController> crewStateControllerProvider,
      Provider<ServiceController> orderControllerProvider,
      Provider<ServiceController> localeSettingsControllerProvider,
      Provider<ServiceController> specialEquipmentControllerProvider,
      Provider<ServiceController> profileRemotePhotoTypeProvider,
      Provider<ServiceController> waybillControllerProvider,
      Provider<ServiceController> zoneControllerProvider,
      Provider<ServiceController> orderFilterControllerProvider,
      Provider<ServiceController> orderDistribControllerProvider,
      Provider<ServiceController> filterDistribValidationControllerProvider,
      Provider<TaximeterData> taximeterDataProvider, Provider<ZonesStorage> zonesStorageProvider,
      Provider<CityRanges> cityRangesProvider) {
    return new TMService_MembersInjector(networkProvider, primaryLocationSourceProvider, mediaWrapperProvider, chatControllerProvider, systemMessageControllerProvider, newsControllerProvider, templateMessagesControllerProvider, carAttributesControllerProvider, pollsControllerProvider, locationControllerProvider, soundControllerProvider, attributeControllerProvider, candidateControllerTypeProvider, photoInspectionControllerProvider, tariffControllerProvider, refuseReasonControllerProvider, crewStateControllerProvider, orderControllerProvider, localeSettingsControllerProvider, specialEquipmentControllerProvider, profileRemotePhotoTypeProvider, waybillControllerProvider, zoneControllerProvider, orderFilterControllerProvider, orderDistribControllerProvider, filterDistribValidationControllerProvider, taximeterDataProvider, zonesStorageProvider, cityRangesProvider);
  }

  /**
   * Each call resolves every provider again, so injecting two TMService objects asks each provider
   * twice; whether the same objects come back is decided by the providers, not here.
   */
  @Override
  public void injectMembers(TMService instance) {
    // The argument is evaluated before the assignment. With a null instance, networkProvider.get()
    // still runs, the NullPointerException then comes from the field write in injectNetwork, and
    // no later field is touched.
    injectNetwork(instance, networkProvider.get());
    injectPrimaryLocationSource(instance, primaryLocationSourceProvider.get());
    injectMediaWrapper(instance, mediaWrapperProvider.get());
    injectChatController(instance, chatControllerProvider.get());
    injectSystemMessageController(instance, systemMessageControllerProvider.get());
    injectNewsController(instance, newsControllerProvider.get());
    injectTemplateMessagesController(instance, templateMessagesControllerProvider.get());
    injectCarAttributesController(instance, carAttributesControllerProvider.get());
    injectPollsController(instance, pollsControllerProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectSoundController(instance, soundControllerProvider.get());
    injectAttributeController(instance, attributeControllerProvider.get());
    // DoubleCheck.lazy returns a Lazy whose first get() calls the provider and whose later get()
    // calls return that cached controller, with locking for concurrent callers. A new Lazy is made
    // on each injectMembers call, so the cache is per TMService instance.
    injectCandidateControllerType(instance, DoubleCheck.lazy(candidateControllerTypeProvider));
    injectPhotoInspectionController(instance, photoInspectionControllerProvider.get());
    injectTariffController(instance, tariffControllerProvider.get());
    injectRefuseReasonController(instance, refuseReasonControllerProvider.get());
    injectCrewStateController(instance, crewStateControllerProvider.get());
    injectOrderController(instance, orderControllerProvider.get());
    injectLocaleSettingsController(instance, localeSettingsControllerProvider.get());
    injectSpecialEquipmentController(instance, specialEquipmentControllerProvider.get());
    injectProfileRemotePhotoType(instance, profileRemotePhotoTypeProvider.get());
    injectWaybillController(instance, waybillControllerProvider.get());
    injectZoneController(instance, zoneControllerProvider.get());
    injectOrderFilterController(instance, orderFilterControllerProvider.get());
    injectOrderDistribController(instance, orderDistribControllerProvider.get());
    injectFilterDistribValidationController(instance, filterDistribValidationControllerProvider.get());
    injectTaximeterData(instance, taximeterDataProvider.get());
    injectZonesStorage(instance, zonesStorageProvider.get());
    // Setters run strictly in sequence with no rollback. If, for example, the twelfth provider
    // (attributeControllerProvider) throws, the first eleven fields are already assigned, while
    // that field and all later ones keep their previous values.
    injectCityRanges(instance, cityRangesProvider.get());
  }

  /**
   * Public and static, so one field can be set without an injector object. The value is stored as
   * given, including null, with no check.
   */
  public static void injectNetwork(TMService instance, Network network) {
    instance.network = network;
  }

  public static void injectPrimaryLocationSource(TMService instance,
      LocationSource primaryLocationSource) {
    instance.primaryLocationSource = primaryLocationSource;
  }

  public static void injectMediaWrapper(TMService instance, MediaWrapper mediaWrapper) {
    instance.mediaWrapper = mediaWrapper;
  }

  /**
   * All controller setters share the parameter type ServiceController, so calling the wrong one
   * compiles and quietly replaces a different controller.
   */
  public static void injectChatController(TMService instance, ServiceController chatController) {
    instance.chatController = chatController;
  }

  public static void injectSystemMessageController(TMService instance,
      ServiceController systemMessageController) {
    instance.systemMessageController = systemMessageController;
  }

  public static void injectNewsController(TMService instance, ServiceController newsController) {
    instance.newsController = newsController;
  }

  public static void injectTemplateMessagesController(TMService instance,
      ServiceController templateMessagesController) {
    instance.templateMessagesController = templateMessagesController;
  }

  public static void injectCarAttributesController(TMService instance,
      ServiceController carAttributesController) {
    instance.carAttributesController = carAttributesController;
  }

  public static void injectPollsController(TMService instance, ServiceController pollsController) {
    instance.pollsController = pollsController;
  }

  public static void injectLocationController(TMService instance,
      ServiceController locationController) {
    instance.locationController = locationController;
  }

  public static void injectSoundController(TMService instance, ServiceController soundController) {
    instance.soundController = soundController;
  }

  public static void injectAttributeController(TMService instance,
      ServiceController attributeController) {
    instance.attributeController = attributeController;
  }

  /**
   * Takes a Lazy, not a controller, so the TMService field must accept a Lazy<ServiceController>,
   * and TMService can reach the controller only by calling get() on it.
   */
  public static void injectCandidateControllerType(TMService instance,
      Lazy<ServiceController> candidateControllerType) {
    instance.candidateControllerType = candidateControllerType;
  }

  public static void injectPhotoInspectionController(TMService instance,
      ServiceController photoInspectionController) {
    instance.photoInspectionController = photoInspectionController;
  }

  public static void injectTariffController(TMService instance,
      ServiceController tariffController) {
    instance.tariffController = tariffController;
  }

  public static void injectRefuseReasonController(TMService instance,
      ServiceController refuseReasonController) {
    instance.refuseReasonController = refuseReasonController;
  }

  public static void injectCrewStateController(TMService instance,
      ServiceController crewStateController) {
    instance.crewStateController = crewStateController;
  }

  public static void injectOrderController(TMService instance,
      ServiceController orderController) {
    instance.orderController = orderController;
  }

  public static void injectLocaleSettingsController(TMService instance,
      ServiceController localeSettingsController) {
    instance.localeSettingsController = localeSettingsController;
  }

  public static void injectSpecialEquipmentController(TMService instance,
      ServiceController specialEquipmentController) {
    instance.specialEquipmentController = specialEquipmentController;
  }

  /**
   * Same shape as the controller setters above; in injectMembers its value comes from the provider
   * passed as the twenty-first argument of create.
   */
  public static void injectProfileRemotePhotoType(TMService instance,
      ServiceController profileRemotePhotoType) {
    instance.profileRemotePhotoType = profileRemotePhotoType;
  }

  public static void injectWaybillController(TMService instance,
      ServiceController waybillController) {
    instance.waybillController = waybillController;
  }

  public static void injectZoneController(TMService instance, ServiceController zoneController) {
    instance.zoneController = zoneController;
  }

  public static void injectOrderFilterController(TMService instance,
      ServiceController orderFilterController) {
    instance.orderFilterController = orderFilterController;
  }

  public static void injectOrderDistribController(TMService instance,
      ServiceController orderDistribController) {
    instance.orderDistribController = orderDistribController;
  }

  public static void injectFilterDistribValidationController(TMService instance,
      ServiceController filterDistribValidationController) {
    instance.filterDistribValidationController = filterDistribValidationController;
  }

  /**
   * Sets the TaximeterData reference. injectMembers calls this as its twenty-seventh step, after
   * all twenty-three controllers are in place.
   */
  public static void injectTaximeterData(TMService instance, TaximeterData taximeterData) {
    instance.taximeterData = taximeterData;
  }

  public static void injectZonesStorage(TMService instance, ZonesStorage zonesStorage) {
    instance.zonesStorage = zonesStorage;
  }

  /**
   * Last setter in the sequence; once it returns, all twenty-nine fields written by injectMembers
   * hold the values resolved in that call.
   */
  public static void injectCityRanges(TMService instance, CityRanges cityRanges) {
    instance.cityRanges = cityRanges;
  }
}
