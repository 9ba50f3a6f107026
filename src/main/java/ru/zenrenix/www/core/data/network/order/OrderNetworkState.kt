package ru.zenrenix.www.core.data.network.order

/**
 * Состояние сетевых заказов.
 */
internal data class OrderNetworkState(

    /**
     * Идентификатор парка, который обрабатывается.
     */
    val currentParkingId: Int = 0,

    /**
     * Коллекция заказов с подписанных бирж.
     */
    val subscribeOrderList: List<OrderResponse> = listOf(),

    /**
     * Коллекция заказов с общей биржи.
     */
    val parkingOrderList: List<OrderResponse> = listOf(),

    /**
     * Признак использования коллекции заказов с общей биржи при обновлении.
     */
    val isUsedParkingOrderList: Boolean = false,

    /**
     * Тип обновления коллекции.
     */
    val orderChangeType: OrderChangeType = OrderChangeType.PARKING_ORDERS,

    /**
     * Текущий заказ.
     */
    val currentOrder: OrderResponse = OrderResponse(),

    /**
     * Количество свободных заказов.
     */
    val freeOrdersCount: Int = 0,

    /**
     * Количество заказов в подписанных парках.
     */
    val parkOrdersCount: Map<Int, Int> = emptyMap()
)
