/*
 * Routes every packet the Network hands over to the matching handler by its integer command code,
 * decoding a few small fields in place before calling on. Each handler sits behind a Dagger Lazy,
 * so it is built on the first packet that needs it and the same instance is reused after that. The
 * helper methods at the bottom do the shared byte decoding. readString reads a length-prefixed
 * text and readParkingList builds the parking list. receiveOrderInfo spreads the ORDER_INFO
 * command range over numbered handler methods, and receiveAcceptOrderResult turns a status code
 * into an exception or success. Branches that read a fixed position, such as buffer[4] or offset
 * 4, assume the packet is at least that long.
 */
package ru.zenrenix.www.Network

import dagger.Lazy

import javax.inject.Inject

import ru.zenrenix.www.ServerSettings
import ru.zenrenix.www.Storage.Cars.ReservationCarStorage
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSource
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.attribute.AttributeNetwork
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.bannedapplication.BannedApplicationNetwork
import ru.zenrenix.www.core.data.network.call.CallNetwork
import ru.zenrenix.www.core.data.network.carpreference.CarPreferenceNetwork
import ru.zenrenix.www.core.data.network.carreservation.CarReservationNetwork
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.distancedetermination.DistanceDeterminationNetwork
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketNetwork
import ru.zenrenix.www.core.data.network.orderstat.OrderStatNetwork
import ru.zenrenix.www.core.data.network.ordertariff.TariffNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingResponse
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetwork
import ru.zenrenix.www.core.data.network.order.CrewOnBreakException
import ru.zenrenix.www.core.data.network.order.GetOrderException
import ru.zenrenix.www.core.data.network.order.OrderCancelException
import ru.zenrenix.www.core.data.network.order.OrderGetAnotherDriverException
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetworkImpl
import ru.zenrenix.www.core.data.network.order.OrderAccessResponse
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork
import ru.zenrenix.www.core.data.network.order.OrderStateResponse
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.polls.PollsNetwork
import ru.zenrenix.www.core.data.network.news.NewsNetwork
import ru.zenrenix.www.core.data.network.sound.SoundNetwork
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageNetwork
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessagesNetwork
import ru.zenrenix.www.core.data.network.refusereason.RefuseReasonNetwork
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.data.network.location.LocationNetwork
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork
import ru.zenrenix.www.core.data.network.candidate.CandidateNetwork
import ru.zenrenix.www.candidate.CandidateNetworkSourceImpl
import ru.zenrenix.www.core.data.network.logo.LogoNetwork
import ru.zenrenix.www.utils.Utils

/**
 * Hands each incoming packet of the [Network] to its parser, by command code (see [Commands]).
 * Packets with no parser in the build are dropped.
 */
class NetworkReceivers @Inject constructor(
    private val authorizationNetwork: Lazy<AuthorizationNetwork>,
    private val alarmNetwork: Lazy<AlarmNetwork>,
    private val waybillNetwork: Lazy<WaybillNetwork>,
    private val systemMessageNetwork: Lazy<SystemMessageNetwork>,
    private val templateMessagesNetwork: Lazy<TemplateMessagesNetwork>,
    private val crewStateNetwork: Lazy<CrewStateNetwork>,
    private val localeSettingsNetwork: Lazy<LocaleSettingsNetwork>,
    private val distanceDeterminationNetwork: Lazy<DistanceDeterminationNetwork>,
    private val bannedApplicationNetwork: Lazy<BannedApplicationNetwork>,
    private val callNetwork: Lazy<CallNetwork>,
    private val carPreferenceNetwork: Lazy<CarPreferenceNetwork>,
    private val driverCollisionNetwork: Lazy<DriverCollisionNetwork>,
    private val paymentQrCodeNetwork: Lazy<PaymentQrCodeNetwork>,
    private val accountNetwork: Lazy<AccountNetwork>,
    private val orderStatNetwork: Lazy<OrderStatNetwork>,
    private val parkingNetwork: Lazy<ParkingNetwork>,
    private val chatNetwork: Lazy<ChatNetwork>,
    private val soundNetwork: Lazy<SoundNetwork>,
    private val orderMarketNetwork: Lazy<OrderMarketNetwork>,
    private val tariffNetwork: Lazy<TariffNetwork>,
    private val attributeNetwork: Lazy<AttributeNetwork>,
    private val pollsNetwork: Lazy<PollsNetwork>,
    private val photoInspectionNetwork: Lazy<PhotoInspectionNetwork>,
    private val orderNetwork: Lazy<OrderNetwork>,
    private val shiftNetwork: Lazy<ShiftNetwork>,
    private val driverBlockNetwork: Lazy<DriverBlockNetwork>,
    private val locationNetwork: Lazy<LocationNetwork>,
    private val auctionNetwork: Lazy<AuctionNetwork>,
    private val driverInfoNetwork: Lazy<DriverInfoNetwork>,
    private val taximeterNetwork: Lazy<TaximeterNetwork>,
    private val mapNetwork: Lazy<MapNetwork>,
    private val orderFiltersNetwork: Lazy<OrderFiltersNetwork>,
    private val orderDistribsNetwork: Lazy<OrderDistribsNetwork>,
    private val candidateNetwork: Lazy<CandidateNetwork>,
    private val candidateNetworkSource: Lazy<CandidateNetworkSourceImpl>,
    private val orderSettingsNetwork: Lazy<OrderSettingsNetwork>,
    private val logoNetwork: Lazy<LogoNetwork>,
    private val newsNetwork: Lazy<NewsNetwork>,
    private val carAttributesNetworkSource: Lazy<CarAttributesNetworkSource>,
    private val carReservationNetwork: Lazy<CarReservationNetwork>,
    private val refuseReasonNetwork: Lazy<RefuseReasonNetwork>,
    private val zoneNetwork: Lazy<ZoneNetwork>
) : Network.PacketReceiver {

    // Called once per packet with the command code, the packet bytes and the count of valid bytes.
    // The size is passed on only to handlers whose signature takes it, and to copyOfRange in
    // ORDER_REFUSE_AFTER_ACCEPT. All other handlers get the bare buffer and must find their own
    // field bounds inside it.
    override fun receive(command: Int, buffer: ByteArray, size: Int) {
        // The when is a statement with no else branch, so a code that matches nothing falls
        // through without effect or error. Kotlin takes the first branch that matches. A Commands
        // constant listed here whose value lies inside ORDER_INFO_1..ORDER_INFO_43 would win over
        // the range branch below it.
        when (command) {
            Commands.AUTH_RESULT -> {
                // The result is an int in bytes 0-3. The authorization handler is told first,
                // whatever the value, and the candidate handler is told second, only when the
                // value is 0.
                authorizationNetwork.get().recvAuthorizationResult(Utils.ByteaToInt(buffer, 0))
                if (Utils.ByteaToInt(buffer, 0) == 0) candidateNetwork.get().receiveSuccessAuthorization()
            }
            // Candidate replies go to the concrete CandidateNetworkSourceImpl, not to the
            // CandidateNetwork interface used for the success callback above.
            Commands.CANDIDATE_RESPONSE -> candidateNetworkSource.get().receiveResponse(buffer)
            // Only this legacy settings packet gets the size. The two SMS-confirmation results
            // below are parsed from the buffer alone.
            Commands.AUTH_SETTINGS -> authorizationNetwork.get().recvOldAuthSettings(buffer, size)
            Commands.START_AUTH_WITH_SMS_RESULT -> authorizationNetwork.get().recvStartAuthWithSMSConfirm(buffer)
            Commands.FINISH_AUTH_WITH_SMS_RESULT -> authorizationNetwork.get().recvFinishAuthWithSMSConfirm(buffer)
            Commands.ALARM_SETTINGS -> alarmNetwork.get().receiveAlarmSettings(buffer)
            Commands.DRIVER_ALARM -> alarmNetwork.get().receiveDriverAlarm(buffer)
            Commands.WAYBILL -> waybillNetwork.get().receiveWaybill(buffer)
            Commands.WAYBILL_DETAIL -> waybillNetwork.get().receiveWaybillDetail(buffer)
            Commands.SYSTEM_MESSAGE -> systemMessageNetwork.get().receiveMessage(buffer)
            Commands.NEWS -> newsNetwork.get().receiveNews(buffer)
            Commands.CAR_ATTRIBUTES -> carAttributesNetworkSource.get().receiveCarAttributes(buffer)
            Commands.TEMPLATE_MESSAGES -> templateMessagesNetwork.get().receiveTemplateMessages(buffer)
            // Two separate commands feed the same crew-state handler: the full list of states and
            // the current state.
            Commands.CREW_STATES -> crewStateNetwork.get().receiveCrewStates(buffer)
            Commands.REFUSE_REASONS -> refuseReasonNetwork.get().receiveRefuseReasons(buffer)
            Commands.CURRENT_CREW_STATE -> crewStateNetwork.get().receiveCurrentCrewState(buffer)
            // Currency and the miles flag come as separate packets and may arrive in any order
            // relative to each other.
            Commands.SETTING_CURRENCY -> localeSettingsNetwork.get().receiveSettingCurrency(buffer)
            Commands.SETTING_IS_USED_MILES -> localeSettingsNetwork.get().receiveSettingIsUsedMiles(buffer)
            Commands.DISTANCE_DETERMINATION -> distanceDeterminationNetwork.get().receiveDistanceDetermination(buffer)
            Commands.BANNED_APPLICATIONS -> bannedApplicationNetwork.get().receiveBannedApplicationList(buffer)
            Commands.CALL_SETTINGS -> callNetwork.get().receiveCallSettings(buffer)
            // Decoded here instead of in the handler: a length-prefixed string starting at byte 0,
            // read by readString.
            Commands.DISPATCHER_PHONE -> callNetwork.get().receiveDispatcherPhone(readString(buffer, 0))
            Commands.AVAILABLE_CAR_ID -> {
                // The feature flag is set before the handler runs, so anything the handler
                // triggers that reads this setting sees it as supported. The payload is then read
                // from offset 0.
                ServerSettings.setAvailableCarIdSupported(true)
                carPreferenceNetwork.get().receiveAvailableCarId(buffer, 0)
            }
            // A one-byte boolean: only the value 1 means true. Any other byte, such as 0 or 2,
            // means false. The same rule holds for every buffer[n] == 1 test in this method.
            Commands.DUPLICATE_DRIVER -> driverCollisionNetwork.get().onNextDuplicateDriver(buffer[0] == 1.toByte())
            Commands.PAYMENT_QR_SETTINGS -> paymentQrCodeNetwork.get().receivePaymentQRSettings(buffer)
            Commands.PAYMENT_QR_CODE -> paymentQrCodeNetwork.get().receivePaymentQRCode(buffer)
            Commands.MAIN_ACCOUNT_BALANCE -> accountNetwork.get().receiveMainAccountBalance(buffer)
            Commands.ACCOUNTS_BALANCE -> accountNetwork.get().receiveAccountsBalance(buffer)
            Commands.ACCOUNTS -> accountNetwork.get().receiveAccounts(buffer)
            Commands.MARKET_CREW_ID -> accountNetwork.get().receiveMarketCrewId(buffer)
            // Handlers that take an explicit offset are given 0, so they start reading at the
            // first byte of the packet.
            Commands.WITHDRAWAL_SETTINGS -> accountNetwork.get().receiveWithdrawalSettings(buffer, 0)
            Commands.WITHDRAWAL_SUM -> accountNetwork.get().receiveWithdrawalSum(buffer)
            // The replenish settings need the valid length, unlike the other account packets,
            // which are parsed from the buffer alone.
            Commands.REPLENISH_SETTINGS -> accountNetwork.get().receiveReplenishSettings(buffer, size)
            Commands.LIFE_PAY_REPLENISH_SETTINGS -> accountNetwork.get().receiveLifePayReplenishSettings(buffer[0] == 1.toByte())
            Commands.TERMINAL_ACCOUNTS -> accountNetwork.get().receiveTerminalAccounts(buffer)
            Commands.ACCOUNT_OPERATIONS_SETTINGS -> accountNetwork.get().receiveAccountOperationsSettings(buffer)
            Commands.ACCOUNT_OPERATIONS -> accountNetwork.get().receiveAccountOperations(buffer)
            Commands.VIRTUAL_ACCOUNT_SETTINGS -> accountNetwork.get().receiveVirtualAccountSettings(buffer)
            Commands.REPLENISH_BALANCE_CONFIRMATION -> accountNetwork.get().receiveReplenishBalanceConfirmation(buffer)
            Commands.ORDER_STAT -> orderStatNetwork.get().receiveOrderStat(buffer, size)
            // Two flags from one packet, byte 0 and byte 1, passed in that order.
            Commands.ORDER_STAT_SETTINGS -> orderStatNetwork.get().receiveOrderStatSettings(buffer[0] == 1.toByte(), buffer[1] == 1.toByte())
            // The parking list is decoded here into ParkingResponse objects by readParkingList, so
            // the handler never sees raw bytes.
            Commands.PARKING_LIST -> parkingNetwork.get().receiveParkingList(readParkingList(buffer))
            Commands.PARKING_SETTINGS -> parkingNetwork.get().receiveParkingSettingIsShowParking(buffer)
            Commands.CHAT_MESSAGE -> chatNetwork.get().receiveMessage(buffer)
            Commands.CHAT_MESSAGE_DELIVERED -> chatNetwork.get().receiveConfirmationOfDeliveringMessage(buffer)
            Commands.CHAT_CLIENT_HISTORY -> chatNetwork.get().receiveClientHistoryMessage(buffer)
            Commands.CHAT_DRIVER_SETTINGS -> chatNetwork.get().receiveDriverSettings(buffer)
            Commands.CHAT_CLIENT_SETTINGS -> chatNetwork.get().receiveClientSettings(buffer)
            // The raw first byte is passed on without conversion to a boolean, so the handler
            // decides how to read its value.
            Commands.CHAT_SEND_WHEN_MOVING -> chatNetwork.get().receiveSettingSendMessageWhenMoving(buffer[0])
            Commands.SOUNDS -> soundNetwork.get().receiveSounds(buffer)
            Commands.SOUND_RULES -> soundNetwork.get().receiveSoundRules(buffer)
            Commands.TAXIMETER_SOUND_RULES -> soundNetwork.get().receiveTaximeterSoundRules(buffer)
            Commands.SOUND_SETTINGS -> soundNetwork.get().receiveSoundSettings(buffer)
            Commands.ORDER_MARKETS -> orderMarketNetwork.get().receiveOrderMarkets(buffer)
            Commands.MARKET_CONNECT -> orderMarketNetwork.get().receiveIsUseMarketConnect(buffer)
            Commands.MARKET_CLIENT_CONNECT -> orderMarketNetwork.get().receiveIsEnabledClientConnect(buffer)
            Commands.TARIFF_VERSIONS -> tariffNetwork.get().receiveTariffVersions(buffer)
            Commands.TARIFF -> tariffNetwork.get().receiveTariff(buffer)
            Commands.MARKET_TARIFFS -> tariffNetwork.get().receiveMarketTariffs(buffer)
            Commands.ORDER_PARAMS -> attributeNetwork.get().receiveAttributes(buffer, size)
            Commands.POLL_TYPES -> pollsNetwork.get().receivePollTypes(buffer)
            Commands.ACTIVE_POLLS -> pollsNetwork.get().receiveActivePolls(buffer)
            // Camera angles take the size, while the other photo-inspection packets are parsed
            // from the buffer alone.
            Commands.CAMERA_ANGLES -> photoInspectionNetwork.get().receiveCameraAngles(buffer, size)
            Commands.PHOTO_INSPECTION -> photoInspectionNetwork.get().receivePhotoInspection(buffer)
            Commands.PHOTO_SEND_CONTINUE -> photoInspectionNetwork.get().receiveSendPhotoContinue(buffer)
            Commands.PROFILE_PHOTO_SETTINGS -> photoInspectionNetwork.get().receiveProfilePhotoSettings(buffer, 0)
            Commands.SHIFT_STATE -> shiftNetwork.get().receiveShiftSettings(buffer)
            Commands.DRIVER_BLOCK -> driverBlockNetwork.get().receiveDriverBlock(buffer)
            Commands.AGPS_SETTINGS -> locationNetwork.get().receiveAGpsSettings(buffer)
            Commands.AUCTION_ORDER -> auctionNetwork.get().recvAuctionOrder(buffer)
            Commands.AUCTION_ORDER_INFO -> auctionNetwork.get().recvAuctionOrderInfo(buffer)
            Commands.AUCTION_ORDER_CONFIRM -> auctionNetwork.get().recvAuctionOrderConfirm(buffer)
            // Auction settings go to the order-settings handler, not to auctionNetwork, and are
            // read from offset 0.
            Commands.AUCTION_SETTINGS -> orderSettingsNetwork.get().receiveAuctionSettings(buffer, 0)
            // This handler takes the size first and the buffer second, the reverse of the other
            // handlers here.
            Commands.DRIVER_INFO -> driverInfoNetwork.get().receiveDriverInfo(size, buffer)
            Commands.DRIVER_RATING -> driverInfoNetwork.get().receiveDriverRating(buffer)
            Commands.CREW_INFO -> driverInfoNetwork.get().receiveCrewInfo(buffer, size)
            Commands.DRIVER_PERFORMANCE_INDICATOR -> driverInfoNetwork.get().receiveDriverPerformanceIndicator(buffer)
            // One packet carries three flags, at bytes 0, 1 and 2, and each goes to its own
            // receiver. The value of apply is not used.
            Commands.DRIVER_SETTINGS -> driverInfoNetwork.get().apply {
                receiveIsDriverCanSetRatingToClient(buffer, 0)
                receiveIsDriverPerformanceIndicatorEnabled(buffer, 1)
                receiveAlwaysCanStartBorder(buffer, 2)
            }
            Commands.AUTO_START_TAXIMETER -> taximeterNetwork.get().receiveAutoStartTaximeter(buffer)
            Commands.LOGO -> logoNetwork.get().receiveLogo(buffer)
            Commands.ROUTE -> mapNetwork.get().receiveRoute(buffer)
            Commands.ROAD_EVENT_TYPES -> mapNetwork.get().receiveRoadEventTypes(buffer)
            Commands.ROAD_EVENTS -> mapNetwork.get().receiveRoadEvents(buffer)
            Commands.DISTRIB_AND_FILTERS -> orderFiltersNetwork.get().recvDistribAndFilters(buffer)
            Commands.ORDER_FILTERS -> orderFiltersNetwork.get().receiveOrderFilters(buffer)
            Commands.ORDER_DISTRIBS -> orderDistribsNetwork.get().receiveOrderDistribs(buffer, size)
            // receiveOrderList is reached only through the concrete OrderNetworkImpl. If the
            // injected OrderNetwork is some other implementation, the safe cast yields null and
            // the packet is ignored.
            Commands.ORDER_LIST -> (orderNetwork.get() as? OrderNetworkImpl)?.receiveOrderList(buffer)
            in Commands.ORDER_INFO_1..Commands.ORDER_INFO_43 ->
                receiveOrderInfo(orderNetwork.get(), command - Commands.ORDER_INFO_1 + 1, buffer, size)
            // The range branch above converts the code to number = command - ORDER_INFO_1 + 1. For
            // example, ORDER_INFO_1 gives 1 and ORDER_INFO_1 + 4 gives 5, and receiveOrderInfo
            // then picks the matching method.
            Commands.ORDER_LAST_INFO -> orderNetwork.get().receiveOrderLastInfo(buffer)
            // Only byte 4 is read as the result code. Bytes 0-3 are not read by this branch.
            Commands.ACCEPT_ORDER_RESULT -> receiveAcceptOrderResult(orderNetwork.get(), buffer[4].toInt())
            // The order id is the int in bytes 0-3 and the state code is byte 4. A code that
            // OrderStateResponse.valueOf does not recognise returns null and falls back to NEW.
            Commands.CURRENT_ORDER_STATUS -> orderNetwork.get().receiveCurrentOrderStatus(
                Utils.ByteaToInt(buffer, 0),
                OrderStateResponse.valueOf(buffer[4].toInt()) ?: OrderStateResponse.NEW
            )
            // No payload is read, so any bytes sent with this command are ignored.
            Commands.REMOVE_CURRENT_ORDER -> orderNetwork.get().receiveRemoveCurrentOrder()
            // Byte 0 selects the kind of feedback. Values other than 0 to 4 match no branch and do
            // nothing. Only kind 4 reads a second byte, its queue flag at byte 1.
            Commands.ORDER_FEEDBACK -> when (buffer[0].toInt()) {
                0 -> orderNetwork.get().receiveFeedbackGetPreOrder()
                1 -> orderNetwork.get().receiveFeedbackClientNotOut()
                2 -> orderNetwork.get().receiveFeedbackCancelOrder()
                3 -> orderNetwork.get().receiveFeedbackCancelPreOrder()
                4 -> orderNetwork.get().receiveFeedbackInQueueOrder(buffer[1] == 1.toByte())
            }
            Commands.WAITING_ORDER -> orderNetwork.get().receiveFeedbackWaitingOrder(buffer)
            Commands.DRIVER_TIME_TO_START_ADDRESS -> orderNetwork.get().receiveDriverTimeToStartAddress(buffer)
            Commands.TRIP_CALC_ORDER_STATE -> orderNetwork.get().receiveTripCalcOrderState(buffer)
            Commands.LAST_PARKING_ID -> orderNetwork.get().receiveLastParkingId(buffer)
            Commands.PARKING_STATES -> orderNetwork.get().receiveParkingStates(buffer)
            Commands.SUBSCRIBE_ORDERS_CHANGES -> orderNetwork.get().receiveSubscribeOrdersChanges(buffer)
            Commands.ORDER_CONFIRMED_IN_MY_QUEUE -> orderNetwork.get().receiveIsOrderConfirmedInMyQueue(buffer)
            // An int id in bytes 0-3, followed by a length-prefixed string whose length sits at
            // bytes 4-7 and whose text starts at byte 8.
            Commands.CURRENT_ORDER_CHANGED -> orderNetwork.get().receiveCurrentOrderChanged(Utils.ByteaToInt(buffer, 0), readString(buffer, 4))
            Commands.BORDER_ORDER_START_FINISH -> orderNetwork.get().receiveBorderOrderStartFinish()
            Commands.ORDER_ID_ENABLED -> orderSettingsNetwork.get().receiveIsOrderIdEnabled(buffer)
            // The access code is byte 0, mapped by OrderAccessResponse.valueOf. Unlike the
            // order-state branch, there is no fallback here.
            Commands.ORDER_CUSTOMER_NAME_ACCESS ->
                orderSettingsNetwork.get().receiveCustomerNameAccess(OrderAccessResponse.valueOf(buffer[0].toInt()))
            Commands.ORDER_MOVE_TO_ADDRESS_ENABLED -> orderSettingsNetwork.get().receiveIsEnabledSetMoveToAddress(buffer)
            // The first call gets the whole buffer. The second gets a copy of bytes 1 up to size,
            // exclusive. With size 5 that is indices 1 to 4, four bytes. copyOfRange throws if
            // size is below 1 or larger than the buffer.
            Commands.ORDER_REFUSE_AFTER_ACCEPT -> orderSettingsNetwork.get().run {
                receiveIsEnabledRefuseAfterAccept(buffer)
                receiveEnableSecondsToRefuseAfterAccept(buffer.copyOfRange(1, size))
            }
            Commands.ORDER_MEETING_ATTRIBUTE_ID -> orderSettingsNetwork.get().receiveMeetingAttributeId(buffer)
            Commands.ORDER_AVG_SPEED_RULES -> orderSettingsNetwork.get().receiveAvgSpeedRules(buffer)
            Commands.ORDER_TARIFF_ACCESS -> orderSettingsNetwork.get().receiveTariffAccess(OrderAccessResponse.valueOf(buffer[0].toInt()))
            // Order history goes through the Network singleton, not through an injected handler,
            // so it depends on getInstance() being ready when the packet arrives.
            Commands.ORDERS_HISTORY -> Network.getInstance().receiveOrdersHistory(buffer)
            Commands.CAR_RESERVATION_CALENDAR -> carReservationNetwork.get().receiveCarReservationCalendar(buffer)
            // Receiving these settings makes the reservation menu visible before the values are
            // handed over. That happens even when the flag in byte 0 is not 1.
            Commands.CAR_RESERVATION_CALENDAR_SETTINGS -> {
                ReservationCarStorage.setMenuCarReservationVisible(true)
                // The flag is byte 0 and the int is bytes 1-4. The int starts right after the
                // one-byte flag, not on a four-byte boundary.
                carReservationNetwork.get().receiveCarReservationCalendarSettings(buffer[0] == 1.toByte(), Utils.ByteaToInt(buffer, 1))
            }
            // The zones version and the zone data come as separate commands to the same handler.
            Commands.ZONES_VERSION -> zoneNetwork.get().receiveZonesVersion(buffer)
            Commands.ZONES -> zoneNetwork.get().receiveZones(buffer)
        }
    }

    /** The server's answer to taking an order: 0 taken, else the reason of the refusal. */
    private fun receiveAcceptOrderResult(orderNetwork: OrderNetwork, result: Int) {
        // Codes 1, 2 and 3 get their own exception types. Any other non-zero code, for example 7
        // or a negative byte value, becomes the generic GetOrderException.
        val error = when (result) {
            0 -> null
            1 -> OrderGetAnotherDriverException()
            2 -> OrderCancelException()
            3 -> CrewOnBreakException()
            else -> GetOrderException()
        }
        // Success is derived solely from error being null, so only code 0 counts as success. Code
        // 3, for example, is reported as failure with a CrewOnBreakException.
        orderNetwork.receiveFeedbackAcceptOrder(error == null, error)
    }

    // The number comes from the range branch in receive. A number with no branch here reaches no
    // handler and the packet is dropped without error.
    private fun receiveOrderInfo(orderNetwork: OrderNetwork, number: Int, buffer: ByteArray, size: Int) {
        when (number) {
            1 -> orderNetwork.receiveOrderInfo1(buffer)
            2 -> orderNetwork.receiveOrderInfo2(buffer)
            3 -> orderNetwork.receiveOrderInfo3(buffer)
            5 -> orderNetwork.receiveOrderInfo5(buffer)
            6 -> orderNetwork.receiveOrderInfo6(buffer)
            7 -> orderNetwork.receiveOrderInfo7(buffer)
            // Only the variants 8, 10, 24, 25 and 40 take the size. All the others get the buffer
            // alone.
            8 -> orderNetwork.receiveOrderInfo8(buffer, size)
            9 -> orderNetwork.receiveOrderInfo9(buffer)
            10 -> orderNetwork.receiveOrderInfo10(buffer, size)
            11 -> orderNetwork.receiveOrderInfo11(buffer)
            12 -> orderNetwork.receiveOrderInfo12(buffer)
            13 -> orderNetwork.receiveOrderInfo13(buffer)
            14 -> orderNetwork.receiveOrderInfo14(buffer)
            15 -> orderNetwork.receiveOrderInfo15(buffer)
            16 -> orderNetwork.receiveOrderInfo16(buffer)
            17 -> orderNetwork.receiveOrderInfo17(buffer)
            18 -> orderNetwork.receiveOrderInfo18(buffer)
            19 -> orderNetwork.receiveOrderInfo19(buffer)
            20 -> orderNetwork.receiveOrderInfo20(buffer)
            21 -> orderNetwork.receiveOrderInfo21(buffer)
            22 -> orderNetwork.receiveOrderInfo22(buffer)
            23 -> orderNetwork.receiveOrderInfo23(buffer)
            24 -> orderNetwork.receiveOrderInfo24(buffer, size)
            25 -> orderNetwork.receiveOrderInfo25(buffer, size)
            26 -> orderNetwork.receiveOrderInfo26(buffer)
            27 -> orderNetwork.receiveOrderInfo27(buffer)
            28 -> orderNetwork.receiveOrderInfo28(buffer)
            29 -> orderNetwork.receiveOrderInfo29(buffer)
            30 -> orderNetwork.receiveOrderInfo30(buffer)
            31 -> orderNetwork.receiveOrderInfo31(buffer)
            32 -> orderNetwork.receiveOrderInfo32(buffer)
            33 -> orderNetwork.receiveOrderInfo33(buffer)
            34 -> orderNetwork.receiveOrderInfo34(buffer)
            35 -> orderNetwork.receiveOrderInfo35(buffer)
            36 -> orderNetwork.receiveOrderInfo36(buffer)
            37 -> orderNetwork.receiveOrderInfo37(buffer)
            38 -> orderNetwork.receiveOrderInfo38(buffer)
            39 -> orderNetwork.receiveOrderInfo39(buffer)
            40 -> orderNetwork.receiveOrderInfo40(buffer, size)
            41 -> orderNetwork.receiveOrderInfo41(buffer)
            42 -> orderNetwork.receiveOrderInfo42(buffer)
            43 -> orderNetwork.receiveOrderInfo43(buffer)
        }
    }

    // Layout: a 4-byte count at offset 0, then one record per parking: a 4-byte id, a 4-byte name
    // length, the name bytes, and a 4-byte car count. A count of 0 or below gives an empty list,
    // since 0 until count is then empty. The records are read strictly in sequence, so any misread
    // length shifts every record after it.
    private fun readParkingList(buffer: ByteArray): List<ParkingResponse> {
        val count = Utils.ByteaToInt(buffer, 0)
        var offset = 4
        val parkingList = mutableListOf<ParkingResponse>()
        for (i in 0 until count) {
            // The id is read as a 4-byte int and widened to Long for ParkingResponse.
            val id = Utils.ByteaToInt(buffer, offset).toLong()
            val name = readString(buffer, offset + 4)
            // This skips the 4-byte id, the 4-byte length and the name bytes together. For a
            // record at offset 4 with a name length of 5, the name is at bytes 12-16, the offset
            // becomes 4 + 8 + 5 = 17, the car count is read at 17-20 and the next record starts at
            // 21.
            offset += 8 + Utils.ByteaToInt(buffer, offset + 4)
            val carsCount = Utils.ByteaToInt(buffer, offset)
            offset += 4
            parkingList.add(ParkingResponse(id, name, carsCount))
        }
        return parkingList
    }

    // A 4-byte length at offset, followed by that many bytes decoded with Commands.CHARSET. At
    // offset 4, the length is bytes 4-7 and the text starts at byte 8. readParkingList advances by
    // the same length value, so it is counted in bytes.
    private fun readString(buffer: ByteArray, offset: Int): String =
        Utils.ByteaToString(buffer, offset + 4, Utils.ByteaToInt(buffer, offset), Commands.CHARSET)
}
