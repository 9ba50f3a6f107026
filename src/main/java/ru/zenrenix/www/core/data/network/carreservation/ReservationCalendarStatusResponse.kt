package ru.zenrenix.www.core.data.network.carreservation

/**
 * A reservation's kind by the server's code. No code in the tree names the kinds: these three are
 * placeholders, and a record of any other code is dropped by the parser.
 */
enum class ReservationCalendarStatusResponse(val code: Int) {
    NEW(0),
    CONFIRMED(1),
    CANCELED(2);

    companion object {
        fun valueOf(code: Int): ReservationCalendarStatusResponse? = values().firstOrNull { it.code == code }
    }
}
