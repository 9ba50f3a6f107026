package ru.zenrenix.www.order.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.order.controller.order.OrderController
import ru.zenrenix.www.order.controller.orderFilterDistr.FilterDistribValidationController
import ru.zenrenix.www.order.controller.orderFilterDistr.OrderDistribController
import ru.zenrenix.www.order.controller.orderFilterDistr.OrderFilterController
import ru.zenrenix.www.order.controller.refusereason.RefuseReasonController
import ru.zenrenix.www.order.controller.tariff.TariffController
import ru.zenrenix.www.order.controller.zone.ZoneController

/**
 * The order controllers the background service runs, each under its field's name.
 */
@InstallIn(ServiceComponent::class)
@Module
interface OrderControllerModule {

    @Binds
    @Named("orderController")
    fun bindOrderController(orderController: OrderController): ServiceController

    @Binds
    @Named("orderFilterController")
    fun bindOrderFilterController(orderFilterController: OrderFilterController): ServiceController

    @Binds
    @Named("orderDistribController")
    fun bindOrderDistribController(orderDistribController: OrderDistribController): ServiceController

    @Binds
    @Named("tariffController")
    fun bindTariffController(tariffController: TariffController): ServiceController

    @Binds
    @Named("refuseReasonController")
    fun bindRefuseReasonController(refuseReasonController: RefuseReasonController): ServiceController

    @Binds
    @Named("filterDistribValidationController")
    fun bindFilterDistribValidationController(controller: FilterDistribValidationController): ServiceController

    @Binds
    @Named("zoneController")
    fun bindZoneController(zoneController: ZoneController): ServiceController
}
