/*
 * Own tariffs and market tariffs each have a versions stream and a tariff stream. Requests go out
 * by tariff id, plus the market id for market tariffs. The receive methods take the server's raw
 * answers.
 */
package ru.zenrenix.www.core.data.network.ordertariff

import io.reactivex.Observable

interface TariffNetwork {
    fun observeTariffVersions(): Observable<List<TariffVersionResponse>>
    fun observeTariff(): Observable<TariffResponse>
    fun observeMarketTariffVersions(): Observable<MarketTariffVersionsResponse>
    fun observeMarketTariff(): Observable<MarketTariffResponse>
    fun requestTariff(tariffId: Int)
    fun requestMarketTariff(marketId: Int, tariffId: Int)
    fun receiveTariffVersions(inBuffer: ByteArray)
    fun receiveTariff(inBuffer: ByteArray)
    fun receiveMarketTariffs(inBuffer: ByteArray)
}
