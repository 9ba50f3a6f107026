/*
 * Checks the started flag of AppTaximeterImpl through one sequence: off at first, on after
 * startWaiting, still on once the client is inside, and off after reset. The taximeter data gets
 * real script, zone and city-range objects, while the location source and media wrapper are
 * interface proxies.
 */
package ru.zenrenix.www

import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenrenix.www.Storage.Zone.ZonesStorage
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.presentation.media.MediaWrapper
import ru.zenrenix.www.script.ScriptManager
import ru.zenrenix.www.service.CityRanges
import ru.zenrenix.www.service.TaximeterData

class AppTaximeterImplTest {

    @Test
    fun waitingAndClientInsideStartTheTaximeterAndResetStopsIt() {
        val cityRanges = CityRanges()
        val taximeterData = TaximeterData(
            null, ScriptManager(), ZonesStorage(), cityRanges, unused<LocationSource>(), unused<MediaWrapper>()
        )
        // The same CityRanges instance goes to both the data and the taximeter.
        val taximeter = AppTaximeterImpl(taximeterData, cityRanges)

        assertFalse(taximeter.isStarted)
        taximeter.startWaiting()
        assertTrue(taximeter.isStarted)
        taximeter.setClientInside(120)
        assertTrue(taximeter.isStarted)
        taximeter.reset()
        assertFalse(taximeter.isStarted)
    }

    /** A stand-in for a dependency these steps never call. */
    private inline fun <reified T> unused(): T {
        // Every method of the proxy returns null, so it only serves interface types whose methods
        // these steps leave uncalled.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    }
}
