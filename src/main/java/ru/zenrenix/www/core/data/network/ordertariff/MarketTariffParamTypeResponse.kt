package ru.zenrenix.www.core.data.network.ordertariff

/**
 * The type of a market tariff parameter, by the byte the server sends.
 */
enum class MarketTariffParamTypeResponse {
    UNKNOWN,
    STRING,
    NUMBER,
    BOOLEAN;

    companion object {
        fun valueOf(type: Int): MarketTariffParamTypeResponse = values().getOrNull(type) ?: UNKNOWN
    }
}
