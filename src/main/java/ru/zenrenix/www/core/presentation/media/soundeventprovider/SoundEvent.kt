package ru.zenrenix.www.core.presentation.media.soundeventprovider

/**
 * Gives each sound event a numeric id. PRIZE_ORDER alone is negative, and the rest run from 0 to
 * 8.
 */
enum class SoundEvent(val id: Int) {
    PRIZE_ORDER(-1),
    MESSAGE(0),
    INCOMING_ORDER(1),
    FREE_ORDER(2),
    REFUSE_ORDER(3),
    SYSTEM_MESSAGE(4),
    NEW_LOCATION(5),
    LOSE_LOCATION(6),
    DISCONNECT(7),
    ALARM(8)
}
