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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import ru.zenrenix.www.Core
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.data.network.AuthorizationNetworkImpl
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
    private val state = DriverState.load(File("stubs/data/driver.json"))
    private val server = DispatchServerStandIn(state).start()
    private lateinit var authorizationNetwork: AuthorizationNetworkImpl
    private var network: Network? = null

    @After
    fun tearDown() {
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
        val network = Network({ settings }, NetworkReceivers { authorizationNetwork })
        authorizationNetwork = AuthorizationNetworkImpl(network, context)
        this.network = network
        return network
    }

    private fun standIn() = NetworkAddressSettings("127.0.0.1", server.port)

    private fun <T : Any> Observable<T>.await(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun connectsLogsInAndGetsTheServerSettings() {
        val network = connect(standIn())
        network.startNetwork()

        network.observeIsConnected().await { it }
        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.Success)
        assertTrue(network.isAuthorized)
        assertEquals(true, authorizationNetwork.observeSuccessConnect().await { it.isPresent }.get())

        val settings = authorizationNetwork.observeAuthServerSettings().await { it.isPresent }.get()
        assertTrue(settings.useAuthSMS)
        assertTrue(settings.usePasswordRecovery)
        assertFalse(settings.useNewAuthType)
    }

    @Test
    fun failsOverToTheSecondAddress() {
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val network = connect(NetworkAddressSettings("127.0.0.1", closedPort), standIn())
        network.startNetwork()

        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.Success)
        assertTrue(network.isConnectionServer)
        assertEquals(Commands.AUTH, server.receivedCommands.first())
    }

    @Test
    fun wrongPasswordReachesTheObserversWithItsText() {
        val network = connect(standIn(), password = "wrong")
        network.startNetwork()

        val result = authorizationNetwork.observeAuthorizationResultType().await { it.isPresent }
        assertTrue(result.get() is AuthResult.LoginOrPassIncorrect)
        assertEquals(
            context.getString(R.string.s_auth_result_login_or_pass_incorrect),
            authorizationNetwork.observeAuthorizationText().await { it.isPresent }.get()
        )
        assertEquals(state.authErrorText, authorizationNetwork.getLastAuthText())
        assertFalse(network.isAuthorized)
        assertEquals(Core.getWrongAuthText(), state.authErrorText)
    }

    @Test
    fun smsLoginRequestsAndTheirAnswers() {
        val network = connect(standIn())
        val started = authorizationNetwork.observeStartAuthWithSms().replay().autoConnect()
        started.subscribe()
        val finished = authorizationNetwork.observeFinishAuthWithSms().replay().autoConnect()
        finished.subscribe()
        network.startNetwork()
        network.observeIsConnected().await { it }

        authorizationNetwork.sendStartAuthWithSMSConfirm("79990000001", false)
        assertTrue(started.await { true }.isSuccess)

        authorizationNetwork.finishAuthWithSMS("79990000001", false, "0000")
        val refused = finished.await { true }
        assertFalse(refused.isSuccess)
        assertEquals(state.authErrorText, refused.description)
    }

    @Test
    fun shortAuthSettingsPacketLeavesTheNewAuthorizationOff() {
        connect(standIn())
        // Three bytes of settings in a longer buffer: byte 3 lies beyond the packet.
        NetworkReceivers { authorizationNetwork }
            .receive(Commands.AUTH_SETTINGS, byteArrayOf(1, 0, 0, 1), 3)

        val settings = authorizationNetwork.getAuthServerSettings().get()
        assertTrue(settings.useAuthSMS)
        assertFalse(settings.usePasswordRecovery)
        assertFalse(settings.useNewAuthType)
    }
}
