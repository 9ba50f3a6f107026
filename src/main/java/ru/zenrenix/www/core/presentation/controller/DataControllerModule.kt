package ru.zenrenix.www.core.presentation.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.carattribute.controller.CarAttributesController
import ru.zenrenix.www.core.presentation.controller.attribute.AttributeController
import ru.zenrenix.www.core.presentation.controller.poll.PollsController

/**
 * The background service's controllers that keep the server's poll types, the car's attribute
 * values and the order attributes, by the names of their fields in TMService.
 */
@Module
@InstallIn(ServiceComponent::class)
interface DataControllerModule {

    @Binds
    @Named("pollsController")
    fun bindPollsController(pollsController: PollsController): ServiceController

    @Binds
    @Named("carAttributesController")
    fun bindCarAttributesController(carAttributesController: CarAttributesController): ServiceController

    @Binds
    @Named("attributeController")
    fun bindAttributeController(attributeController: AttributeController): ServiceController
}
