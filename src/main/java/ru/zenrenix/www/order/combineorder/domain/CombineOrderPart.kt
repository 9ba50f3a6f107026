package ru.zenrenix.www.order.combineorder.domain

import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.OrderStatus

//domain класс для части заказа
data class CombineOrderPart(
    val remoteId: Int,
    val status: OrderStatus,
    val clientName: String,
    val customerName: String,
    val startAddress: String,
    val stopAddress: List<String>,
    val finishAddress: String,
    val route: List<RoutePoint>
)
