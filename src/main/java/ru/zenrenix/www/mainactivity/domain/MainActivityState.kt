package ru.zenrenix.www.mainactivity.domain

import java.util.Optional
import ru.zenrenix.www.order.core.domain.OrderSettings

/**
 * Immutable snapshot of main screen state, so changes go through copy(). Absent sections are
 * Optional.empty() rather than null. Only isStartShiftAfterLogon has no default and must be passed.
 * Connectivity and location start false, and launchApp starts true.
 */
data class MainActivityState(
    val currentOrder: Optional<MainActivityOrder> = Optional.empty(),
    val combineOrderParts: MainActivityCombineOrderParts = MainActivityCombineOrderParts(),
    val orderSettings: Optional<OrderSettings> = Optional.empty(),
    val myQueueOrders: List<MainActivityOrder> = listOf(),
    val auctionOrder: Optional<MainActivityAuctionOrder> = Optional.empty(),
    val isNetworkConnected: Boolean = false,
    val hasLocationCoordinates: Boolean = false,
    val photoInspectionInfo: Optional<MainActivityPhotoInspectionInfo> = Optional.empty(),
    val shiftInfo: Optional<MainActivityShiftInfo> = Optional.empty(),
    val blockInfo: Optional<MainActivityBlockInfo> = Optional.empty(),
    val authorizationInfo: Optional<MainActivityAuthorizationInfo> = Optional.empty(),
    val availableCarsInfo: Optional<MainActivityAvailableCarsInfo> = Optional.empty(),
    val carAttributesInfo: Optional<MainActivityCarAttributesInfo> = Optional.empty(),
    val pollInfo: Optional<MainActivityPollInfo> = Optional.empty(),
    val taximeterInfo: Optional<MainActivityTaximeterInfo> = Optional.empty(),
    val wasAuctionTrading: Boolean = false,
    val isAuctionOrderSendConfirmed: Boolean = false,
    val isConnectedSettingChanged: Boolean = false,
    val isStartShiftAfterLogon: Boolean,
    val launchApp: Boolean = true
)
