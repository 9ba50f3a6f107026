/*
 * Implements the border order repository over network streams and the app taximeter. The
 * connection, shift, queue, driver settings and order settings each become a yes or no. The
 * taximeter is asked whether it runs, or is started with flags taken from the tariff kind.
 */
package ru.zenrenix.www.order.borderorder.data

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.order.borderorder.domain.BorderOrderRepository
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType

class BorderOrderRepositoryImpl @Inject constructor(
    private val orderNetwork: OrderNetwork,
    private val shiftNetwork: ShiftNetwork,
    private val driverInfoNetwork: DriverInfoNetwork,
    private val orderSettingsNetwork: OrderSettingsNetwork,
    private val appTaximeter: AppTaximeter
) : BorderOrderRepository {

    override fun observeIsConnected(): Observable<Boolean> = orderNetwork.observeIsNetworkConnected()

    override fun observeIsOnShift(): Observable<Boolean> = shiftNetwork.observeShiftSettings().map { it.isOnShift }

    override fun observeHasOrdersInQueue(): Observable<Boolean> =
        orderNetwork.observeMyQueueOrders().map { it.isNotEmpty() }.doOnSubscribe { orderNetwork.sendGetMyQueueOrders() }

    override fun observeAlwaysCanStartBorder(): Observable<Boolean> =
        driverInfoNetwork.observeDriverSettings().map { it.alwaysCanStartBorder }

    override fun observeIsAllowedSelectBorderType(): Observable<Boolean> =
        orderSettingsNetwork.observeOrderSettings().map { it.getOrNull()?.isAllowedSelectBorderType ?: false }

    override fun isTaximeterStarted(): Boolean = appTaximeter.isStarted

    override fun startTaximeter(type: BorderOrderType) {
        // CITY sets neither flag, COUNTY and CITY_COUNTRY set the country flag, and HOURLY sets
        // the hourly flag.
        appTaximeter.startBorder(
            isHourlyOrder = type == BorderOrderType.HOURLY,
            isCountryOrder = type == BorderOrderType.COUNTY || type == BorderOrderType.CITY_COUNTRY
        )
    }
}
