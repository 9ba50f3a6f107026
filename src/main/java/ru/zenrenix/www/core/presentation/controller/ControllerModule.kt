package ru.zenrenix.www.core.presentation.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Qualifier
import ru.zenrenix.www.core.presentation.controller.crewstate.CrewStateController

/**
 * The background service's controllers, each under the qualifier of its field in TMService.
 */
@Module
@InstallIn(ServiceComponent::class)
interface ControllerModule {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CrewStateControllerType

    @Binds
    @CrewStateControllerType
    fun bindCrewStateController(crewStateController: CrewStateController): ServiceController
}
