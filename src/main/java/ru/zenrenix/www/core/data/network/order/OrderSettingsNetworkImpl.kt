/*
 * Builds up two settings snapshots, general order settings and auction settings, from messages
 * that arrive one piece at a time. Each receive method either takes an already decoded value or
 * parses a raw byte buffer at fixed offsets with the Utils helpers. It then publishes a copy of
 * the current snapshot with only its own fields replaced, so the snapshot collects everything
 * received so far. Subscribers read the snapshots through the two observe methods, which drop
 * consecutive equal emissions. In every buffer read here, a flag takes one byte and an integer or
 * float takes four.
 */
package ru.zenrenix.www.core.data.network.order

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.network.NetworkSubject
import ru.zenrenix.www.utils.Utils

/**
 * The injected Network is only used for its charset name, which every string decode in this class
 * passes to Utils.ByteaToString.
 */
class OrderSettingsNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), OrderSettingsNetwork {

    /**
     * Holds the accumulated order settings, starting from a default OrderSettingsResponse, so the
     * first copy has a base to start from. Every receive method except receiveAuctionSettings
     * writes here.
     */
    private val orderSettingsSubject = NetworkSubject(OrderSettingsResponse())
    /**
     * Holds the auction settings on their own. Only receiveAuctionSettings writes to it, so order
     * settings updates never cause an emission on the auction stream.
     */
    private val auctionOrderSettingsSubject = NetworkSubject(AuctionOrderSettingsResponse())

    /**
     * Subscribers get the NetworkHolder wrapper rather than the bare value. Consecutive emissions
     * that are equal under NetworkHolder's equality are suppressed, so a receive that repeats
     * stored values may not reach subscribers.
     */
    override fun observeOrderSettings(): Observable<NetworkHolder<OrderSettingsResponse>> {
        return orderSettingsSubject.observeNetworkHolder().distinctUntilChanged()
    }

    /**
     * Emits the bare auction value and drops repeats. Because the response is rebuilt with copy,
     * resending identical auction numbers produces an equal value and no new emission.
     */
    override fun observeAuctionOrderSettings(): Observable<AuctionOrderSettingsResponse> {
        return auctionOrderSettingsSubject.observeValue().distinctUntilChanged()
    }

    override fun receiveIsOrderIdEnabled(inBuffer: ByteArray) {
        // Only a byte of exactly 1 counts as true. A byte of 2 or -1 gives false. An empty buffer
        // throws on the index.
        val isOrderIdEnabled = inBuffer[0] == 1.toByte()
        // copy keeps every field this message does not carry. Later messages for other settings
        // therefore never reset this one, and the last call for a given field wins.
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(isOrderIdEnabled = isOrderIdEnabled))
    }

    override fun receiveCustomerNameAccess(customerNameAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(customerNameAccess = customerNameAccess))
    }

    override fun receiveClientNameAccess(clientNameAccess: Map<Long, OrderAccessResponse>) {
        // The incoming map replaces the stored map as a whole. Keys missing from it are dropped,
        // not kept from the earlier value.
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(clientNameAccess = clientNameAccess))
    }

    override fun receiveCustomerPhoneAccess(customerPhoneAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(customerPhoneAccess = customerPhoneAccess))
    }

    override fun receiveClientRatingAccess(clientRatingAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(clientRatingAccess = clientRatingAccess))
    }

    override fun receiveClientCommentAccess(clientCommentAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(clientCommentAccess = clientCommentAccess))
    }

    override fun receiveSmsStatusCallStatusAccess(
        smsStatusAccess: OrderAccessResponse,
        callStatusAccess: OrderAccessResponse
    ) {
        // Both accesses go into a single copy, so observers never see one updated without the
        // other.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                smsStatusAccess = smsStatusAccess,
                callStatusAccess = callStatusAccess
            )
        )
    }

    override fun receiveClientConnectTypeOperatorServicePhone(
        inBuffer: ByteArray,
        size: Int
    ) {
        // The type byte maps 0, 1 and 2 to named types. Any other value, including negatives,
        // becomes FORBIDDEN; for example 3 gives FORBIDDEN.
        val clientConnectType = when (inBuffer[0]) {
            0.toByte() -> OrderClientConnectTypeResponse.CLIENT
            1.toByte() -> OrderClientConnectTypeResponse.CALL_CENTER
            2.toByte() -> OrderClientConnectTypeResponse.OPERATOR
            else -> OrderClientConnectTypeResponse.FORBIDDEN
        }

        var operatorPhone = ""
        // The phone is present only when the buffer is longer than the type byte. Its layout is a
        // 4-byte length at offset 1, followed by the string at offset 5. With size 1 the operator
        // service phone is stored as the empty string, which overwrites any earlier value.
        if (1 < size) {
            // The phone length is the 4-byte integer at offsets 1 to 4, and it tells ByteaToString
            // how many bytes to decode from offset 5.
            val operatorServicePhoneLength = Utils.ByteaToInt(inBuffer, 1)
            operatorPhone =
                Utils.ByteaToString(
                    inBuffer,
                    5,
                    operatorServicePhoneLength,
                    network.getCharsetName()
                )

            if (5 < size) {
                Utils.ByteaToInt(inBuffer, 5)
            }
        }

        // The connect type and the operator service phone are always written together, even when
        // size is 1 and the phone is empty.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                clientConnectType = clientConnectType,
                operatorServicePhone = operatorPhone
            )
        )
    }

    override fun receiveOperatorPhone(operatorPhone: String) {
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                operatorPhone = operatorPhone
            )
        )
    }

    override fun receiveShortSourceAddressBeforeConfirm(inBuffer: ByteArray) {
        val isShortSourceAddress = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(isUseShortSourceAddressBeforeConfirm = isShortSourceAddress)
        )
    }

    override fun receiveDestAddressSumAccess(
        stopAndDestinationAddressAccess: OrderAccessResponse,
        sumAccess: OrderAccessResponse
    ) {
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                stopAndDestinationAddressAccess = stopAndDestinationAddressAccess,
                sumAccess = sumAccess
            )
        )
    }

    override fun receiveRouteTypeAccess(orderRouteTypeAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(routeTypeAccess = orderRouteTypeAccess)
        )
    }

    /**
     * Layout: flag at 0, two integers at 1 and 5, interval count at 9, then 9-byte interval
     * records from offset 13. Each record is a type byte, a minute integer and a speed integer.
     * With a count of 2, the records sit at 13 and 22, and the buffer must reach offset 31.
     */
    override fun receiveAvgSpeedRules(inBuffer: ByteArray) {
        val isAvgSpeedRulesEnabled = inBuffer[0] == 1.toByte()
        val avgSpeedFirstPart = Utils.ByteaToInt(inBuffer, 1)
        val avgSpeedLastPart = Utils.ByteaToInt(inBuffer, 5)
        val avgSpeedIntervalSize = Utils.ByteaToInt(inBuffer, 9)
        var offset = 13
        // A count of zero or a negative count makes the range empty, so the result is an empty
        // interval list. The map lambda advances the shared offset, so the records are read
        // strictly in order.
        val orderSettingAvgSpeedIntervals = (0 until avgSpeedIntervalSize).map {

            val intervalTypeByte = inBuffer[offset++]
            val intervalMinute = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val speed = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            // server interval type byte to local date type code
            val dateType = when (intervalTypeByte.toInt()) {
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                else -> 7
            }

            OrderSettingAvgSpeedIntervalResponse(dateType, intervalMinute, speed)
        }
        // The whole rules object is replaced at once. An update therefore carries the full
        // interval list, not a change to the earlier list.
        val orderSettingAvgSpeedRulesResponse = OrderSettingAvgSpeedRulesResponse(
            isAvgSpeedRulesEnabled,
            avgSpeedFirstPart,
            avgSpeedLastPart,
            orderSettingAvgSpeedIntervals
        )

        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(avgSpeedRules = orderSettingAvgSpeedRulesResponse)
        )
    }

    override fun receiveIsRushHour(isRushHour: Boolean) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(isRushHour = isRushHour))
    }

    override fun receiveTariffAccess(tariffAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(tariffAccess = tariffAccess))
    }

    override fun receiveOrderBonusBankCardAccess(
        orderBonusPayAccess: OrderAccessResponse,
        orderBankCardPayAccess: OrderAccessResponse
    ) {
        // The bonus and bank card accesses are published in one emission, so they change together.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                bonusPayAccess = orderBonusPayAccess,
                bankCardPayAccess = orderBankCardPayAccess
            )
        )
    }

    override fun receiveServiceCreatorAccess(serviceCreatorAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(serviceCreatorAccess = serviceCreatorAccess))
    }

    override fun receiveMarketOrderAccess(marketOrderAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(marketOrderAccess = marketOrderAccess))
    }

    override fun receiveServiceCreatorPhone(inBuffer: ByteArray) {
        // This is a length-prefixed string: a 4-byte length at offset 0 and the text starting at
        // offset 4, decoded with the network charset.
        val length = Utils.ByteaToInt(inBuffer, 0)
        val serviceCreatorPhone =
            Utils.ByteaToString(inBuffer, 4, length, network.getCharsetName())

        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(serviceCreatorPhone = serviceCreatorPhone))
    }

    override fun receiveIsUseTemplateMinutes(inBuffer: ByteArray) {
        // The polarity is reversed from most flags in this class: a zero byte makes the flag true,
        // and any other byte makes it false.
        val isUseTemplateMinutes = 0.toByte() == inBuffer[0]
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(isUseTemplateMinutes = isUseTemplateMinutes))
    }

    override fun receiveTemplateMinutes(inBuffer: ByteArray) {
        // The same length-prefixed layout as the service creator phone, with the length read
        // inline at offset 0.
        val strTemplateMinutes = Utils.ByteaToString(
            inBuffer,
            4,
            Utils.ByteaToInt(inBuffer, 0),
            network.getCharsetName()
        )
        // The text is split on both dots and commas. Pieces that are not plain integers are
        // dropped, then repeats are removed and the rest sorted. "10,5.x,10, 15" gives 10, 5,
        // null, 10, null, because of the space in " 15", and ends as [5, 10]. An empty string
        // gives an empty list.
        val minutes = strTemplateMinutes.split('.', ',')
            .mapNotNull {
                it.toIntOrNull()
            }
            .distinct()
            .sorted()

        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(templateMinutes = minutes))
    }

    override fun receivePrizeOrderAccess(prizeOrderAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(prizeOrderAccess = prizeOrderAccess))
    }

    override fun receiveMobileAppOrderAccess(mobileAppOrderAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(mobileAppOrderAccess = mobileAppOrderAccess))
    }

    override fun receiveOrderCommentAccess(orderCommentAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(orderCommentAccess = orderCommentAccess))
    }

    override fun receiveIsEnabledRefuseAfterAccept(inBuffer: ByteArray) {
        // A zero byte enables refusal after accept, and any other byte disables it. This is the
        // reverse of most flags here.
        val isEnabledRefuseAfterAccept = inBuffer[0] == 0.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isEnabledRefuseAfterAccept = isEnabledRefuseAfterAccept
            )
        )
    }

    override fun receiveEnableSecondsToRefuseAfterAccept(inBuffer: ByteArray) {
        // A 4-byte integer at offset 0, stored as is, with no check on range or sign.
        val secondsToRefuseAfterAccept = Utils.ByteaToInt(inBuffer, 0)
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                enableSecondsToRefuseAfterAccept = secondsToRefuseAfterAccept
            )
        )
    }

    override fun receiveRefuseSecondsRegularOrder(refuseSeconds: Int) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(refuseSecondsRegularOrder = refuseSeconds))
    }

    override fun receiveIsEnabledRefusePreOrders(inBuffer: ByteArray) {
        // The standard flag rule: enabled only when the first byte is exactly 1.
        val isEnabledRefusePreOrders = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isEnabledRefusePreOrders = isEnabledRefusePreOrders
            )
        )
    }

    override fun receiveRefuseSecondsPreOrder(refuseSeconds: Int) {
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                refuseSecondsPreOrder = refuseSeconds
            )
        )
    }

    override fun receiveIsEnabledRefuseOrdersInQueue(inBuffer: ByteArray) {
        val isEnabledRefuseOrdersInQueue = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isEnabledRefuseOrdersInQueue = isEnabledRefuseOrdersInQueue
            )
        )
    }

    override fun receiveRefuseSecondsOrderInQueue(inBuffer: ByteArray) {
        // A 4-byte integer at offset 0. It comes from the buffer, unlike the regular and pre-order
        // refuse seconds, which arrive already decoded.
        val refuseSecondsOrderInQueue = Utils.ByteaToInt(inBuffer, 0)
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                refuseSecondsOrderInQueue = refuseSecondsOrderInQueue
            )
        )
    }

    override fun receiveForbidOrderDetailBeforeAccept(inBuffer: ByteArray) {
        val isForbidOrderDetailBeforeAccept = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isForbidOrderDetailBeforeAccept = isForbidOrderDetailBeforeAccept
            )
        )
    }

    override fun receiveUseFastGetOrderDefaultMinutes(inBuffer: ByteArray) {
        // Byte 0 is the flag and byte 1 holds the minutes. Byte.toInt keeps the sign, so a byte
        // above 127 turns negative; for example 0xC8 gives -56.
        val useFastGetOrderDefaultMinutes = inBuffer[0] == 1.toByte()
        val fastGetOrderDefaultMinutes = inBuffer[1].toInt()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                fastGetOrderDefaultMinutes = fastGetOrderDefaultMinutes,
                useFastGetOrderDefaultMinutes = useFastGetOrderDefaultMinutes
            )
        )
    }

    override fun receiveEnabledOrdersInQueueCount(inBuffer: ByteArray) {
        val enabledOrdersInQueueCount = Utils.ByteaToInt(inBuffer, 0)
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(enabledOrdersInQueueCount = enabledOrdersInQueueCount)
        )
    }

    override fun receiveAccountPayAccess(accountPayAccess: OrderAccessResponse) {
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(accountPayAccess = accountPayAccess))
    }

    /**
     * Layout: two required 5-byte groups of one flag byte and one integer, at offsets 0 and 5. Up
     * to three optional groups follow at offsets 10, 15 and 20, each read only while offset is
     * still below size. With size 15, only the third group is read, and the last two stay false
     * and 0.
     */
    override fun receiveButtonAtPlaceAndCalc(inBuffer: ByteArray, size: Int) {
        var offset = 0

        val needAtPlaceWithBonusParams = inBuffer[offset++] == 1.toByte()
        val atPlaceWithBonusId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val needPayOrderWithBonusParams = inBuffer[offset++] == 1.toByte()
        val payOrderWithBonusId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        // These defaults are what gets stored when the buffer ends before this group, so a short
        // message resets the group rather than keeping an older value.
        var needAtPlaceAndCalcParams = false
        var atPlaceAndCalcId = 0
        if (offset < size) {
            needAtPlaceAndCalcParams = inBuffer[offset++] == 1.toByte()
            atPlaceAndCalcId = Utils.ByteaToInt(inBuffer, offset)

            offset += 4
        }

        var needAtPlaceOrderWithCalcParams = false
        var atPlaceOrderWithCalcId = 0
        if (offset < size) {
            needAtPlaceOrderWithCalcParams = inBuffer[offset++] == 1.toByte()
            atPlaceOrderWithCalcId = Utils.ByteaToInt(inBuffer, offset)

            offset += 4
        }

        var needPayOrderAndCalcParams = false
        var payOrderAndCalcId = 0
        // This is the last group, so the offset is not advanced after its integer.
        if (offset < size) {
            needPayOrderAndCalcParams = inBuffer[offset++] == 1.toByte()
            payOrderAndCalcId = Utils.ByteaToInt(inBuffer, offset)
        }

        // All ten values are written in one copy, including the defaults for groups that were not
        // present.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                needAtPlaceWithBonusParams = needAtPlaceWithBonusParams,
                atPlaceWithBonusId = atPlaceWithBonusId,
                needPayOrderWithBonusParams = needPayOrderWithBonusParams,
                payOrderWithBonusId = payOrderWithBonusId,
                needAtPlaceAndCalcParams = needAtPlaceAndCalcParams,
                atPlaceAndCalcId = atPlaceAndCalcId,
                needAtPlaceOrderWithCalcParams = needAtPlaceOrderWithCalcParams,
                atPlaceOrderWithCalcId = atPlaceOrderWithCalcId,
                needPayOrderAndCalcParams = needPayOrderAndCalcParams,
                payOrderAndCalcId = payOrderAndCalcId
            )
        )
    }

    override fun receiveIsEnabledSetMoveToAddress(inBuffer: ByteArray) {
        val isEnabledSetMoveToAddress = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isMoveToAddressEnabled = isEnabledSetMoveToAddress
            )
        )
    }

    override fun receiveIsBorderEnabled(inBuffer: ByteArray) {
        val isBorderEnabled = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(orderSettingsSubject.notNullValue.copy(isBorderEnabled = isBorderEnabled))
    }

    override fun receiveIsEnabledSelectBorderType(inBuffer: ByteArray) {
        val isEnabledSelectBorderType = inBuffer[0] == 1.toByte()
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isAllowedSelectBorderType = isEnabledSelectBorderType
            )
        )
    }

    override fun receiveIsUseAutoCloseCombineOrder(isUseAutoCloseCombineOrder: Boolean) {
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isUseAutoCloseCombineOrder = isUseAutoCloseCombineOrder
            )
        )
    }

    override fun receiveCanSeeCanConfirmMyPreOrders(inBuffer: ByteArray) {
        val canSeeMyPreOrders = inBuffer[0] == 1.toByte()
        val canConfirmMyPreOrders = inBuffer[1] == 1.toByte()

        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                canSeeMyPreOrders = canSeeMyPreOrders,
                canConfirmMyPreOrders = canConfirmMyPreOrders
            )
        )
    }

    override fun receiveMeetingAttributeId(inBuffer: ByteArray) {
        val meetingAttributeId = Utils.ByteaToInt(inBuffer, 0)
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                meetingAttributeId = meetingAttributeId
            )
        )
    }

    override fun receiveUseStartWaitingState(inBuffer: ByteArray) {
        // Any call sets the flag to true, and nothing in this class sets it back to false.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                useStartWaitingOrderState = true
            )
        )
    }

    override fun receiveDelayedAccept(inBuffer: ByteArray) {
        // Byte 0 is the flag and the 4-byte seconds value starts at offset 1. Both are stored
        // together.
        val isDelayedAccept = inBuffer[0] == 1.toByte()
        val delayedAcceptSeconds = Utils.ByteaToInt(inBuffer, 1)

        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                isUseDelayedAccept = isDelayedAccept,
                delayedAcceptTime = delayedAcceptSeconds
            )
        )
    }

    override fun receiveOrderListSortType(inBuffer: ByteArray) {
        // A zero byte selects START_ADDRESS_DATE, and every other value selects DISTANCE.
        val sortType = if (inBuffer[0] == 0.toByte())
            OrderListSortTypeResponse.START_ADDRESS_DATE
        else
            OrderListSortTypeResponse.DISTANCE

        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                orderListSortType = sortType
            )
        )
    }

    override fun receiveDistanceWay(
        distanceWayAccess: OrderAccessResponse,
        distanceWayTimeAccess: OrderAccessResponse
    ) {
        // Both distance accesses are updated in one emission.
        orderSettingsSubject.onNext(
            orderSettingsSubject.notNullValue.copy(
                distanceWayAccess = distanceWayAccess,
                distanceWayTimeAccess = distanceWayTimeAccess
            )
        )
    }

    override fun receiveAuctionSettings(inBuffer: ByteArray, inOffset: Int) {
        // Reading starts at the offset the caller gives, not at zero, because the settings sit
        // inside a larger buffer.
        var offset = inOffset

        // Three 4-byte floats follow in the order raising percent, reducing percent and total
        // time, at inOffset, inOffset + 4 and inOffset + 8.
        val auctionMaxRaisingPercent = Utils.ByteaToFloat(inBuffer, offset)
        offset += 4

        val auctionMaxReducingPercent = Utils.ByteaToFloat(inBuffer, offset)
        offset += 4

        val auctionTotalTime = Utils.ByteaToFloat(inBuffer, offset)

        // Only the auction subject is updated here, so only observeAuctionOrderSettings sees this
        // change.
        auctionOrderSettingsSubject.onNext(
            auctionOrderSettingsSubject.notNullValue.copy(
                auctionTotalTime = auctionTotalTime,
                auctionMaxReducingPercent = auctionMaxReducingPercent,
                auctionMaxRaisingPercent = auctionMaxRaisingPercent,
            )
        )
    }
}
