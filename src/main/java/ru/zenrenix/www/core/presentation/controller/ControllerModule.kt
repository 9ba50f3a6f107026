/*
 * Binds five controller classes to ServiceController in the service component, each under its own
 * @Named key. Because every binding has the same type, the name is the only thing that tells them
 * apart; a name that matches no binding at an injection point fails at compile time.
 */
package ru.zenrenix.www.core.presentation.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.crewstate.CrewStateController
import ru.zenrenix.www.core.presentation.controller.locale.LocaleSettingsController
import ru.zenrenix.www.core.presentation.controller.waybill.WaybillController
import ru.zenrenix.www.location.controller.LocationController
import ru.zenrenix.www.photoinspection.controller.PhotoInspectionController

/**
 * The background service's shared controllers, by the names of their fields in TMService.
 */
@Module
@InstallIn(ServiceComponent::class)
interface ControllerModule {

    /**
     * The string must equal the qualifier used where the controller is injected.
     */
    @Binds
    @Named("crewStateController")
    fun bindCrewStateController(crewStateController: CrewStateController): ServiceController

    @Binds
    @Named("locationController")
    fun bindLocationController(locationController: LocationController): ServiceController

    @Binds
    @Named("photoInspectionController")
    fun bindPhotoInspectionController(photoInspectionController: PhotoInspectionController): ServiceController

    @Binds
    @Named("localeSettingsController")
    fun bindLocaleSettingsController(localeSettingsController: LocaleSettingsController): ServiceController

    @Binds
    @Named("waybillController")
    fun bindWaybillController(waybillController: WaybillController): ServiceController
}
