/*
 * Field-by-field conversions from database and taximeter types into the order module's domain
 * types.
 */
package ru.zenrenix.www.order.core.data

import ru.zenrenix.www.core.data.database.converter.map.DBRoutePoint
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePointType
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity
import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.domain.map.RoutePointType
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeterTariffScriptButton
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton

/**
 * The arguments are positional, so they must follow OrderMarket's parameter order.
 */
fun OrderMarketEntity.toOrderMarket() = OrderMarket(id, remoteId, name, isUseMarketConnect)

/**
 * longClicked becomes isLongClickable, and onClick becomes the button's action.
 */
fun AppTaximeterTariffScriptButton.toOrderTariffScriptButton() =
    OrderTariffScriptButton(name, longClicked, onClick)

/** The inverse of the controller's RoutePoint.toDBRoutePoint. */
fun DBRoutePoint.toRoutePoint() = RoutePoint(
    id = id,
    type = when (val dbType = type) {
        // Start and Finish are single objects, while a stop keeps its index, so stop 2 stays
        // Stop(2).
        DBRoutePointType.Start -> RoutePointType.Start
        is DBRoutePointType.Stop -> RoutePointType.Stop(dbType.index)
        // There is no else branch, so a new database point type must be mapped here before this
        // compiles.
        DBRoutePointType.Finish -> RoutePointType.Finish
    },
    mapPoint = MapPoint(address, latitude, longitude)
)
