package ru.zenrenix.www.order.core.presentation

import ru.zenrenix.www.core.data.database.converter.map.DBRoutePointType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity
import ru.zenrenix.www.core.presentation.map.MapNavigatorType
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.order.core.domain.OrderAccessType
import ru.zenrenix.www.order.core.domain.isOrderAccessGranted
import ru.zenrenix.www.order.core.domain.toOrderAccessStatus

/**
 * The points of the current order still ahead of the driver, for a navigator: the start address
 * until the client is inside, then the stops and the finish, these only where the settings let the
 * driver see them at the order's step. Every navigator type gets the same points; the navigator
 * delegate lets the driver pick one for a navigator that takes one point.
 */
@Suppress("UNUSED_PARAMETER")
fun getCurrentOrderRouteForMapNavigator(
    currentOrder: CurrentOrderEntity,
    orderSettings: OrderSettingsEntity,
    mapNavigatorType: MapNavigatorType
): List<RoutePointParcelable> {
    val isClientInside = currentOrder.status >= DBOrderStatus.CLIENT_INSIDE
    val isStopAndFinishGranted = isOrderAccessGranted(
        OrderAccessType.valueOf(orderSettings.stopAndFinishAddressAccess.name),
        currentOrder.status.toOrderAccessStatus()
    ) || isClientInside
    return currentOrder.route
        .filter { if (it.type == DBRoutePointType.Start) !isClientInside else isStopAndFinishGranted }
        .map { point ->
            RoutePointParcelable(
                point.id,
                when (val type = point.type) {
                    DBRoutePointType.Start -> RoutePointTypeParcelable.Start
                    is DBRoutePointType.Stop -> RoutePointTypeParcelable.Stop(type.index)
                    DBRoutePointType.Finish -> RoutePointTypeParcelable.Finish
                },
                MapPointParcelable(point.address, point.latitude, point.longitude)
            )
        }
}
