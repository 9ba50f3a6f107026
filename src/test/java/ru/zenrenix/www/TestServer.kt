package ru.zenrenix.www

import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.stubs.DispatchServerStandIn

/** Points the app's connection settings at [server], with the data file's login driver1. */
fun pointAppAt(server: DispatchServerStandIn) {
    AppPreferenceImpl(RuntimeEnvironment.getApplication()).apply {
        serverAddress1 = "127.0.0.1"
        serverPort1 = server.port.toString()
        login = "driver1"
        setPassword("secret")
    }
}
