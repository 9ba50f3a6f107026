/*
 * Supplies the meeting sign screen with three things. It streams the logo bytes from the server.
 * It streams the meeting attribute of one order, taken from the local database. It saves a bitmap
 * to the gallery. The attribute stream follows the current user: for that user it joins the
 * current order's attributes with the order settings, which say which attribute is the meeting
 * one. Saving reads one driver-info value to build the file name, then hands the bitmap to the
 * media store provider and returns its Uri.
 */
package ru.zenrenix.www.order.meetinglogo.data

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoResponse
import ru.zenrenix.www.core.data.network.logo.LogoNetwork
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.file.MediaStoreProvider
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoRepository

class MeetingLogoRepositoryImpl @Inject constructor(
    private val logoNetwork: LogoNetwork,
    private val driverInfoNetwork: DriverInfoNetwork,
    private val mediaStoreProvider: MediaStoreProvider,
    private val userSource: UserSource,
    private val currentOrderDao: CurrentOrderDao,
    private val currentOrderAttributeDao: CurrentOrderAttributeDao,
    private val orderSettingsDao: OrderSettingsDao
) : MeetingLogoRepository {

    /**
     * The request is sent only once the stream has a subscriber, and again for each new
     * subscriber.
     */
    override fun observeLogo(): Observable<ByteArray> =
        logoNetwork.observeLogo().doOnSubscribe { logoNetwork.sendLogoReq() }

    /**
     * The attribute of the current order (orderId is its server id) that the order settings name
     * as the meeting attribute; empty while the order has none.
     */
    override fun observeMeetingAttribute(orderId: Int): Observable<Optional<Attribute>> =
        userSource.observeUser().switchMap { user ->
            Observable.combineLatest(
                currentOrderDao.observeCurrentOrder(user.id)
                    .filter { it.isPresent && it.get().remoteId == orderId }
                    .switchMap { currentOrderAttributeDao.observeCurrentOrderAttributes(it.get().id) },
                orderSettingsDao.observeOrderSettings(user.id)
            ) { attributes, settings ->
                Optional.ofNullable(attributes.firstOrNull { it.attribute?.remoteId == settings.meetingAttributeId }?.toAttribute())
            }
        }

    /**
     * Saves the sign to the gallery, named after the driver's crew code as far as it is known.
     */
    override fun saveLogo(logo: Bitmap): Single<Uri> =
        Observable.ambArray(driverInfoNetwork.observeDriverInfo(), Observable.just(DriverInfoResponse()))
            .firstOrError()
            .map { mediaStoreProvider.saveImage(logo, "meeting_logo_${it.driverCrewCode}") }
}
