package ru.zenrenix.www.menu.profile.data

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.menu.profile.domain.DriverInfo

/**
 * The profile's data: the login from the preferences, the driver, the rating and whether he is on
 * an order from the server.
 */
class ProfileRepository @Inject constructor(
    private val appPreference: AppPreference,
    private val driverInfoNetwork: DriverInfoNetwork,
    private val photoInspectionNetwork: PhotoInspectionNetwork,
    private val orderNetwork: OrderNetwork
) {

    val login: String
        get() = appPreference.login

    fun observeDriverInfo(): Observable<DriverInfo> =
        driverInfoNetwork.observeDriverInfo()
            .map { DriverInfo(it.driverName, it.driverCrewCode, it.callSign, it.carName, it.groupName) }

    fun observeRating(): Observable<Float> = driverInfoNetwork.observeDriverInfo().map { it.rating }

    fun observeUseDriverPhoto(): Observable<Boolean> =
        photoInspectionNetwork.observeProfilePhotoSettings().map { it.isNeedDriverPhoto }

    fun observeIsOnOrder(): Observable<Boolean> = orderNetwork.observeCurrentOrder().map { it is NetworkHolder.Value }

    /**
     * Leaves the account: the saved password goes, so the next start asks for a login.
     */
    fun exitAccount() {
        appPreference.setPassword("")
    }
}
