/*
 * Converts a stored order settings entity into the domain OrderSettings object, field by field.
 * Booleans, numbers, phones and ids are copied as they are. Each access-type, connect-type and
 * sort-type field is rebuilt from its database enum, and the speed interval list goes through a
 * private per-item helper. The functions keep no state, and each call builds a new object. Because
 * every argument is passed by name, a new OrderSettings constructor parameter without a default
 * fails compilation here until it is mapped.
 */
package ru.zenrenix.www.order.core.data

import ru.zenrenix.www.core.data.database.converter.order.DBOrderAvgSpeedInterval
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity
import ru.zenrenix.www.order.core.domain.OrderAccessType
import ru.zenrenix.www.order.core.domain.OrderAvgSpeedInterval
import ru.zenrenix.www.order.core.domain.OrderClientConnectType
import ru.zenrenix.www.order.core.domain.OrderListSortType
import ru.zenrenix.www.order.core.domain.OrderSettings

/**
 * Each enum here is converted by constant name. OrderAccessType, OrderClientConnectType and
 * OrderListSortType must keep the names of their database counterparts. A single unmatched name
 * makes valueOf throw IllegalArgumentException, and the whole settings object fails to convert
 * instead of falling back to a default. For clientNameAccess only the map values are converted,
 * and the keys carry over unchanged. Speed intervals keep their stored list order.
 */
internal fun OrderSettingsEntity.toOrderSettings() =
    OrderSettings(
        isOrderIdEnabled = isOrderIdEnabled,
        customerNameAccess = OrderAccessType.valueOf(customerNameAccess.name),
        customerPhoneAccess = OrderAccessType.valueOf(customerPhoneAccess.name),
        clientNameAccess = clientNameAccess.mapValues { OrderAccessType.valueOf(it.value.name) },
        clientRatingAccess = OrderAccessType.valueOf(clientRatingAccess.name),
        clientCommentAccess = OrderAccessType.valueOf(clientCommentAccess.name),
        isClientChatEnabled = isClientChatEnabled,
        smsStatusAccess = OrderAccessType.valueOf(smsStatusAccess.name),
        callStatusAccess = OrderAccessType.valueOf(callStatusAccess.name),
        clientConnectType = OrderClientConnectType.valueOf(clientConnectType.name),
        operatorServicePhone = operatorServicePhone,
        operatorPhone = operatorPhone,
        tariffAccess = OrderAccessType.valueOf(tariffAccess.name),
        accountPayAccess = OrderAccessType.valueOf(accountPayAccess.name),
        bonusPayAccess = OrderAccessType.valueOf(bonusPayAccess.name),
        bankCardPayAccess = OrderAccessType.valueOf(bankCardPayAccess.name),
        sumAccess = OrderAccessType.valueOf(sumAccess.name),
        isUseShortStartAddressBeforeConfirm = isUseShortStartAddressBeforeConfirm,
        stopAndFinishAddressAccess = OrderAccessType.valueOf(stopAndFinishAddressAccess.name),
        routeTypeAccess = OrderAccessType.valueOf(routeTypeAccess.name),
        defaultTimeToStartAddress = defaultTimeToStartAddress,
        distanceWayAccess = OrderAccessType.valueOf(distanceWayAccess.name),
        distanceWayTimeAccess = OrderAccessType.valueOf(distanceWayTimeAccess.name),
        isUseAvgSpeedToStartAddress = isUseAvgSpeedToStartAddress,
        defaultAvgSpeed = defaultAvgSpeed,
        rushHourAvgSpeed = rushHourAvgSpeed,
        speedIntervals = speedIntervals.map { it.toOrderAvgSpeedInterval() },
        isRushHour = isRushHour,
        serviceCreatorAccess = OrderAccessType.valueOf(serviceCreatorAccess.name),
        marketOrderAccess = OrderAccessType.valueOf(marketOrderAccess.name),
        serviceCreatorPhone = serviceCreatorPhone,
        isUseTemplateMinutes = isUseTemplateMinutes,
        templateMinutes = templateMinutes,
        prizeOrderAccess = OrderAccessType.valueOf(prizeOrderAccess.name),
        mobileAppOrderAccess = OrderAccessType.valueOf(mobileAppOrderAccess.name),
        commentAccess = OrderAccessType.valueOf(commentAccess.name),
        meetingAttributeId = meetingAttributeId,
        isEnabledRefuseAfterAccept = isEnabledRefuseAfterAccept,
        enableSecondsToRefuseAfterAccept = enableSecondsToRefuseAfterAccept,
        refuseSecondsRegularOrder = refuseSecondsRegularOrder,
        isEnabledRefusePreOrders = isEnabledRefusePreOrders,
        refuseSecondsPreOrder = refuseSecondsPreOrder,
        isEnabledRefuseOrdersInQueue = isEnabledRefuseOrdersInQueue,
        refuseSecondsOrderInQueue = refuseSecondsOrderInQueue,
        isUseDelayedAccept = isUseDelayedAccept,
        delayedAcceptTime = delayedAcceptTime,
        isUseEnableAtPlaceInTime = isUseEnableAtPlaceInTime,
        enableAtPlaceInTime = enableAtPlaceInTime,
        isUseEnableAtPlaceInDistance = isUseEnableAtPlaceInDistance,
        enableAtPlaceInDistance = enableAtPlaceInDistance,
        isUseEnableAtPlaceInSpeed = isUseEnableAtPlaceInSpeed,
        enableAtPlaceInSpeed = enableAtPlaceInSpeed,
        isUseEnableCalcInDistance = isUseEnableCalcInDistance,
        enableCalcInDistance = enableCalcInDistance,
        isUseEnableCalcInSpeed = isUseEnableCalcInSpeed,
        enableCalcInSpeed = enableCalcInSpeed,
        isMoveToAddressEnabled = isMoveToAddressEnabled,
        isForbidOrderDetailBeforeAccept = isForbidOrderDetailBeforeAccept,
        isUseFastGetOrder = isUseFastGetOrder,
        enabledOrdersInQueueCount = enabledOrdersInQueueCount,
        canSeeMyPreOrders = canSeeMyPreOrders,
        canConfirmMyPreOrders = canConfirmMyPreOrders,
        isBorderEnabled = isBorderEnabled,
        isAllowedSelectBorderType = isAllowedSelectBorderType,
        isUseAutoCloseCombineOrder = isUseAutoCloseCombineOrder,
        useStartWaitingState = useStartWaitingState,
        orderListSortType = OrderListSortType.valueOf(orderListSortType.name)
    )

/**
 * The arguments are passed by position, so reordering the OrderAvgSpeedInterval constructor
 * parameters could silently swap values between parameters of the same type.
 */
private fun DBOrderAvgSpeedInterval.toOrderAvgSpeedInterval() =
    OrderAvgSpeedInterval(dayOfWeek, startTimeMinuteOfDay, avgSpeed)
