package ru.zenrenix.www.core.data.network.order

import io.reactivex.Observable

import ru.zenrenix.www.core.data.network.NetworkHolder

/**
 * Интерфейс сетевого взаимодействия с настройками заказов.
 */
interface OrderSettingsNetwork {

    /**
     * Подписка на настройки заказов.
     *
     * @return Настройки заказов.
     */
    fun observeOrderSettings(): Observable<NetworkHolder<OrderSettingsResponse>>

    /**
     * Подписка на настройки аукциона.
     *
     * @return Настройки аукциона.
     */
    fun observeAuctionOrderSettings(): Observable<AuctionOrderSettingsResponse>

    /**
     * Обработка сетевого пакета с настройками аукциона.
     *
     * @param inBuffer Сетевой буфер.
     * @param inOffset Смещение.
     */
    fun receiveAuctionSettings(inBuffer: ByteArray, inOffset: Int)

    /**
     * Обработка времени ожидания отмены предзаказа.
     *
     * @param refuseSeconds Время в секундах.
     */
    fun receiveRefuseSecondsPreOrder(refuseSeconds: Int)

    /**
     * Обработка признака использования сокращенного адреса подачи до подтверждения заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveShortSourceAddressBeforeConfirm(inBuffer: ByteArray)

    /**
     * Обработка пакета с настройками "на месте" и расчета.
     *
     * @param inBuffer Сетевой буфер.
     * @param size Размер.
     */
    fun receiveButtonAtPlaceAndCalc(inBuffer: ByteArray, size: Int)

    /**
     * Обработка времени ожидания отмены обычного заказа.
     *
     * @param refuseSeconds Время в секундах.
     */
    fun receiveRefuseSecondsRegularOrder(refuseSeconds: Int)

    /**
     * Обработка запрета просмотра деталей заказа до его принятия.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveForbidOrderDetailBeforeAccept(inBuffer: ByteArray)

    /**
     * Обработка типа сортировки списка заказов.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveOrderListSortType(inBuffer: ByteArray)

    /**
     * Обработка признака использования значений по умолчанию в блоке ввода минут.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsUseTemplateMinutes(inBuffer: ByteArray)

    /**
     * Обработка заданных значений минут.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveTemplateMinutes(inBuffer: ByteArray)

    /**
     * Обработка признака разрешения отказа от предзаказов.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsEnabledRefusePreOrders(inBuffer: ByteArray)

    /**
     * Обработка времени на отказ от заказа в очереди.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveRefuseSecondsOrderInQueue(inBuffer: ByteArray)

    /**
     * Обработка признака разрешения на отмену после принятия заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsEnabledRefuseAfterAccept(inBuffer: ByteArray)

    /**
     * Обработка признака отложенного принятия заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveDelayedAccept(inBuffer: ByteArray)

    /**
     * Обработка признака использования границы.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsBorderEnabled(inBuffer: ByteArray)

    /**
     * Обработка признаков возможности просмотра и подтверждения своих предзаказов.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveCanSeeCanConfirmMyPreOrders(inBuffer: ByteArray)

    /**
     * Обработка признака использования состояния начала ожидания.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveUseStartWaitingState(inBuffer: ByteArray)

    /**
     * Обработка количества разрешенных заказов в очереди.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveEnabledOrdersInQueueCount(inBuffer: ByteArray)

    /**
     * Обработка признака использования минут по умолчанию при быстром взятии заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveUseFastGetOrderDefaultMinutes(inBuffer: ByteArray)

    /**
     * Обработка признака разрешения отказа от заказов в очереди.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsEnabledRefuseOrdersInQueue(inBuffer: ByteArray)

    /**
     * Обработка времени отмены после принятия заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveEnableSecondsToRefuseAfterAccept(inBuffer: ByteArray)

    /**
     * Обработка признака разрешения установки адреса движения.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsEnabledSetMoveToAddress(inBuffer: ByteArray)

    /**
     * Обработка признака, что включен час пик.
     *
     * @param isRushHour Флаг, что включен час пик.
     */
    fun receiveIsRushHour(isRushHour: Boolean)

    /**
     * Обработка номера телефона оператора.
     *
     * @param operatorPhone Операторский номер телефона.
     */
    fun receiveOperatorPhone(operatorPhone: String)

    /**
     * Обработка признака разрешения выбора типа границы.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsEnabledSelectBorderType(inBuffer: ByteArray)

    /**
     * Обработка номера телефона создателя заказов.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveServiceCreatorPhone(inBuffer: ByteArray)

    /**
     * Обработка прав доступа к службе-создателю заказа.
     *
     * @param serviceCreatorAccess Права.
     */
    fun receiveServiceCreatorAccess(serviceCreatorAccess: OrderAccessResponse)

    /**
     * Обработка признака автоматического закрытия комбинированного заказа.
     *
     * @param isUseAutoCloseCombineOrder Флаг.
     */
    fun receiveIsUseAutoCloseCombineOrder(isUseAutoCloseCombineOrder: Boolean)

    /**
     * Обработка прав доступа к комментарию заказа.
     *
     * @param orderCommentAccess Права.
     */
    fun receiveOrderCommentAccess(orderCommentAccess: OrderAccessResponse)

    /**
     * Обработка признака отображения номера заказа.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveIsOrderIdEnabled(inBuffer: ByteArray)

    /**
     * Обработка прав доступа к адресам остановок и назначения и к сумме.
     *
     * @param stopAndDestinationAddressAccess Права на адреса остановок и назначения.
     * @param sumAccess Права на сумму.
     */
    fun receiveDestAddressSumAccess(stopAndDestinationAddressAccess: OrderAccessResponse, sumAccess: OrderAccessResponse)

    /**
     * Обработка прав доступа к оплате бонусами и банковской картой.
     *
     * @param orderBonusPayAccess Права на оплату бонусами.
     * @param orderBankCardPayAccess Права на оплату банковской картой.
     */
    fun receiveOrderBonusBankCardAccess(orderBonusPayAccess: OrderAccessResponse, orderBankCardPayAccess: OrderAccessResponse)

    /**
     * Обработка прав доступа к комментарию клиента.
     *
     * @param clientCommentAccess Флаг использования.
     */
    fun receiveClientCommentAccess(clientCommentAccess: OrderAccessResponse)

    /**
     * Обработка прав доступа к признаку заказа из мобильного приложения.
     *
     * @param mobileAppOrderAccess Флаг использования.
     */
    fun receiveMobileAppOrderAccess(mobileAppOrderAccess: OrderAccessResponse)

    /**
     * Обработка прав доступа к признаку маркет-заказа.
     *
     * @param marketOrderAccess Флаг использования.
     */
    fun receiveMarketOrderAccess(marketOrderAccess: OrderAccessResponse)

    /**
     * Обработка поля Тип маршрута.
     *
     * @param orderRouteTypeAccess Флаг использования.
     */
    fun receiveRouteTypeAccess(orderRouteTypeAccess: OrderAccessResponse)

    /**
     * Обработка поля Рейтинг клиента.
     *
     * @param clientRatingAccess Флаг использования.
     */
    fun receiveClientRatingAccess(clientRatingAccess: OrderAccessResponse)

    /**
     * Обработка поля Имя клиента.
     *
     * @param clientNameAccess Флаг использования.
     */
    fun receiveClientNameAccess(clientNameAccess: Map<Long, OrderAccessResponse>)

    /**
     * Обработка полей статуса SMS и статуса звонка.
     *
     * @param smsStatusAccess Права на статус SMS.
     * @param callStatusAccess Права на статус звонка.
     */
    fun receiveSmsStatusCallStatusAccess(smsStatusAccess: OrderAccessResponse, callStatusAccess: OrderAccessResponse)

    /**
     * Обработка поля Тариф.
     *
     * @param tariffAccess Флаг использования.
     */
    fun receiveTariffAccess(tariffAccess: OrderAccessResponse)

    /**
     * Обработка поля Имя заказчика.
     *
     * @param customerNameAccess Флаг использования.
     */
    fun receiveCustomerNameAccess(customerNameAccess: OrderAccessResponse)

    /**
     * Обработка поля Телефон заказчика.
     *
     * @param customerPhoneAccess Флаг использования.
     */
    fun receiveCustomerPhoneAccess(customerPhoneAccess: OrderAccessResponse)

    /**
     * Обработка идентификатора атрибута встречи.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveMeetingAttributeId(inBuffer: ByteArray)

    /**
     * Обработка поля Призовые.
     *
     * @param prizeOrderAccess Флаг использования.
     */
    fun receivePrizeOrderAccess(prizeOrderAccess: OrderAccessResponse)

    /**
     * Обработка поля Расстояние и время.
     *
     * @param distanceWayAccess Флаг использования.
     * @param distanceWayTimeAccess Флаг использования.
     */
    fun receiveDistanceWay(distanceWayAccess: OrderAccessResponse, distanceWayTimeAccess: OrderAccessResponse)

    /**
     * Обработка правил средней скорости.
     *
     * @param inBuffer Сетевой буфер.
     */
    fun receiveAvgSpeedRules(inBuffer: ByteArray)

    /**
     * Обработка прав доступа к оплате по счету.
     *
     * @param accountPayAccess Права.
     */
    fun receiveAccountPayAccess(accountPayAccess: OrderAccessResponse)

    /**
     * Обработка типа связи с клиентом и телефонов оператора и службы.
     *
     * @param inBuffer Сетевой буфер.
     * @param size Размер.
     */
    fun receiveClientConnectTypeOperatorServicePhone(inBuffer: ByteArray, size: Int)
}
