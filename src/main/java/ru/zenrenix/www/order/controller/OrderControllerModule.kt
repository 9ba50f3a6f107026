package ru.zenrenix.www.order.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.order.controller.order.OrderController

/**
 * The order controllers the background service runs, each under its field's name.
 */
@InstallIn(ServiceComponent::class)
@Module
interface OrderControllerModule {

    @Binds
    @Named("orderController")
    fun bindOrderController(orderController: OrderController): ServiceController
}
