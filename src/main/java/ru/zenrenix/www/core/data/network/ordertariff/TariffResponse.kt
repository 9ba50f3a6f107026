/*
 * Tariff identity with raw exec bytes; equals and hashCode use only id, name and version, so two
 * tariffs that differ only in exec are equal and hash alike.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class TariffResponse(
    val id: Int = 0,
    val name: String = "",
    val version: Int = 0,
    val exec: ByteArray = byteArrayOf()
) {

    // exec is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TariffResponse

        if (id != other.id) return false
        if (name != other.name) return false
        return version == other.version
    }

    override fun hashCode(): Int {
        var result = id
        // For example, id 1 and version 2 give 31*(31+name.hashCode())+2, and overflow wraps
        // around.
        result = 31 * result + name.hashCode()
        result = 31 * result + version
        return result
    }
}
