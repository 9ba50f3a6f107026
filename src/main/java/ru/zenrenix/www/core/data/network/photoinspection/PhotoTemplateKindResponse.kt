package ru.zenrenix.www.core.data.network.photoinspection

/**
 * The placeholder a camera angle shows, by the server's code (0 and unknown codes: [UNKNOWN]).
 */
enum class PhotoTemplateKindResponse {
    UNKNOWN,
    FORWARD,
    BEHIND,
    LEFT,
    RIGHT,
    DRIVER;

    companion object {
        fun valueOf(code: Int): PhotoTemplateKindResponse = values().getOrElse(code) { UNKNOWN }
    }
}
