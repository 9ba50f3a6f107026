/*
 * Tracks whether the server reported this driver as a duplicate. The stream holds an empty
 * Optional until a report arrives, and returns to empty after clearDuplicateDriver.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class DriverCollisionNetworkImpl @Inject constructor(
    private val network: Network,
    private val appPreference: AppPreference
) : BaseNetwork(), DriverCollisionNetwork {

    private val duplicateDriverSubject: BehaviorSubject<Optional<Boolean>> = BehaviorSubject.createDefault(Optional.empty())

    override fun observeDuplicateDriver(): Observable<Optional<Boolean>> {
        return duplicateDriverSubject
    }

    /**
     * Drops the connection and blanks the stored password before setting the preference flag and
     * publishing, so observers see the report only after the session has been torn down.
     */
    override fun onNextDuplicateDriver(value: Boolean) {
        network.clearConnection()
        appPreference.setPassword("")
        appPreference.isDuplicateDriver = true
        duplicateDriverSubject.onNext(Optional.of(value))
    }

    /**
     * Resets both the stored flag and the stream to their unreported state.
     */
    override fun clearDuplicateDriver() {
        appPreference.isDuplicateDriver = false
        duplicateDriverSubject.onNext(Optional.empty())
    }

    override fun clearCache() {

    }
}
