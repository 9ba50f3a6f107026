/*
 * Maps an OrderListOrder into the CommonOrderItem that the order list adapter displays, hiding
 * fields according to per-field access settings. Each gated field is checked with
 * isOrderAccessGranted against the order's orderAccessStatus; when the check fails, text becomes
 * "", numbers become 0 and flags become false. LocaleSettings supplies the currency name and the
 * miles flag, and OrderSettings supplies the access levels and defaults.
 */
package ru.zenrenix.www.order.orderlist.presentation

import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.isOrderAccessGranted
import ru.zenrenix.www.order.orderlist.domain.OrderListOrder
import ru.zenrenix.www.order.orderlist.presentation.adapter.CommonOrderItem

/**
 * The start address switches to its short form only when isUseShortStartAddressBeforeConfirm is
 * set and orderAccessStatus ranks below AFTER_CONFIRM. Stop count and finish address share one
 * setting, stopAndFinishAddressAccess, so both show or both are hidden. The market, route-type,
 * prize and mobile-app flags are ANDed with their access checks, so a denied check reports false
 * even for a market or hourly order.
 */
internal fun OrderListOrder.toCommonOrderItem(
        localeSettings: LocaleSettings,
        orderSettings: OrderSettings
): CommonOrderItem {
    // Arguments are positional, so their order must match CommonOrderItem's constructor exactly;
    // swapping two adjacent Boolean or String values would still compile but would fill the wrong
    // fields.
    return CommonOrderItem(
            isPreOrder,
            isCanGetOrder,
            isConfirmed,
            isConfirmedInMyQueue,
            isConfirmedInMyPre,

            isOrderAccessGranted(orderSettings.distanceWayAccess, orderAccessStatus),
            isOrderAccessGranted(orderSettings.distanceWayTimeAccess, orderAccessStatus),
            if (isOrderAccessGranted(
                            orderSettings.tariffAccess,
                            orderAccessStatus
                    )
            ) tariff else "",
            if (isOrderAccessGranted(
                            orderSettings.sumAccess,
                            orderAccessStatus
                    )
            ) sum else 0f,
            localeSettings.currencyName,

            localeSettings.isUsedMiles,
            isUsedAccountPay,
            isOrderAccessGranted(orderSettings.accountPayAccess, orderAccessStatus),
            isUsedBonusPay,
            isOrderAccessGranted(orderSettings.bonusPayAccess, orderAccessStatus),
            isUsedBankCardPay,
            isOrderAccessGranted(orderSettings.bankCardPayAccess, orderAccessStatus),
            isUsedCashPay,
            isUsedQrCodePay,

            startAddressDate,
            // Falls back to the configured default when the order has no time to the start address
            when {
                // Only a positive value counts: an order time of 0 with a default of 5 gives 5,
                // and a negative order time also falls through to the default.
                timeToStartAddress > 0 -> timeToStartAddress
                // When both the order time and the default are zero or negative, the result is 0,
                // so a negative value never reaches the item.
                orderSettings.defaultTimeToStartAddress > 0 -> orderSettings.defaultTimeToStartAddress
                else -> 0
            },
            distanceToStartAddress,
            if (orderSettings.isUseShortStartAddressBeforeConfirm
                    && orderAccessStatus < OrderAccessStatus.AFTER_CONFIRM
            ) startAddressShort else startAddressFull,
            if (isOrderAccessGranted(
                            orderSettings.stopAndFinishAddressAccess,
                            orderAccessStatus
                    )
            ) stopAddressSize else 0,
            if (isOrderAccessGranted(
                            orderSettings.stopAndFinishAddressAccess,
                            orderAccessStatus
                    )
            ) finishAddress else "",
            distanceWay,
            distanceWayTime,

            if (isOrderAccessGranted(orderSettings.marketOrderAccess, orderAccessStatus)) marketTariff else "",
            isOrderAccessGranted(orderSettings.marketOrderAccess, orderAccessStatus) && isMarketOrder,
            isOrderAccessGranted(orderSettings.routeTypeAccess, orderAccessStatus) && isCountryOrder,
            isOrderAccessGranted(orderSettings.routeTypeAccess, orderAccessStatus) && isBetweenCityOrder,
            isOrderAccessGranted(orderSettings.routeTypeAccess, orderAccessStatus) && isHourlyOrder,
            isOrderAccessGranted(orderSettings.prizeOrderAccess, orderAccessStatus) && isPrizeOrder,
            isOrderAccessGranted(orderSettings.mobileAppOrderAccess, orderAccessStatus) && isMobileAppOrder,
            isAuctionOrder,

            attributes,
            if (isOrderAccessGranted(
                            orderSettings.commentAccess,
                            orderAccessStatus
                    )
            ) comment else "",

            firstRequestAcceptedTime,
            driverSentOrderAcceptRequest,
            requestAcceptedSeconds,
            isAcceptButtonVisible
    )
}
