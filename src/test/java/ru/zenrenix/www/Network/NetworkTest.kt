/*
 * Runs the dispatch-server client against DispatchServerStandIn and checks what the parser
 * networks publish. connect builds a Network from a settings lambda and a packet callback. The
 * callback forwards each packet to a NetworkReceivers, which is built from the parser
 * implementations and hands it to the parser of matching type. startNetwork then connects and logs
 * in, and each test waits on the parsers' observables for the server's answers. Some tests skip
 * the server and feed packet bodies straight to the receivers. The parser fields are reassigned on
 * each receivers call, so a test must observe the instances built last.
 */
package ru.zenrenix.www.Network

import android.app.Application
import android.content.Context

import io.reactivex.Observable

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import ru.zenrenix.www.Core
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.data.network.AccountNetworkImpl
import ru.zenrenix.www.core.data.network.AlarmNetworkImpl
import ru.zenrenix.www.core.data.network.AuthorizationNetworkImpl
import ru.zenrenix.www.core.data.network.BannedApplicationNetworkImpl
import ru.zenrenix.www.core.data.network.CallNetworkImpl
import ru.zenrenix.www.core.data.network.ChatNetworkImpl
import ru.zenrenix.www.core.data.network.chat.ChatResponseOpponent
import ru.zenrenix.www.core.data.network.CrewStateNetworkImpl
import ru.zenrenix.www.core.data.network.LocaleSettingsNetworkImpl
import ru.zenrenix.www.core.data.network.SystemMessageNetworkImpl
import ru.zenrenix.www.core.data.network.TemplateMessagesNetworkImpl
import ru.zenrenix.www.core.data.network.WaybillNetworkImpl
import ru.zenrenix.www.core.data.network.ShiftNetworkImpl
import ru.zenrenix.www.core.data.network.DriverBlockNetworkImpl
import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetworkImpl
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetworkImpl
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetworkImpl
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetworkResultListener
import ru.zenrenix.www.core.data.network.photoinspection.PhotoTemplateKindResponse
import ru.zenrenix.www.core.data.network.authorization.AuthResult
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * The dispatch-server client against the stand-in, started on a free port with
 * stubs/data/driver.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Each test compares the client's results with fields of this loaded driver data, such as the
     * currency, phone and error text.
     */
    private val state = DriverState.load(File("stubs/data/driver.json"))
    /**
     * JUnit makes a new instance for each test, so every test gets its own server on its own port
     * and its own copy of the state.
     */
    private val server = DispatchServerStandIn(state).start()
    /**
     * These lateinit fields are set only by receivers(), so connect must run before a test touches
     * them.
     */
    private lateinit var authorizationNetwork: AuthorizationNetworkImpl
    private lateinit var crewStateNetwork: CrewStateNetworkImpl
    private lateinit var templateMessagesNetwork: TemplateMessagesNetworkImpl
    private lateinit var waybillNetwork: WaybillNetworkImpl
    private lateinit var localeSettingsNetwork: LocaleSettingsNetworkImpl
    private lateinit var alarmNetwork: AlarmNetworkImpl
    private lateinit var callNetwork: CallNetworkImpl
    private lateinit var accountNetwork: AccountNetworkImpl
    private lateinit var chatNetwork: ChatNetworkImpl
    private lateinit var photoInspectionNetwork: PhotoInspectionNetworkImpl
    private lateinit var shiftNetwork: ShiftNetworkImpl
    private lateinit var driverBlockNetwork: DriverBlockNetworkImpl
    /**
     * Stays null until connect runs, so tearDown finishes only a network that was actually built.
     */
    private var network: Network? = null

    /** The parsers of the interfaces that only take the Network; the others are not needed here. */
    private fun receivers(network: Network): NetworkReceivers {
        // Each call builds fresh parsers on the given network and overwrites the fields. A test
        // that calls it again after connect must read the fields afterwards to reach the parsers
        // that got the packet.
        authorizationNetwork = AuthorizationNetworkImpl(network, context)
        crewStateNetwork = CrewStateNetworkImpl(network)
        templateMessagesNetwork = TemplateMessagesNetworkImpl(network)
        waybillNetwork = WaybillNetworkImpl(network)
        localeSettingsNetwork = LocaleSettingsNetworkImpl(network)
        alarmNetwork = AlarmNetworkImpl(context, network)
        callNetwork = CallNetworkImpl(network)
        accountNetwork = AccountNetworkImpl(context, network)
        chatNetwork = ChatNetworkImpl(context, network)
        shiftNetwork = ShiftNetworkImpl(network)
        // Unlike the others, this parser is built without the network.
        driverBlockNetwork = DriverBlockNetworkImpl()
        val systemMessageNetwork = SystemMessageNetworkImpl(network)
        val bannedApplicationNetwork = BannedApplicationNetworkImpl(network)
        val paymentQrCodeNetwork = PaymentQrCodeNetworkImpl(network)
        photoInspectionNetwork = PhotoInspectionNetworkImpl(network)
        val orderSettingsNetwork = OrderSettingsNetworkImpl(network)
        // testReceivers matches each constructor parameter to the first of these objects of the
        // wanted type. A parser type missing here fails only if a packet for it is dispatched.
        return testReceivers(
            authorizationNetwork, alarmNetwork, waybillNetwork, systemMessageNetwork, templateMessagesNetwork,
            crewStateNetwork, localeSettingsNetwork, bannedApplicationNetwork, callNetwork, paymentQrCodeNetwork,
            accountNetwork, chatNetwork, photoInspectionNetwork, shiftNetwork, driverBlockNetwork, orderSettingsNetwork
        )
    }


    @After
    fun tearDown() {
        // Closes the client first, while the server is still up, and then closes the server.
        network?.finish()
        server.close()
    }

    private fun connect(
        first: NetworkAddressSettings,
        second: NetworkAddressSettings? = null,
        login: String = "driver1",
        password: String = "secret"
    ): Network {
        val settings = NetworkConnectSettings(
            address1 = first,
            address2 = second,
            login = login,
            passwordHash = password.hashCode()
        )
        // The callback needs the receivers, and the receivers need the network, so the variable is
        // declared first and filled after the Network exists. A packet arriving before that
        // assignment would hit the uninitialized lateinit. This cannot happen here, because
        // startNetwork is called only after connect returns.
        lateinit var networkReceivers: NetworkReceivers
        val network = Network({ settings }) { command, buffer, size -> networkReceivers.receive(command, buffer, size) }
        networkReceivers = receivers(network)
        // Kept so tearDown can finish the network.
        this.network = network
        return network
    }

    /**
     * Loopback address plus the port the server actually bound.
     */
    private fun standIn() = NetworkAddressSettings("127.0.0.1", server.port)

    /**
     * Blocks until the first item that passes the predicate, failing after 10 seconds. Items
     * emitted before the subscription are seen only if the source keeps or replays them, which is
     * why some tests subscribe early.
     */
    private fun <T> Observable<T>.await(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun connectsLogsInAndGetsTheServerSettings() {
        val network = connect(standIn())
        network.startNetwork()

        // Waits until the connected flag turns true before reading the login result.
        network.observeIsConnected().await { it }
        // The result is an Optional that stays empty until the server answers the login.
        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.Success)
        assertTrue(network.isAuthorized)
        assertEquals(true, authorizationNetwork.observeSuccessConnect().await { it.isPresent }.get())

        // The settings flags checked below are those the server sends for this driver data.
        val settings = authorizationNetwork.observeAuthServerSettings().await { it.isPresent }.get()
        assertTrue(settings.useAuthSMS)
        assertTrue(settings.usePasswordRecovery)
        assertFalse(settings.useNewAuthType)
    }

    @Test
    fun failsOverToTheSecondAddress() {
        // Binds a free local port and releases it at once, so the first address has no listener
        // and the client has to move on to the second.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val network = connect(NetworkAddressSettings("127.0.0.1", closedPort), standIn())
        network.startNetwork()

        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.Success)
        assertTrue(network.isConnectionServer)
        // The first command the server saw was the login, so nothing from the failed first address
        // got through before the failover.
        assertEquals(Commands.AUTH, server.receivedCommands.first())
    }

    /** M3: the driver with no shift (stubs/data/driver.json) starts one and finishes it. */
    @Test
    fun startsAndFinishesTheShift() {
        val network = connect(standIn())
        network.startNetwork()

        // await { true } takes the first value published, before any shift command is sent.
        val noShift = shiftNetwork.observeShiftSettings().await { true }
        assertFalse(noShift.isOnShift)
        assertTrue(noShift.canStartShift)
        assertFalse(driverBlockNetwork.observeBlockedByBalance().await { true })
        assertFalse(driverBlockNetwork.observeDriverBlockingTime().await { true }.isPresent)

        shiftNetwork.sendStartShift()
        val onShift = shiftNetwork.observeShiftSettings().await { it.isOnShift }
        // After the start the settings carry shift id 1, and after the finish they go back to 0.
        assertEquals(1, onShift.shiftId)
        assertFalse(onShift.isOnStartShift)

        shiftNetwork.sendFinishShift()
        assertEquals(0, shiftNetwork.observeShiftSettings().await { !it.isOnShift }.shiftId)
        // drop(1) skips the login command, so the exact list proves that only the start and finish
        // commands were sent after it, in that order.
        assertEquals(listOf(Commands.START_SHIFT, Commands.FINISH_SHIFT), server.receivedCommands.drop(1))
    }

    @Test
    fun wrongPasswordReachesTheObserversWithItsText() {
        // A different password gives a different hash, which the server refuses.
        val network = connect(standIn(), password = "wrong")
        network.startNetwork()

        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.LoginOrPassIncorrect)
        // Observers get the localized resource text for this result. getLastAuthText, by contrast,
        // keeps the server's own text.
        assertEquals(
            context.getString(R.string.s_auth_result_login_or_pass_incorrect),
            authorizationNetwork.observeAuthorizationText().await { it.isPresent }.get()
        )
        assertEquals(state.authErrorText, authorizationNetwork.getLastAuthText())
        assertFalse(network.isAuthorized)
        // Ties the driver data's error text to the text Core expects for a wrong login.
        assertEquals(Core.getWrongAuthText(), state.authErrorText)
    }

    @Test
    fun smsLoginRequestsAndTheirAnswers() {
        val network = connect(standIn())
        // replay().autoConnect() plus an immediate subscribe connects before the network starts.
        // An answer that arrives before await subscribes is therefore kept, not lost.
        val started = authorizationNetwork.observeStartAuthWithSms().replay().autoConnect()
        started.subscribe()
        val finished = authorizationNetwork.observeFinishAuthWithSms().replay().autoConnect()
        finished.subscribe()
        network.startNetwork()
        network.observeIsConnected().await { it }

        authorizationNetwork.sendStartAuthWithSMSConfirm("79990000001", false)
        assertTrue(started.await { true }.isSuccess)

        // The confirmation code is refused, and the refusal's description carries the server's
        // error text.
        authorizationNetwork.finishAuthWithSMS("79990000001", false, "0000")
        val refused = finished.await { true }
        assertFalse(refused.isSuccess)
        assertEquals(state.authErrorText, refused.description)
    }

    @Test
    fun shortAuthSettingsPacketLeavesTheNewAuthorizationOff() {
        val network = connect(standIn())
        // Three bytes of settings in a longer buffer: byte 3 lies beyond the packet.
        receivers(network).receive(Commands.AUTH_SETTINGS, byteArrayOf(1, 0, 0, 1), 3)

        // The network was never started, so this value comes only from the packet above. It was
        // delivered to the authorizationNetwork rebuilt by that receivers call. Byte 0 is 1 and
        // turns SMS login on, byte 1 is 0 and leaves recovery off, and the size limit keeps byte 3
        // from turning the new authorization on.
        val settings = authorizationNetwork.getAuthServerSettings().get()
        assertTrue(settings.useAuthSMS)
        assertFalse(settings.usePasswordRecovery)
        assertFalse(settings.useNewAuthType)
    }

    @Test
    fun settingsAfterLoginAndRequestsReachTheirNetworks() {
        val network = connect(standIn())
        network.startNetwork()

        // The locale settings come wrapped and empty at first, so the wait is for a non-null
        // value.
        assertEquals(state.currency, localeSettingsNetwork.observeLocaleSettings().await { it.getOrNull() != null }.getOrNull()!!.currencyName)
        assertEquals(state.dispatcherPhone, callNetwork.observeDispatcherPhone().await { true })
        assertTrue(alarmNetwork.observeAlarmSettings().await { true }!!.isAlarmAvailable)
        // The current crew state id published after login is 1.
        assertEquals(1, crewStateNetwork.observeCurrentCrewStateId().await { true })

        crewStateNetwork.requestCrewStates()
        val crewStates = crewStateNetwork.observeCrewStates().await { true }
        assertEquals(state.crewStatesVersion, crewStates.version)
        assertEquals(listOf("Свободен", "Занят", "Перерыв"), crewStates.list.map { it.name })
        // The third entry's system state is read as ON_BREAK.
        assertEquals(CrewSystemState.ON_BREAK, crewStates.list[2].systemState)

        crewStateNetwork.sendCrewState(3)
        // Waits until the published current id changes to the sent value 3.
        assertEquals(3, crewStateNetwork.observeCurrentCrewStateId().await { it == 3 })

        templateMessagesNetwork.requireTemplateMessages()
        assertEquals(state.templateMessages, templateMessagesNetwork.observeTemplateMessages().await { true }.messages.map { it.text })

        // Waits until a waybill has been published before asking for its detail.
        waybillNetwork.observeWaybill().await { true }
        waybillNetwork.sendGetWaybill()
        assertEquals(state.waybill!!.clarification, waybillNetwork.observeWaybillDetail().await { true }.clarification)
    }

    @Test
    fun photoInspectionSettingsCameraAnglesAndPhotoParts() {
        val network = connect(standIn())
        network.startNetwork()

        // Waits for settings with the plan flag set, skipping any earlier value.
        val settings = photoInspectionNetwork.observePhotoInspectionSettings().await { it.isNeedPlan }
        assertFalse(settings.isNeedExpress)
        assertEquals(listOf(1, 2), photoInspectionNetwork.observePhotoInspections().await { true }.cameraAngleIds)
        assertTrue(photoInspectionNetwork.observeProfilePhotoSettings().await { it.isNeedCarPhoto }.isNeedCarPhoto)
        assertEquals(4, photoInspectionNetwork.observeCameraAnglesVersion().await { true })

        photoInspectionNetwork.requestCameraAngles()
        val angles = photoInspectionNetwork.observeCameraAngles().await { true }.cameraAngles
        assertEquals(listOf("Спереди", "Сзади", "Слева", "Справа"), angles.map { it.name })
        assertEquals(PhotoTemplateKindResponse.RIGHT, angles[3].templateKind)

        // A ReplaySubject keeps every result, so the second answer can be read after the first one
        // has already been consumed.
        val results = io.reactivex.subjects.ReplaySubject.create<Boolean>()
        val listener = object : PhotoInspectionNetworkResultListener {
            override fun onResult(isSuccess: Boolean) = results.onNext(isSuccess)
        }
        photoInspectionNetwork.sendPhotoPart(byteArrayOf(1, 2, 3), "g1", 1, 0, 1, 2, 0, listener)
        assertTrue(results.await { true })
        // A camera angle the server does not know: the part is refused.
        photoInspectionNetwork.sendPhotoPart(byteArrayOf(4), "g2", 99, 0, 1, 1, 0, listener)
        // skip(1) passes over the replayed first result (true) and waits for the answer to the
        // second part.
        assertFalse(results.skip(1).await { true })
    }

    @Test
    fun crewStatesWithABadNameLengthArePassedOver() {
        val network = connect(standIn())
        val receivers = receivers(network)
        // Subscribed only after the receivers call above, so it watches the rebuilt
        // crewStateNetwork that gets the packet.
        val published = crewStateNetwork.observeCrewStates().test()
        // The name length field says 1000, but only the four bytes of "Free" follow. The copy
        // keeps 22 bytes of body after the header.
        val bad = Packet(Commands.CREW_STATES, Commands.CHARSET)
            .putInt(4).putInt(1)
            .putInt(1).putByte(0).putInt(1000).putBytes("Free".toByteArray()).putBoolean(true)
            .toBytes()
            .copyOfRange(Commands.HEADER_SIZE, Commands.HEADER_SIZE + 22)

        receivers.receive(Commands.CREW_STATES, bad, bad.size)

        // Nothing is published at all, so the whole packet is dropped rather than only the bad
        // entry.
        published.assertNoValues()
    }

    @Test
    fun accountsAndBalances() {
        val network = connect(standIn())
        network.startNetwork()
        network.observeIsConnected().await { it }

        accountNetwork.requestAccounts()
        accountNetwork.requestMainAccountBalance()
        // The main account (id 0) is left out of the list; its balance comes on its own.
        val accounts = accountNetwork.observeAccounts().await { it.isNotEmpty() }
        assertEquals(listOf("Бонусный"), accounts.map { it.name })
        // The bonus account's sum is 300, read from the same list.
        assertEquals(300f, accounts[0].sum)
        // The main balance arrives on its own stream, not in the list.
        assertEquals(1250.5f, accountNetwork.observeMainAccountBalance().await { true })
    }

    @Test
    fun accountNameLongerThanThePacketIsRefused() {
        val network = connect(standIn())
        val receivers = receivers(network)
        // As with the crew states, the name length (100) exceeds the bytes that follow. Here,
        // however, the parser throws out of receive instead of passing the packet over.
        val bad = Packet(Commands.ACCOUNTS, Commands.CHARSET)
            .putInt(1).putBoolean(true).putInt(1)
            .putInt(2).putInt(100).putBytes("Bonus".toByteArray())
            .toBytes()
            .copyOfRange(Commands.HEADER_SIZE, Commands.HEADER_SIZE + 22)

        assertThrows(IndexOutOfBoundsException::class.java) {
            receivers.receive(Commands.ACCOUNTS, bad, bad.size)
        }
    }

    @Test
    fun chatWithTheDispatcher() {
        val network = connect(standIn())
        network.startNetwork()

        // The first chat message published after login comes from the driver data's chat.
        val message = chatNetwork.observeMessage().await { true }
        assertEquals(state.chat[0].text, message.text)
        assertEquals(ChatResponseOpponent.Operator(state.chat[0].sender), message.origin)

        chatNetwork.sendMessage("guid-1", 1, "", "Иванов Иван", 0, "Еду")
        val delivered = chatNetwork.observeConfirmationOfDeliveringMessage().await { true }
        assertEquals("guid-1", delivered.guid)
        // The confirmation carries the guid that was sent, together with the id the server gave
        // the message.
        assertEquals(2, delivered.id)
        // The server stored the sent text as the last entry of its chat state.
        assertEquals("Еду", server.state.chat.last().text)
    }

    @Test
    fun reconnectsAndLogsInAgainAfterTheLinkDrops() {
        val network = connect(standIn())
        // Shortens the wait before reconnecting, so the second login fits well within the
        // 10-second awaits.
        network.setReconnectDelay(100)
        // Replays every login result, so take(2) below sees both the first login and the one after
        // the reconnect.
        val results = network.resultAuthSubject.replay().autoConnect()
        results.subscribe()
        network.startNetwork()
        results.await { it == 0 }

        server.dropConnections()

        assertEquals(listOf(0, 0), results.take(2).toList().timeout(10, TimeUnit.SECONDS).blockingGet())
        // Two login commands reached the server: the first one and the one sent after the link
        // dropped.
        assertEquals(2, server.receivedCommands.count { it == Commands.AUTH })
        assertTrue(network.isConnectionServer)
    }
}
