package ru.zenrenix.www.menu.mainmenu.domain

import android.net.Uri
import java.util.Optional

/**
 * The menu items the driver's preferences show: feedback, navigator, instruction and the items of
 * the "more" list by their keys.
 */
data class MenuItemSettings(
    val isFeedBackVisible: Boolean = false,
    val isNavigatorVisible: Boolean = false,
    val isInstructionVisible: Boolean = false,
    val menuList: List<String> = emptyList()
)

/**
 * The menu items the server turns on.
 */
data class MenuItemRemoteSettings(
    val useOrderHistory: Boolean = false,
    val useCallCenter: Boolean = false,
    val useReturnHome: Boolean = false,
    val useOBD: Boolean = false,
    val usePhotoInspection: Boolean = false,
    val useCarAttribute: Boolean = false,
    val useCarReservation: Boolean = false,
    val useCarReservationCalendar: Boolean = false,
    val useDriverFilter: Boolean = false,
    val useDriverDistrib: Boolean = false
)

/**
 * Whether the car's photo is verified, may be sent, and is being sent.
 */
data class VerifiedPhotoInfo(
    val isCarPhotoVerified: Boolean = false,
    val isSendingCarPhoto: Boolean = false
)

/**
 * The waybill item: whether it is used (0 not), may be loaded and opened, its file once loaded.
 */
data class WaybillInfo(
    val useWaybill: Int = 0,
    val useLoadWaybill: Boolean = false,
    val useOpenWaybill: Boolean = false,
    val uri: Optional<Uri> = Optional.empty()
)
