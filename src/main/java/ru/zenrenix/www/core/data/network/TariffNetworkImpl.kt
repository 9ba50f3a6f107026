/*
 * Parses tariff packets from the server, publishes them on NetworkSubject streams and sends tariff
 * requests through Network. requestTariff and requestMarketTariff only send; the answers arrive
 * later through receiveTariff and receiveMarketTariffs, which fill the subjects that the observe
 * methods expose. receiveTariffVersions fills the version list in the same way. Each parser reads
 * fields with Utils at a running offset, so fields must be read in exactly the order they appear
 * in the packet.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffCityResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffParamResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffParamTypeResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffVersionResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffVersionsResponse
import ru.zenrenix.www.core.data.network.ordertariff.TariffMarketResponse
import ru.zenrenix.www.core.data.network.ordertariff.TariffNetwork
import ru.zenrenix.www.core.data.network.ordertariff.TariffResponse
import ru.zenrenix.www.core.data.network.ordertariff.TariffVersionResponse
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.utils.Base64
import ru.zenrenix.www.utils.Utils

class TariffNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), TariffNetwork {

    /**
     * The type is written out because emptyList() alone gives no element type to infer.
     */
    private val tariffVersionsSubject: NetworkSubject<List<TariffVersionResponse>> =
        NetworkSubject(emptyList())

    private val tariffSubject = NetworkSubject(TariffResponse())
    private val marketTariffVersionSubject = NetworkSubject(MarketTariffVersionsResponse())
    private val marketTariffSubject = NetworkSubject(MarketTariffResponse())

    override fun observeTariffVersions(): Observable<List<TariffVersionResponse>> = tariffVersionsSubject.observeValue()

    override fun observeTariff(): Observable<TariffResponse> = tariffSubject.observeValue().distinctUntilChanged()

    override fun observeMarketTariffVersions(): Observable<MarketTariffVersionsResponse> {
        return marketTariffVersionSubject.observeValue().distinctUntilChanged()
    }

    override fun observeMarketTariff(): Observable<MarketTariffResponse> {
        return marketTariffSubject.observeValue().distinctUntilChanged()
    }

    override fun requestTariff(tariffId: Int) {
        network.sendGetTariffInfoReq(tariffId)
    }

    override fun requestMarketTariff(marketId: Int, tariffId: Int) {
        network.sendMarketTariffsReq(marketId, tariffId)
    }

    override fun receiveTariffVersions(inBuffer: ByteArray) {

        var offset = 0

        // The packet is a count followed by that many 8-byte pairs of tariff id and version; a
        // count of zero or less gives an empty list.
        val tariffsCount = Utils.ByteaToInt(inBuffer, offset)
        val tariffs = mutableListOf<TariffVersionResponse>()

        offset += 4

        for (i in 1..tariffsCount) {

            val tariff = TariffVersionResponse(
                tariffId = Utils.ByteaToInt(inBuffer, offset),
                tariffVersion = Utils.ByteaToInt(inBuffer, offset + 4)
            )

            // The offset moves forward even for dropped entries, so the next pair stays aligned.
            offset += 8

            // Entries with an id of 0 or below are skipped; for example, pairs (5,1) and (0,3)
            // publish only (5,1).
            if (tariff.tariffId > 0) {

                tariffs.add(tariff)
            }
        }

        tariffVersionsSubject.onNext(tariffs)
    }

    override fun receiveTariff(inBuffer: ByteArray) {

        var offset = 0

        // Fields are read in this order: id, version, name length and name, body length and body.
        val tariffId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val version = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val nameLength = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val tariffName = Utils.ByteaToString(inBuffer, offset, nameLength, network.charsetName)
        offset += nameLength

        val tariffBodyLength = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        // Guards the copy: a negative length, or one longer than the bytes left, ends parsing with
        // nothing published. For example, with a 30-byte buffer at offset 20, a length of 12 is
        // more than the 10 bytes left, so the method returns.
        if (tariffBodyLength < 0 || tariffBodyLength > inBuffer.size - offset) {
            return
        }

        val tariffBody = ByteArray(tariffBodyLength)

        System.arraycopy(inBuffer, offset, tariffBody, 0, tariffBodyLength)

        // A tariff is published only when it has a positive id, a non-empty name and a non-empty
        // body.
        if (tariffId > 0 && tariffName.isNotEmpty() && tariffBodyLength != 0) {

            tariffSubject.onNext(
                TariffResponse(
                    id = tariffId,
                    name = tariffName,
                    version = version,
                    exec = tariffBody
                )
            )
        }
    }

    override fun receiveMarketTariffs(inBuffer: ByteArray) {

        // The first byte picks the sub-packet: 0 is market versions, 1 is one market tariff and 2
        // is a clear; any other value is ignored. The body of each sub-packet starts at offset 1.
        when (inBuffer[0].toInt()) {

            //версии тарифов
            TARIFF_REQ_MARKET_TARIFFS -> {

                var offset = 1

                //Получаем размер версий тарифов
                val size: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                //Пропускаем неиспользуемые пары значений
                for (i in 0 until size) {

                    Utils.ByteaToInt(
                        inBuffer,
                        offset
                    )
                    offset += 4

                    Utils.ByteaToInt(
                        inBuffer,
                        offset
                    )
                    offset += 4
                }

                //массив версий тарифов
                val tariffs = mutableListOf<TariffMarketResponse>()

                //парсим массив
                for (i in 0 until size) {

                    val marketId: Int = Utils.ByteaToInt(inBuffer, offset)
                    offset += 4

                    val tariffsSize: Int = Utils.ByteaToInt(inBuffer, offset)
                    offset += 4

                    val tariffsArr = mutableListOf<MarketTariffVersionResponse>()

                    //парсим тарифы
                    for (j in 0 until tariffsSize) {

                        // Each tariff takes 8 bytes, which are consumed even when the id is
                        // dropped.
                        val tariff = MarketTariffVersionResponse(
                            tariffId = Utils.ByteaToInt(inBuffer, offset),
                            tariffVersion = Utils.ByteaToInt(inBuffer, offset + 4)
                        )

                        offset += 8

                        if (tariff.tariffId > 0) {

                            tariffsArr.add(tariff)
                        }
                    }

                    //добавляем в массив рынков
                    if (marketId > 0) {

                        tariffs.add(
                            TariffMarketResponse(
                                marketId = marketId,
                                versions = tariffsArr
                            )
                        )
                    }
                }

                marketTariffVersionSubject.onNext(MarketTariffVersionsResponse(tariffs))
            }

            //тариф рынка
            TARIFF_REQ_MARKET_TARIFF_INFO -> {

                var offset = 1

                val tariffId = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val marketId = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val marketType = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val tariffNameLen = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val tariffName = Utils.ByteaToString(inBuffer, offset, tariffNameLen, network.charsetName)
                offset += tariffNameLen

                //инфо (с сервера может придти кривой)
                val base64Len = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val base64 = Utils.ByteaToString(inBuffer, offset, base64Len, network.charsetName)
                offset += base64Len

                // A failed decode gives an empty array, so a malformed base64 field does not stop
                // the params and cities after it from being parsed.
                val infoData: ByteArray = runCatching {
                    Base64.decode(base64)
                }.getOrNull() ?: byteArrayOf()

                //параметры тарифа
                val paramsSize = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val paramArr = mutableListOf<MarketTariffParamResponse>()

                for (i in 0 until paramsSize) {

                    // Each string field is a 4-byte length followed by its bytes. The string is
                    // read at offset + 4, then the offset moves by length + 4, reading the length
                    // again. The type is a single byte between description and default value.
                    val code = Utils.ByteaToString(
                        inBuffer,
                        offset + 4,
                        Utils.ByteaToInt(inBuffer, offset),
                        network.charsetName
                    )
                    offset += (Utils.ByteaToInt(inBuffer, offset) + 4)

                    val description = Utils.ByteaToString(
                        inBuffer,
                        offset + 4,
                        Utils.ByteaToInt(inBuffer, offset),
                        network.charsetName
                    )
                    offset += (Utils.ByteaToInt(inBuffer, offset) + 4)

                    val type = inBuffer[offset].toInt()
                    offset += 1

                    val defaultVal = Utils.ByteaToString(
                        inBuffer,
                        offset + 4,
                        Utils.ByteaToInt(inBuffer, offset),
                        network.charsetName
                    )
                    offset += (Utils.ByteaToInt(inBuffer, offset) + 4)

                    // Params with an empty code are dropped, but their bytes have already been
                    // consumed.
                    if (code.isNotEmpty()) {

                        paramArr.add(
                            MarketTariffParamResponse(
                                code = code,
                                description = description,
                                type = MarketTariffParamTypeResponse.valueOf(type),
                                defaultValue = defaultVal
                            )
                        )
                    }
                }

                val citiesSize: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val citiesArr = mutableListOf<MarketTariffCityResponse>()
                //парсим массив городов
                for (i in 0 until citiesSize) {
                    val cityId: Int = Utils.ByteaToInt(inBuffer, offset)
                    offset += 4

                    // The name length is read before the offset moves, so the name starts at
                    // offset + 4; the two steps below skip the length field and then the name.
                    val cityNameLen = Utils.ByteaToInt(inBuffer, offset)
                    val cityName = Utils.ByteaToString(
                        inBuffer,
                        offset + 4,
                        cityNameLen, network.charsetName
                    )
                    offset += 4

                    offset += cityNameLen

                    val rulesSize = Utils.ByteaToInt(inBuffer, offset)
                    offset += 4

                    //парсим правила в городе
                    val rulesArr = mutableListOf<LatLng>()
                    for (j in 0 until rulesSize) {
                        // Each rule point is two 4-byte floats, latitude then longitude, widened
                        // to Double.
                        val lat = Utils.ByteaToFloat(inBuffer, offset).toDouble()
                        offset += 4

                        val lng = Utils.ByteaToFloat(inBuffer, offset).toDouble()
                        offset += 4

                        // A point with either coordinate exactly 0.0 is dropped.
                        if (lat != 0.0 && lng != 0.0) {
                            rulesArr.add(LatLng(lat, lng))
                        }
                    }

                    // Cities with an id of 0 or below are dropped only after their bytes have been
                    // read.
                    if (cityId > 0) {
                        citiesArr.add(
                            MarketTariffCityResponse(
                                id = cityId,
                                name = cityName,
                                rules = rulesArr
                            )
                        )
                    }
                }

                marketTariffSubject.onNext(
                    MarketTariffResponse(
                        marketId = marketId,
                        id = tariffId,
                        name = tariffName,
                        exec = infoData,
                        params = paramArr,
                        cities = citiesArr
                    )
                )
            }

            TARIFF_REQ_GET_CLEAR_MARKET_TARIFF -> {
                // Sub-packet 2 carries no body; only its first byte is used.
                marketTariffSubject.onClear()
            }
        }
    }

    companion object {
        //market
        private const val TARIFF_REQ_MARKET_TARIFFS = 0
        private const val TARIFF_REQ_MARKET_TARIFF_INFO = 1
        private const val TARIFF_REQ_GET_CLEAR_MARKET_TARIFF = 2
    }
}
