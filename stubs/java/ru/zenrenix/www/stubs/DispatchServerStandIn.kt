// Stand-in for the dispatch server: a plain TCP server on 127.0.0.1 that speaks the app's framing
// (ru.zenrenix.www.Network.Commands), keeps a driver's state in memory (DriverState, loaded from a
// data file) and answers the app's requests from it. It is no rebuild of the real server.
package ru.zenrenix.www.stubs

import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList

import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Network.Packet
import ru.zenrenix.www.utils.Utils

class DispatchServerStandIn(
    @Volatile var state: DriverState,
    port: Int = 0
) : AutoCloseable {

    private val serverSocket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Socket>()
    private val connections = CopyOnWriteArrayList<Connection>()

    /** The candidate sign-up's requests ([Commands.CANDIDATE_REQUEST]). */
    val candidateSignUp = CandidateSignUpStandIn(this)

    /** Commands of the requests received, in order, for a run to check. */
    val receivedCommands = CopyOnWriteArrayList<Int>()

    /** The fixes the app sent ([Commands.LOCATION]), in order. */
    val receivedLocations = CopyOnWriteArrayList<ReceivedLocation>()

    /** The auction bids the app sent ([Commands.CONFIRM_AUCTION_ORDER]: order id, cost), in order. */
    val receivedAuctionBids = CopyOnWriteArrayList<Pair<Int, Float>>()

    /** The auction orders the app refused ([Commands.REFUSE_AUCTION_ORDER]), in order. */
    val receivedAuctionRefusals = CopyOnWriteArrayList<Int>()

    /** The client ratings the app sent ([Commands.RATE_ORDER]), in order. */
    val receivedRatings = CopyOnWriteArrayList<ReceivedRating>()
    /** The driver's refusals of orders: the order, the reason and the comment he gave. */
    val receivedRefusals = CopyOnWriteArrayList<ReceivedRefusal>()

    /** The photos the app sent ([Commands.PHOTO_PART]) by guid, their parts joined in order. */
    val receivedPhotos = java.util.concurrent.ConcurrentHashMap<String, java.io.ByteArrayOutputStream>()

    /** The car attribute values the app saved ([Commands.CAR_ATTRIBUTES_SAVE]) by attribute id. */
    val receivedCarAttributes = java.util.concurrent.ConcurrentHashMap<Int, String>()

    val port: Int
        get() = serverSocket.localPort

    fun start(): DispatchServerStandIn {
        val acceptThread = Thread({ acceptLoop() }, "DispatchServerStandIn")
        acceptThread.isDaemon = true
        acceptThread.start()
        return this
    }

    override fun close() {
        serverSocket.close()
        clients.forEach { it.close() }
    }

    /** Tells every connected app the auction's offer anew, as the server does when the client changes its cost. */
    fun sendAuctionOffer() {
        connections.forEach { it.sendAuction() }
    }

    /** Closes the links of the connected apps but keeps listening, as a server restart would. */
    fun dropConnections() {
        clients.forEach { it.close() }
    }

    private fun acceptLoop() {
        while (!serverSocket.isClosed) {
            val client = try {
                serverSocket.accept()
            } catch (e: IOException) {
                return
            }
            clients.add(client)
            val thread = Thread({ serve(client) }, "DispatchServerStandIn-client")
            thread.isDaemon = true
            thread.start()
        }
    }

    private fun serve(client: Socket) {
        try {
            client.use {
                val connection = Connection(client)
                connections.add(connection)
                connection.onConnected()
                val input = DataInputStream(client.getInputStream())
                val header = ByteArray(Commands.HEADER_SIZE)
                while (true) {
                    input.readFully(header)
                    val size = Utils.ByteaToInt(header, 0)
                    val command = Utils.ByteaToShort(header, 4).toInt() and 0xFFFF
                    val body = ByteArray(size)
                    input.readFully(body)
                    receivedCommands.add(command)
                    connection.onRequest(command, Reader(body))
                }
            }
        } catch (e: IOException) {
            // The app closed the link.
        } finally {
            clients.remove(client)
            connections.removeAll { it.isOn(client) }
        }
    }

    private inner class Connection(private val client: Socket) {

        private var login: StandInLogin? = null

        fun isOn(socket: Socket) = client === socket

        fun onConnected() {
            val settings = state.authSettings
            send(
                packet(Commands.AUTH_SETTINGS)
                    .putBoolean(settings.useAuthSms)
                    .putBoolean(settings.usePasswordRecovery)
                    .putByte(0)
                    .putBoolean(settings.useNewAuthType)
            )
        }

        fun onRequest(command: Int, body: Reader) {
            when (command) {
                Commands.AUTH, Commands.AUTH_BY_PHONE_OR_ID -> authorize(command, body)
                Commands.START_AUTH_WITH_SMS -> startAuthWithSms(body)
                Commands.FINISH_AUTH_WITH_SMS -> finishAuthWithSms(body)
                Commands.CREW_STATES_REQ -> sendCrewStates()
                Commands.ALARM -> relayAlarm()
                Commands.LOCATION -> receivedLocations.add(
                    ReceivedLocation(body.int() / 1e6, body.int() / 1e6, body.float(), body.float(), body.string(), body.int())
                )
                Commands.SET_CREW_STATE -> {
                    state = state.copy(currentCrewStateId = body.int())
                    sendCurrentCrewState()
                }
                Commands.TEMPLATE_MESSAGES_REQ -> sendTemplateMessages()
                Commands.GET_WAYBILL -> sendWaybillDetail(body.int())
                Commands.REFUSE_REASONS_REQ -> send(state.refuseReasons.fold(packet(Commands.REFUSE_REASONS).putInt(state.refuseReasons.size)) { packet, it ->
                    packet.putInt(it.id).putString(it.name).putBoolean(it.isNeedComment)
                })
                Commands.GET_ACCOUNTS -> sendAccounts()
                Commands.CHAT_MESSAGE_SEND -> receiveChatMessage(body)
                Commands.MESSAGE_STATE -> {
                    val id = body.int()
                    state = state.copy(messageStates = state.messageStates + (id to body.int()))
                }
                Commands.GET_ORDERS -> sendOrders(body.int())
                Commands.ACCEPT_ORDER -> acceptOrder(body.int())
                Commands.CANCEL_ORDER -> body.int().let { id ->
                    val isPreOrder = body.byte() == 1.toByte()
                    receivedRefusals.add(ReceivedRefusal(id, body.int(), body.string()))
                    cancelOrder(id, isPreOrder)
                }
                Commands.ORDER_ACTION -> body.int().let { id ->
                    body.byte().toInt().let { action ->
                        when (action) {
                            in ACTION_STATES -> currentOrderStep(id, action)
                            Commands.ORDER_ACTION_FINISH -> finishCurrentOrder(id)
                            else -> listOrderAction(id, action)
                        }
                    }
                }
                Commands.ORDER_PART_ACTION -> currentOrderPartStep(body.int(), body.byte().toInt())
                Commands.LOGO_REQ -> java.util.Base64.getDecoder().decode(state.logo).let {
                    send(packet(Commands.LOGO).putInt(it.size).putBytes(it))
                }
                Commands.ORDER_SUM -> calculateCurrentOrder(body.int(), body.float())
                Commands.ZONES_REQ -> state.zones.let { zones ->
                    send(packet(Commands.ZONES).putInt(zones.version).putInt(zones.zones.size).apply {
                        zones.zones.forEach { putInt(it.id).putString(it.name).putFloat(it.inCost).putFloat(it.outCost).putFloat(it.stopCost).putInt(it.cityId).putString(it.coordinates) }
                        putInt(zones.paths.size)
                        zones.paths.forEach { putInt(it.id).putInt(it.fromZone).putInt(it.toZone).putFloat(it.cost).putInt(it.groupId) }
                    })
                }
                Commands.ORDER_PARAMS_REQ -> sendAttributes()
                Commands.TARIFF_REQ -> body.int().let { id -> state.tariffs.filter { it.id == id }.forEach {
                    send(packet(Commands.TARIFF).putInt(it.id).putInt(it.version).putString(it.name).putString(it.script))
                } }
                Commands.CAR_ATTRIBUTES_REQ -> body.int().let { carId ->
                    val attributes = state.car.attributes.takeIf { carId == state.car.id }.orEmpty()
                    send(packet(Commands.CAR_ATTRIBUTES).putInt(carId).putInt(attributes.size).apply {
                        attributes.forEach {
                            putInt(it.id).putString(it.name).putByte(it.kind).putString(receivedCarAttributes[it.id] ?: it.value)
                        }
                    })
                }
                Commands.CAR_ATTRIBUTES_SAVE -> body.int().let { repeat(body.int()) { receivedCarAttributes[body.int()] = body.string() } }
                Commands.CONFIRM_AUCTION_ORDER -> receiveAuctionBid(body.int(), body.float())
                Commands.REFUSE_AUCTION_ORDER -> body.int().let { id ->
                    receivedAuctionRefusals.add(id)
                    state = state.copy(auction = state.auction.copy(offerId = 0))
                }
                Commands.RATE_ORDER -> receivedRatings.add(ReceivedRating(body.int(), body.byte().toInt(), body.string()))
                Commands.SUBSCRIBE_ORDERS -> body.int().let { key -> if (body.byte() == 1.toByte()) sendOrders(key) }
                Commands.ORDER_HISTORY_REQ -> body.int().let { id -> sendHistory(state.history.filter { it.id == id }) }
                Commands.ORDERS_HISTORY_DATE_REQ -> body.int().let { date ->
                    sendHistory(state.history.filter { it.startEpochSec / SECONDS_A_DAY == date / SECONDS_A_DAY })
                }
                Commands.ORDERS_BY_ID_REQ -> List(body.int()) { body.int().let { body.int() } }.distinct().forEach { sendOrders(it) }
                Commands.CAMERA_ANGLES_REQ -> sendCameraAngles()
                Commands.PHOTO_PART -> receivePhotoPart(body)
                Commands.MAIN_ACCOUNT_BALANCE_REQ -> send(packet(Commands.MAIN_ACCOUNT_BALANCE).putFloat(mainBalance()))
                Commands.GET_OPERATIONS -> sendOperations(body.int(), body.int())
                Commands.WITHDRAWAL_SUM_REQ -> withdraw(body.string(), body.float())
                Commands.GET_ORDER_STAT -> sendOrderStat(body.int(), body.int())
                Commands.CAR_RESERVATION_CALENDAR_REQ -> sendReservationCalendar(body.int(), body.int())
                Commands.START_SHIFT -> startShift()
                Commands.FINISH_SHIFT -> finishShift()
                Commands.ROUTE_REQ -> sendRoute(body)
                Commands.POLL_TYPES_REQ -> sendPollTypes()
                Commands.POLL_ANSWER -> receivePollAnswer(body)
                Commands.ROAD_EVENT_TYPES_REQ -> state.roadEvents.let { roadEvents ->
                    val packet = packet(Commands.ROAD_EVENT_TYPES).putInt(roadEvents.typesVersion).putInt(roadEvents.types.size)
                    roadEvents.types.forEach { packet.putInt(it.id).putString(it.name) }
                    send(packet)
                }
                Commands.ROAD_EVENTS_REQ -> sendRoadEvents()
                Commands.DISTRIB_AND_FILTERS_REQ -> sendOrderFilters()
                Commands.ORDER_FILTERS_SEND -> readCollections(body).let { updateOrderFilters { copy(driverFilter = it) } }
                Commands.ORDER_DISTRIBS_SEND -> readCollections(body).let { updateOrderFilters { copy(driverDistrib = it) } }
                Commands.USE_DISTRIB_PARAMS -> {
                    val useDistrib = body.byte() == 1.toByte()
                    val useDriverParams = body.byte() == 1.toByte()
                    updateOrderFilters { copy(useDistrib = useDistrib, useDriverDistribParams = useDriverParams) }
                }
                Commands.CANDIDATE_REQUEST -> {
                    val requestId = body.int()
                    val (code, answer) = candidateSignUp.answer(body.string(), body.string())
                    send(packet(Commands.CANDIDATE_RESPONSE).putInt(requestId).putInt(code).putString(answer))
                }
            }
        }

        /** A driver's alarm goes to every other connected driver, with his last fix. */
        private fun relayAlarm() {
            val location = receivedLocations.lastOrNull()
            val alarm = packet(Commands.DRIVER_ALARM)
                .putString(state.driver.name).putString(state.driver.crewCode).putString(login?.phone.orEmpty())
                .putInt(((location?.latitude ?: 0.0) * 1e6).toInt()).putInt(((location?.longitude ?: 0.0) * 1e6).toInt())
            connections.filter { it !== this }.forEach { it.send(alarm) }
        }

        /** What the server tells a driver right after the login. */
        private fun sendDriverSettings() {
            val alarm = state.alarm
            send(
                packet(Commands.ALARM_SETTINGS)
                    .putBoolean(alarm.isAvailable)
                    .putBoolean(alarm.isUseLongPress)
                    .putBoolean(alarm.isWithComment)
            )
            send(packet(Commands.SETTING_CURRENCY).putString(state.currency))
            send(packet(Commands.DISPATCHER_PHONE).putString(state.dispatcherPhone))
            sendCurrentCrewState()
            sendOrderSettings()
            state.waybill?.let { send(packet(Commands.WAYBILL).putInt(it.id).putInt(it.state)) }
            state.chatSettings?.let { send(packet(Commands.CHAT_DRIVER_SETTINGS).putBoolean(it.withClients).putBoolean(it.withDrivers)) }
            // Only the messages the app has not reported delivered (or read).
            state.chat.filter { it.id !in state.messageStates }.forEach { sendChatMessage(it) }
            state.systemMessages.filter { it.id !in state.messageStates }.forEach {
                send(packet(Commands.SYSTEM_MESSAGE).putInt(it.id).putInt(SYSTEM_MESSAGE_TEXT).putString(it.source).putInt(0).putString(it.text))
            }
            send(state.news.fold(packet(Commands.NEWS).putInt(state.news.size)) { packet, news ->
                packet.putInt(news.id).putString(news.title).putString(news.text).putInt(news.epochSec).putBoolean(news.isImportant)
            })
            sendPhotoInspection()
            sendAccountSettings()
            sendShiftState()
            sendDriverBlock()
            sendParkingList()
            sendDriverInfo()
            send(state.tariffs.fold(packet(Commands.TARIFF_VERSIONS).putInt(state.tariffs.size)) { packet, it -> packet.putInt(it.id).putInt(it.version) })
            send(packet(Commands.ZONES_VERSION).putInt(state.zones.version))
            send(packet(Commands.ORDER_PARAMS).putInt(state.attributesVersion).putBoolean(false))
            // The driver's current order, or that he has none.
            if (state.currentOrder != null) sendOrders(CURRENT_ORDER) else send(packet(Commands.REMOVE_CURRENT_ORDER))
            send(packet(Commands.ORDER_STAT_SETTINGS).putBoolean(state.orderStat.isUsed).putBoolean(state.orderStat.useProfit))
            state.orderFilters.let {
                send(packet(Commands.DISTRIB_AND_FILTERS).putBoolean(false).putInt(it.distribsVersion).putInt(it.filtersVersion))
            }
            send(packet(Commands.POLL_TYPES).putInt(state.polls.version).putBoolean(false).putInt(0))
            sendActivePolls()
            sendAuction()
            state.carReservation?.let {
                send(packet(Commands.CAR_RESERVATION_CALENDAR_SETTINGS).putBoolean(it.allowSchedule).putInt(it.scheduleDays))
            }
        }

        /** The reservations that overlap the period from start to finish. */
        private fun sendReservationCalendar(start: Int, finish: Int) {
            val reservations = state.carReservation?.reservations.orEmpty().filter { it.startDate <= finish && it.finishDate >= start }
            send(reservations.fold(packet(Commands.CAR_RESERVATION_CALENDAR).putInt(reservations.size)) { packet, it ->
                packet.putInt(it.id).putInt(it.carId)
                List(5) { i -> it.carNames.getOrElse(i) { "" } }.forEach { name -> packet.putString(name) }
                packet.putInt(it.clientId).putString(it.clientName).putInt(it.kind).putInt(it.startDate).putInt(it.finishDate)
                    .putInt(it.startDate).putInt(it.startDate).putInt(it.finishDate).putFloat(it.amount)
            })
        }

        /** The auction's limits, and the offer with the free list that holds it. */
        fun sendAuction() {
            val auction = state.auction
            send(packet(Commands.AUCTION_SETTINGS).putFloat(auction.maxRaisingPercent).putFloat(auction.maxReducingPercent).putFloat(0f))
            val offer = state.orders[listName(FREE_ORDERS)].orEmpty().firstOrNull { it.id == auction.offerId } ?: return
            sendOrders(FREE_ORDERS)
            send(packet(Commands.AUCTION_ORDER).putInt(offer.id))
            sendAuctionOrderInfo(offer, isWinner = false)
        }

        private fun sendAuctionOrderInfo(order: StandInOrder, isWinner: Boolean) = send(
            packet(Commands.AUCTION_ORDER_INFO).putInt(order.id).putFloat(order.cost).putInt(0).putInt(0).putInt(0).putInt(0)
                .putBoolean(isWinner).putInt(0).putFloat(order.distance).putByte(0)
        )

        /** The driver's bid: a winning bid makes the offer his current order at his cost. */
        private fun receiveAuctionBid(orderId: Int, cost: Float) {
            receivedAuctionBids.add(orderId to cost)
            send(packet(Commands.AUCTION_ORDER_CONFIRM).putInt(orderId).putByte(0))
            val order = synchronized(this@DispatchServerStandIn) {
                val free = state.orders[listName(FREE_ORDERS)].orEmpty()
                free.firstOrNull { it.id == orderId }?.takeIf { state.auction.isBidWinning && state.currentOrder == null }
                    ?.copy(cost = cost)?.also { won ->
                        state = state.copy(
                            orders = state.orders + (listName(FREE_ORDERS) to free.filter { it.id != orderId }),
                            currentOrder = won,
                            currentOrderStatus = ACCEPTED,
                            auction = state.auction.copy(offerId = 0)
                        )
                    }
            } ?: return
            sendAuctionOrderInfo(order, isWinner = true)
            sendOrders(CURRENT_ORDER)
            sendOrders(FREE_ORDERS)
        }

        /** The driver's name, crew code and call sign, rating, settings and car (see Commands.DRIVER_INFO). */
        private fun sendDriverInfo() {
            val driver = state.driver
            val car = state.car
            val name = driver.name.toByteArray(charset(Commands.CHARSET))
            val crewCode = driver.crewCode.toByteArray(charset(Commands.CHARSET))
            val carName = "${car.brand} ${car.model}".toByteArray(charset(Commands.CHARSET))
            val callSign = driver.callSign.toByteArray(charset(Commands.CHARSET))
            send(
                packet(Commands.DRIVER_INFO).putShort(name.size).putShort(crewCode.size).putBytes(name).putBytes(crewCode)
                    .putShort(carName.size).putBytes(carName).putShort(callSign.size).putBytes(callSign)
            )
            send(packet(Commands.DRIVER_RATING).putFloat(driver.rating))
            send(packet(Commands.DRIVER_SETTINGS).putBoolean(driver.canRateClient).putBoolean(false).putBoolean(false))
            send(
                packet(Commands.CREW_INFO).putString(car.brand).putString(car.model).putString(car.color)
                    .putString(car.number).putInt(0).putString("").putInt(car.id)
            )
        }

        /**
         * The finished orders of the days from start to finish (UTC midnights), day by day, then
         * each day's time and profit, the period and each day's time again.
         */
        private fun sendOrderStat(start: Int, finish: Int) {
            val today = LocalDate.now()
            val days = state.orderStat.doneOrders
                .groupBy { today.minusDays(it.daysAgo.toLong()).atStartOfDay().toEpochSecond(ZoneOffset.UTC).toInt() }
                .filterKeys { it in start..finish }
                .toSortedMap()
            val packet = packet(Commands.ORDER_STAT).putInt(days.size)
            days.forEach { (day, orders) ->
                packet.putInt(day).putInt(orders.size).putFloat(orders.minOf { it.distance })
                    .putFloat(orders.sumOf { it.distance.toDouble() }.toFloat())
                    .putFloat(orders.sumOf { it.cost.toDouble() }.toFloat())
            }
            days.values.forEach { orders ->
                packet.putInt(orders.sumOf { it.durationSec }).putInt(0)
                    .putFloat(orders.sumOf { it.profit.toDouble() }.toFloat())
            }
            packet.putInt(start).putInt(finish)
            days.values.forEach { orders -> packet.putFloat(0f).putFloat(orders.sumOf { it.durationSec }.toFloat()) }
            send(packet)
        }

        private fun sendRoadEvents() {
            val events = state.roadEvents.events
            val packet = packet(Commands.ROAD_EVENTS).putInt(events.size)
            events.forEach { event ->
                packet.putInt(event.id).putInt(event.typeId)
                    .putInt(Math.round(event.latitude * 1_000_000).toInt()).putInt(Math.round(event.longitude * 1_000_000).toInt())
                    .putString(event.comment).putInt(event.attributes.size)
                event.attributes.forEach { (name, value) -> packet.putString(name).putString(value) }
            }
            send(packet)
        }

        private fun sendPollTypes() {
            val polls = state.polls
            val packet = packet(Commands.POLL_TYPES).putInt(polls.version).putBoolean(true).putInt(polls.types.size)
            polls.types.forEach { type ->
                packet.putInt(type.id).putString(type.name).putString(type.message).putInt(type.variants.size)
                type.variants.forEach { packet.putInt(it.id).putString(it.text).putBoolean(false) }
            }
            polls.types.forEach { type -> packet.putInt(type.cityIds.size); type.cityIds.forEach { packet.putInt(it) } }
            send(packet)
        }

        private fun sendActivePolls() {
            val packet = packet(Commands.ACTIVE_POLLS).putInt(state.polls.activeIds.size)
            state.polls.activeIds.forEach { packet.putInt(it).putInt(0) }
            send(packet)
        }

        /** The driver's answer: the poll is answered and no longer asked. */
        private fun receivePollAnswer(body: Reader) {
            val pollId = body.int()
            val variantIds = List(body.int()) { body.int() }
            synchronized(this@DispatchServerStandIn) {
                val polls = state.polls
                state = state.copy(
                    polls = polls.copy(activeIds = polls.activeIds - pollId, answers = polls.answers + (pollId to variantIds))
                )
            }
            sendActivePolls()
        }

        /**
         * A straight-line route through the points asked for: each leg gets its midpoint between
         * its two ends.
         */
        private fun sendRoute(body: Reader) {
            val id = body.int()
            val points = (0 until body.int()).map { body.int() to body.int() }
            val route = points.zipWithNext { (lat1, lon1), (lat2, lon2) ->
                listOf(lat1 to lon1, (lat1 + lat2) / 2 to (lon1 + lon2) / 2)
            }.flatten() + points.takeLast(1)
            val packet = packet(Commands.ROUTE).putInt(id).putInt(route.size)
            route.forEach { (latitude, longitude) -> packet.putInt(latitude).putInt(longitude) }
            send(packet)
        }

        /**
         * The system filters and distributions in full, then what filters and distributions may
         * use.
         */
        private fun sendOrderFilters() {
            val filters = state.orderFilters
            val packet = packet(Commands.DISTRIB_AND_FILTERS).putBoolean(true)
                .putInt(filters.distribsVersion).putInt(filters.filtersVersion)
                .putInt(filters.systemDistribs.size)
            filters.systemDistribs.forEach { packet.putString(it.name).putInt(0).putCollections(it.rules) }
            packet.putInt(filters.systemFilters.size)
            filters.systemFilters.forEach { packet.putString(it.name).putCollections(it.rules) }
            send(packet)
            send(packet(Commands.ORDER_FILTERS).putCollections(filters.filterCollections))
            send(packet(Commands.ORDER_DISTRIBS).putCollections(filters.distribCollections).putBoolean(filters.canTurnOffDistrib))
        }

        private fun Packet.putCollections(collections: List<StandInCollection>): Packet {
            putInt(collections.size)
            collections.forEach { putInt(it.type).putBoolean(it.use).putString(it.values.joinToString(";")) }
            return this
        }

        private fun readCollections(body: Reader) =
            (0 until body.int()).map {
                StandInCollection(body.int(), body.byte() == 1.toByte(), body.string().split(';').filter { it.isNotEmpty() })
            }

        private fun updateOrderFilters(update: StandInOrderFilters.() -> StandInOrderFilters) {
            synchronized(this@DispatchServerStandIn) {
                state = state.copy(orderFilters = state.orderFilters.update())
            }
        }

        private fun sendParkingList() {
            val packet = packet(Commands.PARKING_LIST).putInt(state.parkings.size)
            state.parkings.forEach { packet.putInt(it.id).putString(it.name).putInt(it.carsCount) }
            send(packet)
        }

        /**
         * The order attributes in the packet's sections: id, name and charges; short name and
         * colour (BGR); type and its number, list and enum parts; the enum charges (none); hidden.
         */
        private fun sendAttributes() {
            val attributes = state.attributes
            val packet = packet(Commands.ORDER_PARAMS).putInt(state.attributesVersion).putBoolean(true).putInt(attributes.size)
            attributes.forEach { packet.putInt(it.id).putString(it.name).putFloat(0f).putFloat(0f) }
            attributes.forEach { packet.putString(it.shortName).putInt(Integer.reverseBytes(it.color) ushr 8) }
            attributes.forEach {
                packet.putBoolean(false).putBoolean(false).putInt(it.type).putInt(0)
                    .putFloat(0f).putFloat(0f).putFloat(0f).putInt(0).putInt(0).putInt(0)
            }
            attributes.forEach { packet.putBoolean(false) }
            send(packet)
        }

        private fun sendOrderSettings() {
            val settings = state.orderSettings
            send(packet(Commands.ORDER_ID_ENABLED).putBoolean(settings.isOrderIdEnabled))
            send(packet(Commands.ORDER_CUSTOMER_NAME_ACCESS).putByte(settings.customerNameAccess))
            send(packet(Commands.ORDER_MOVE_TO_ADDRESS_ENABLED).putBoolean(settings.isMoveToAddressEnabled))
            send(
                packet(Commands.ORDER_REFUSE_AFTER_ACCEPT)
                    .putBoolean(!settings.isEnabledRefuseAfterAccept)
                    .putInt(settings.secondsToRefuseAfterAccept)
            )
            send(packet(Commands.ORDER_MEETING_ATTRIBUTE_ID).putInt(settings.meetingAttributeId))
            send(packet(Commands.ORDER_TARIFF_ACCESS).putByte(settings.tariffAccess))
            send(
                packet(Commands.ORDER_AVG_SPEED_RULES).putBoolean(settings.isUseAvgSpeed)
                    .putInt(settings.defaultAvgSpeed).putInt(settings.defaultAvgSpeed).putInt(0)
            )
        }

        /** An order list by its key, each order in its info packets (see Commands.ORDER_LIST). */
        private fun sendOrders(key: Int) {
            val orders = if (key == CURRENT_ORDER) listOfNotNull(state.currentOrder) else state.orders[listName(key)].orEmpty()
            send(packet(Commands.ORDER_LIST).putInt(key).putInt(orders.size))
            orders.forEach { sendOrder(key, it) }
        }

        private fun sendOrder(key: Int, order: StandInOrder, parentId: Int = 0) {
            val isPreOrder = key == FREE_PRE_ORDERS || key == MY_PRE_ORDERS
            val status = when {
                key != CURRENT_ORDER -> 0
                parentId != 0 -> state.currentOrderPartStatuses[order.id] ?: state.currentOrderStatus
                else -> state.currentOrderStatus
            }
            // The current order's state is as of now; the lists' orders carry no state date.
            val statusDate = if (key == CURRENT_ORDER) (System.currentTimeMillis() / 1000).toInt() else 0
            send(packet(Commands.ORDER_INFO_1).putInt(key).putInt(order.id).putByte(status).putInt(statusDate))
            if (order.tariffId != 0) send(orderInfo(8, order).putInt(order.tariffId))
            if (order.clientId != 0) {
                send(orderInfo(2, order).putInt(order.clientId).putInt(0).putString(""))
                send(orderInfo(3, order).putString(order.clientName))
            }
            send(orderInfo(12, order).putFloat(order.cost).putFloat(order.cost))
            send(orderInfo(19, order).putFloat(order.distance).putInt(0))
            send(orderInfo(21, order).putInt(order.startEpochSec).putInt(0))
            send(orderInfo(22, order).putString(order.startAddress).putString(order.startAddress.substringAfterLast('/')))
            if (order.stopAddresses.isNotEmpty()) {
                send(orderInfo(23, order).putInt(order.stopAddresses.size).apply { order.stopAddresses.forEach { putString(it) } })
            }
            send(orderInfo(24, order).putString(order.finishAddress))
            if (order.route.isNotEmpty()) {
                send(orderInfo(25, order).putInt(order.route.size).apply {
                    order.route.forEach { putByte(it.type).putString(it.address).putFloat(it.latitude).putFloat(it.longitude) }
                })
            }
            send(orderInfo(26, order).putBoolean(isPreOrder).putBoolean(isPreOrder))
            if (order.isAuction) send(orderInfo(27, order).putBoolean(true))
            if (order.isBorder) send(orderInfo(31, order).putBoolean(true).putString(""))
            if (order.attributes.isNotEmpty()) {
                send(orderInfo(35, order).putInt(order.attributes.size).apply {
                    order.attributes.forEach { (id, value) -> putInt(id).putBoolean(value == "true").putString(value).putFloat(value.toFloatOrNull() ?: 0f) }
                })
            }
            if (key == CURRENT_ORDER) send(orderInfo(39, order).putBoolean(status >= ACCEPTED).putBoolean(false).putBoolean(false))
            if (order.combineParts > 0) send(orderInfo(28, order).putBoolean(true).putInt(order.combineParts))
            send(orderInfo(40, order).putBoolean(key != CURRENT_ORDER))
            order.parts.forEach { sendOrder(key, it, order.id) }
            if (parentId != 0) send(orderInfo(29, order).putInt(parentId))
            send(packet(Commands.ORDER_LAST_INFO).putInt(order.id))
        }

        private fun orderInfo(number: Int, order: StandInOrder) =
            packet(Commands.ORDER_INFO_1 + number - 1).putInt(order.id)

        /**
         * Takes a free order or free pre-order: it leaves its list and becomes the current order.
         * An order no list holds (taken by another driver) is refused.
         */
        private fun acceptOrder(orderId: Int) {
            val listName = synchronized(this@DispatchServerStandIn) {
                val name = listOf(FREE_ORDERS, FREE_PRE_ORDERS).map { listName(it) }
                    .firstOrNull { name -> state.orders[name].orEmpty().any { it.id == orderId } }
                if (name != null && state.currentOrder == null) {
                    val order = state.orders.getValue(name).first { it.id == orderId }
                    state = state.copy(
                        orders = state.orders + (name to state.orders.getValue(name).filter { it.id != orderId }),
                        currentOrder = order,
                        currentOrderStatus = ACCEPTED
                    )
                }
                name.takeIf { state.currentOrder?.id == orderId }
            }
            send(packet(Commands.ACCEPT_ORDER_RESULT).putInt(orderId).putByte(if (listName != null) 0 else ANOTHER_DRIVER))
            if (listName != null) {
                sendOrders(CURRENT_ORDER)
                sendOrders(if (listName == listName(FREE_ORDERS)) FREE_ORDERS else FREE_PRE_ORDERS)
            }
        }

        /**
         * The driver's step on his current order (on my way, I'm here, client not out, client
         * inside) moves the order to the matching state.
         */
        private fun currentOrderStep(orderId: Int, action: Int) {
            val status = ACTION_STATES[action] ?: return
            val isCurrent = synchronized(this@DispatchServerStandIn) {
                (state.currentOrder?.id == orderId).also { if (it) state = state.copy(currentOrderStatus = status) }
            }
            if (isCurrent) {
                send(packet(Commands.CURRENT_ORDER_STATUS).putInt(orderId).putByte(status))
            }
        }

        /**
         * The driver's step on a part of his current combined order (at place, client not out,
         * client inside, finished): the part takes the matching state and the order is sent again.
         */
        private fun currentOrderPartStep(partId: Int, action: Int) {
            val status = PART_ACTION_STATES.getOrNull(action) ?: return
            val isCurrentPart = synchronized(this@DispatchServerStandIn) {
                (state.currentOrder?.parts.orEmpty().any { it.id == partId }).also {
                    if (it) state = state.copy(currentOrderPartStatuses = state.currentOrderPartStatuses + (partId to status))
                }
            }
            if (isCurrentPart) sendOrders(CURRENT_ORDER)
        }

        /** The driver sent the sum of his current order: it is calculated. */
        private fun calculateCurrentOrder(orderId: Int, sum: Float) {
            val isCurrent = synchronized(this@DispatchServerStandIn) {
                (state.currentOrder?.id == orderId).also {
                    if (it) state = state.copy(currentOrderSum = sum, currentOrderStatus = CALCULATED)
                }
            }
            if (isCurrent) {
                send(packet(Commands.CURRENT_ORDER_STATUS).putInt(orderId).putByte(CALCULATED))
            }
        }

        /**
         * The driver finished his current order: it is done for the order statistics and the
         * history, at the sum he sent (else its cost), and no longer his.
         */
        private fun finishCurrentOrder(orderId: Int) {
            val isCurrent = synchronized(this@DispatchServerStandIn) {
                val order = state.currentOrder?.takeIf { it.id == orderId }
                order?.let {
                    val done = StandInDoneOrder(cost = state.currentOrderSum ?: it.cost)
                    state = state.copy(
                        currentOrder = null,
                        currentOrderSum = null,
                        orderStat = state.orderStat.copy(doneOrders = state.orderStat.doneOrders + done),
                        history = state.history + it
                    )
                }
                order != null
            }
            if (isCurrent) {
                send(packet(Commands.REMOVE_CURRENT_ORDER))
            }
        }

        /** The driver refuses his current order: it is no longer his (see Commands.ORDER_FEEDBACK). */
        private fun cancelOrder(orderId: Int, isPreOrder: Boolean) {
            val isCurrent = synchronized(this@DispatchServerStandIn) {
                (state.currentOrder?.id == orderId).also { if (it) state = state.copy(currentOrder = null) }
            }
            send(packet(Commands.ORDER_FEEDBACK).putByte(if (isPreOrder) 3 else 2).putBoolean(isCurrent))
            if (isCurrent) {
                send(packet(Commands.REMOVE_CURRENT_ORDER))
            }
        }

        /**
         * Takes a free or parking order into the driver's queue, or a free pre-order into the
         * driver's pre-orders, and confirms one there; an order no list holds any more is refused.
         */
        private fun listOrderAction(orderId: Int, action: Int) {
            val (from, to) = when (action) {
                Commands.ORDER_ACTION_IN_QUEUE -> state.orders.keys.filter { it == "free" || it.startsWith("parking") } to "myQueue"
                Commands.ORDER_ACTION_IN_QUEUE_CONFIRM -> listOf("myQueue") to "myQueue"
                Commands.ORDER_ACTION_GET_PRE_ORDER -> listOf("freePre") to "myPre"
                Commands.ORDER_ACTION_GET_PRE_ORDER_CONFIRM -> listOf("myPre") to "myPre"
                else -> return
            }
            val fromName = synchronized(this@DispatchServerStandIn) {
                from.firstOrNull { name -> state.orders[name].orEmpty().any { it.id == orderId } }?.also { name ->
                    val order = state.orders.getValue(name).first { it.id == orderId }
                    val left = state.orders + (name to state.orders.getValue(name).filter { it.id != orderId })
                    state = state.copy(orders = left + (to to left[to].orEmpty() + order))
                }
            }
            val isInQueue = to == "myQueue"
            if (isInQueue) {
                send(packet(Commands.ORDER_FEEDBACK).putByte(IN_QUEUE_FEEDBACK).putBoolean(fromName != null))
            } else if (fromName != null) {
                send(packet(Commands.ORDER_FEEDBACK).putByte(GET_PRE_ORDER_FEEDBACK))
            }
            if (fromName != null) {
                sendOrders(listKey(fromName))
                sendOrders(if (isInQueue) MY_QUEUE_ORDERS else MY_PRE_ORDERS)
            }
        }

        private fun sendHistory(orders: List<StandInOrder>) {
            val packet = packet(Commands.ORDERS_HISTORY).putInt(orders.size)
            orders.forEach {
                packet.putInt(it.id).putInt(it.startEpochSec).putString(it.startAddress).putString(it.finishAddress).putFloat(it.cost)
            }
            send(packet)
        }

        private fun listKey(name: String) = when (name) {
            "free" -> FREE_ORDERS
            "freePre" -> FREE_PRE_ORDERS
            "myPre" -> MY_PRE_ORDERS
            "myQueue" -> MY_QUEUE_ORDERS
            else -> name.removePrefix("parking").toInt()
        }

        private fun listName(key: Int) = when (key) {
            FREE_ORDERS -> "free"
            FREE_PRE_ORDERS -> "freePre"
            MY_PRE_ORDERS -> "myPre"
            MY_QUEUE_ORDERS -> "myQueue"
            else -> "parking$key"
        }

        private fun sendPhotoInspection() {
            val inspection = state.photoInspection
            val packet = packet(Commands.PHOTO_INSPECTION)
                .putBoolean(inspection.isNeedPlan)
                .putBoolean(inspection.isNeedExpress)
                .putInt(inspection.neededCameraAngleIds.size)
            inspection.neededCameraAngleIds.forEach { packet.putInt(it) }
            send(packet)
            send(
                packet(Commands.PROFILE_PHOTO_SETTINGS)
                    .putBoolean(inspection.isNeedDriverPhoto)
                    .putBoolean(inspection.isNeedCarPhoto)
            )
            send(packet(Commands.CAMERA_ANGLES).putInt(inspection.cameraAnglesVersion).putBoolean(false))
        }

        private fun sendCameraAngles() {
            val inspection = state.photoInspection
            val packet = packet(Commands.CAMERA_ANGLES)
                .putInt(inspection.cameraAnglesVersion)
                .putBoolean(true)
                .putInt(inspection.cameraAngles.size)
            inspection.cameraAngles.forEach { packet.putInt(it.id).putString(it.name).putInt(it.templateKind) }
            send(packet)
        }

        /** Takes a part of a photo of a known camera angle and tells how many parts it has. */
        private fun receivePhotoPart(body: Reader) {
            val guid = body.string()
            val cameraAngleId = body.int()
            body.int()
            val sendParts = body.int()
            body.int()
            body.int()
            val part = ByteArray(body.int()) { body.byte() }
            val known = state.photoInspection.cameraAngles.any { it.id == cameraAngleId }
            if (known) receivedPhotos.getOrPut(guid) { java.io.ByteArrayOutputStream() }.write(part)
            send(
                packet(Commands.PHOTO_SEND_CONTINUE)
                    .putString(guid)
                    .putBoolean(known)
                    .putInt(if (known) sendParts else 0)
            )
        }

        /**
         * Opens a shift when the driver may start one and is not blocked, and answers with the
         * shift's state either way.
         */
        private fun startShift() {
            synchronized(this@DispatchServerStandIn) {
                val shift = state.shift
                val block = state.block
                val blocked = block.byNoCoordinates || block.byBalance ||
                    block.untilEpochSec > System.currentTimeMillis() / 1000
                if (!shift.isOpen && shift.canStart && !blocked) {
                    state = state.copy(
                        shift = shift.copy(
                            isOpen = true,
                            id = shift.id + 1,
                            startEpochSec = (System.currentTimeMillis() / 1000).toInt()
                        )
                    )
                }
            }
            sendShiftState()
        }

        private fun finishShift() {
            synchronized(this@DispatchServerStandIn) {
                state = state.copy(shift = state.shift.copy(isOpen = false))
            }
            sendShiftState()
        }

        private fun sendShiftState() {
            val shift = state.shift
            send(
                packet(Commands.SHIFT_STATE)
                    .putInt(if (shift.isOpen) shift.id else 0)
                    .putBoolean(shift.isOpen)
                    .putBoolean(shift.canStart)
                    .putBoolean(shift.finishWithoutCoordinates)
            )
        }

        private fun sendDriverBlock() {
            val block = state.block
            send(
                packet(Commands.DRIVER_BLOCK)
                    .putBoolean(block.byNoCoordinates)
                    .putBoolean(block.byBalance)
                    .putInt(block.untilEpochSec)
            )
        }

        private fun sendChatMessage(message: StandInChatMessage) {
            send(
                packet(Commands.CHAT_MESSAGE)
                    .putInt(message.id)
                    .putInt(message.kind)
                    .putString(message.sender)
                    .putInt(message.clientId)
                    .putString(message.text)
            )
        }

        /** Keeps the driver's message in the chat, with its receiver and order, and confirms it with the id it got. */
        private fun receiveChatMessage(body: Reader) {
            val guid = body.string()
            val receiverKind = body.int()
            val receiverId = body.string()
            val senderName = body.string()
            val orderId = body.int()
            val text = body.string()
            val message = synchronized(this@DispatchServerStandIn) {
                val id = (state.chat.maxOfOrNull { it.id } ?: 0) + 1
                StandInChatMessage(id, DRIVER_KIND, senderName, text = text, receiverKind = receiverKind, receiverId = receiverId, orderId = orderId).also {
                    state = state.copy(chat = state.chat + it)
                }
            }
            send(packet(Commands.CHAT_MESSAGE_DELIVERED).putString(guid).putInt(message.id))
        }

        private fun mainBalance(): Float = state.accounts.firstOrNull { it.isMain }?.sum ?: 0f

        /** The balances (the main account as id 0), then the accounts with their names. */
        private fun sendAccounts() {
            val balances = packet(Commands.ACCOUNTS_BALANCE)
                .putFloat(mainBalance())
                .putInt(state.accounts.size)
            state.accounts.forEach { balances.putInt(if (it.isMain) 0 else it.id).putFloat(it.sum) }
            send(balances)
            val accounts = packet(Commands.ACCOUNTS)
                .putInt(state.accounts.size)
                .putBoolean(true)
                .putInt(state.accounts.size)
            state.accounts.forEach { accounts.putInt(if (it.isMain) 0 else it.id).putString(it.name) }
            send(accounts)
        }

        private fun sendAccountSettings() {
            val settings = state.accountSettings
            send(packet(Commands.MARKET_CREW_ID).putString(settings.marketCrewId))
            send(
                packet(Commands.REPLENISH_SETTINGS)
                    .putBoolean(settings.isReplenishAllowed)
                    .putFloat(settings.replenishMinSum)
                    .putString(settings.replenishComment)
            )
            send(packet(Commands.LIFE_PAY_REPLENISH_SETTINGS).putBoolean(settings.isLifePayReplenishEnabled))
            send(
                packet(Commands.WITHDRAWAL_SETTINGS)
                    .putBoolean(settings.isWithdrawalAllowed)
                    .putFloat(settings.minWithdrawalSum)
                    .putFloat(settings.withdrawalFee)
                    .putString(settings.withdrawalFeeText)
            )
            val terminals = packet(Commands.TERMINAL_ACCOUNTS).putInt(settings.terminalAccounts.size)
            settings.terminalAccounts.forEach { (name, account) -> terminals.putString(name).putString(account) }
            send(terminals)
            send(packet(Commands.ACCOUNT_OPERATIONS_SETTINGS).putBoolean(settings.isOperationsEnabled).putInt(settings.operationsDays))
            send(packet(Commands.VIRTUAL_ACCOUNT_SETTINGS).putBoolean(settings.isVirtualAccountEnabled))
        }

        /** The operations of an account on the day that ends the period (0 = today). */
        private fun sendOperations(accountId: Int, endPeriod: Int) {
            val zone = java.time.ZoneId.systemDefault()
            val day = if (endPeriod == 0) java.time.LocalDate.now(zone)
            else java.time.Instant.ofEpochSecond(endPeriod.toLong()).atZone(zone).toLocalDate()
            val operations = state.operations.filter {
                it.account == accountId &&
                    java.time.Instant.ofEpochSecond(it.epochSec.toLong()).atZone(zone).toLocalDate() == day
            }
            val packet = packet(Commands.ACCOUNT_OPERATIONS).putInt(accountId).putInt(operations.size)
            operations.forEach {
                packet.putInt(it.id).putInt(it.epochSec).putInt(it.type).putString(it.source)
                    .putString(it.paymentNumber).putFloat(it.sum).putFloat(0f).putInt(it.account)
                    .putBoolean(false).putInt(0).putInt(0)
            }
            send(packet)
        }

        /**
         * Withdraws a sum from the main account to a bank card, if the settings allow it and the
         * balance covers it with the fee; answers the date and the sum withdrawn (0 when refused).
         */
        private fun withdraw(bankCardId: String, sum: Float) {
            val settings = state.accountSettings
            val now = (System.currentTimeMillis() / 1000).toInt()
            val withdrawn = synchronized(this@DispatchServerStandIn) {
                val allowed = settings.isWithdrawalAllowed && bankCardId.isNotEmpty() &&
                    sum >= settings.minWithdrawalSum && sum + settings.withdrawalFee <= mainBalance()
                if (allowed) {
                    state = state.copy(
                        accounts = state.accounts.map { if (it.isMain) it.copy(sum = it.sum - sum - settings.withdrawalFee) else it },
                        operations = state.operations + StandInOperation(
                            (state.operations.maxOfOrNull { it.id } ?: 0) + 1, now, 1, bankCardId, "", sum, 0
                        )
                    )
                }
                if (allowed) sum else 0f
            }
            send(packet(Commands.WITHDRAWAL_SUM).putInt(now).putFloat(withdrawn))
            if (withdrawn > 0) sendAccounts()
        }

        private fun sendCrewStates() {
            val packet = packet(Commands.CREW_STATES)
                .putInt(state.crewStatesVersion)
                .putInt(state.crewStates.size)
            state.crewStates.forEach {
                packet.putInt(it.id).putByte(it.systemState).putString(it.name).putBoolean(it.isDefault)
            }
            send(packet)
        }

        private fun sendCurrentCrewState() {
            send(packet(Commands.CURRENT_CREW_STATE).putInt(state.currentCrewStateId))
        }

        private fun sendTemplateMessages() {
            val packet = packet(Commands.TEMPLATE_MESSAGES)
                .putInt(state.templateMessagesVersion)
                .putBoolean(true)
                .putInt(state.templateMessages.size)
            state.templateMessages.forEach { packet.putString(it) }
            send(packet)
        }

        private fun sendWaybillDetail(id: Int) {
            val waybill = state.waybill?.takeIf { it.id == id } ?: return
            send(
                packet(Commands.WAYBILL_DETAIL)
                    .putInt(waybill.id)
                    .putInt(waybill.state)
                    .putBoolean(waybill.readyToClose)
                    .putString(waybill.clarification)
            )
        }

        private fun authorize(command: Int, body: Reader) {
            val login = body.string()
            val phone = body.string()
            val passwordHash = body.int()
            val newPasswordHash = body.string()
            val known = state.logins.firstOrNull {
                if (command == Commands.AUTH && login.isNotEmpty()) it.login == login else it.phone == phone
            }
            val passwordMatches = known != null && (
                (passwordHash != 0 && passwordHash == known.passwordHash) ||
                    (newPasswordHash.isNotEmpty() && newPasswordHash == known.newPasswordHash))
            val result = if (known != null && passwordMatches) known.authResult else LOGIN_OR_PASS_INCORRECT
            this.login = if (result == 0) known else null
            // Another device that works under this login is told of the collision and logged out.
            if (result == 0) connections.filter { it !== this && it.login == known }.forEach {
                it.login = null
                it.send(packet(Commands.DUPLICATE_DRIVER).putByte(1))
            }
            send(
                packet(Commands.AUTH_RESULT)
                    .putInt(result)
                    .putString(if (result == 0) "" else state.authErrorText)
            )
            if (result == 0) {
                sendDriverSettings()
            }
        }

        private fun startAuthWithSms(body: Reader) {
            val phone = body.string()
            val known = state.authSettings.useAuthSms && state.logins.any { it.phone == phone }
            send(
                packet(Commands.START_AUTH_WITH_SMS_RESULT)
                    .putByte(if (known) 0 else 1)
                    .putInt(if (known) 0 else 1)
            )
        }

        private fun finishAuthWithSms(body: Reader) {
            val phone = body.string()
            body.byte()
            val code = body.string()
            val known = state.logins.firstOrNull { it.phone == phone }
            val accepted = known != null && code == state.authSettings.smsCode
            // Accepted: the driver id (a numeric login) and the password to log in with.
            send(
                packet(Commands.FINISH_AUTH_WITH_SMS_RESULT)
                    .putByte(if (accepted) 0 else 1)
                    .putInt(if (accepted) known!!.login.toIntOrNull() ?: 0 else 1)
                    .putString(if (accepted) state.authSettings.smsPassword else state.authErrorText)
            )
        }

        private fun packet(command: Int) = Packet(command, Commands.CHARSET)

        @Synchronized
        fun send(packet: Packet) {
            client.getOutputStream().apply {
                write(packet.toBytes())
                flush()
            }
        }
    }

    /** A client rating as the app sent it: the order, 1..5 stars, the driver's comment. */
    data class ReceivedRating(val orderId: Int, val rating: Int, val comment: String)

    data class ReceivedRefusal(val orderId: Int, val reasonId: Int, val comment: String)

    /** A fix as the app sent it: degrees, m/s, degrees, the provider's name, satellites used. */
    data class ReceivedLocation(
        val latitude: Double,
        val longitude: Double,
        val speed: Float,
        val bearing: Float,
        val provider: String,
        val satellites: Int
    )

    /** Reads a request body field by field, as the app's Packet wrote it. */
    private class Reader(private val body: ByteArray) {

        private var offset = 0

        fun byte(): Byte = body[offset++]

        fun int(): Int = Utils.ByteaToInt(body, offset).also { offset += 4 }

        fun float(): Float = Utils.ByteaToFloat(body, offset).also { offset += 4 }

        fun string(): String {
            val length = int()
            return Utils.ByteaToString(body, offset, length, Commands.CHARSET).also { offset += length }
        }
    }

    companion object {

        /** The code of `AuthResult.LoginOrPassIncorrect`. */
        private const val LOGIN_OR_PASS_INCORRECT = 1

        /** Order list keys, as in Commands.GET_ORDERS and Commands.ORDER_LIST. */
        private const val CURRENT_ORDER = 0
        private const val FREE_ORDERS = -1
        private const val FREE_PRE_ORDERS = -2
        private const val MY_PRE_ORDERS = -3
        private const val MY_QUEUE_ORDERS = -4

        /** The states ACCEPTED and CALCULATED of an order and the refusal "taken by another driver". */
        private const val ACCEPTED = 2
        private const val CALCULATED = 7
        private const val ANOTHER_DRIVER = 1

        /** The type of a plain text system message. */
        private const val SYSTEM_MESSAGE_TEXT = 2

        /** The order states (OrderStateResponse codes) the driver's steps lead to, by ORDER_ACTION_*. */
        private val ACTION_STATES = mapOf(
            Commands.ORDER_ACTION_MOVE_TO_ADDRESS to 3,
            Commands.ORDER_ACTION_AT_PLACE to 4,
            Commands.ORDER_ACTION_CLIENT_NOT_OUT to 5,
            Commands.ORDER_ACTION_CLIENT_INSIDE to 6
        )

        /** The states a combined order's part takes by the actions of Commands.ORDER_PART_ACTION. */
        private val PART_ACTION_STATES = listOf(4, 5, 6, 9)

        /** The kinds of Commands.ORDER_FEEDBACK: a pre-order got, an order taken into the queue. */
        private const val GET_PRE_ORDER_FEEDBACK = 0
        private const val IN_QUEUE_FEEDBACK = 4

        private const val SECONDS_A_DAY = 86_400

        /** The sender kind of a driver's chat message. */
        private const val DRIVER_KIND = 3

        /**
         * Starts the stand-in from a data file on a port: `<data file> <port>` (port 0 picks a free
         * one). It prints the port it listens on and runs until stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val file = File(args.getOrElse(0) { "stubs/data/driver.json" })
            val port = args.getOrElse(1) { "0" }.toInt()
            val server = DispatchServerStandIn(DriverState.load(file), port).start()
            println("Dispatch server stand-in on 127.0.0.1:${server.port} with ${file.path}")
            Thread.currentThread().join()
        }
    }
}
