package ru.zenrenix.www.core.data.network.photoinspection

/**
 * The server's answer to a photo part: whether it took it, and how many parts of the photo it has.
 */
data class PhotoInspectionSendPhotoContinueResponse(
    val guid: String = "",
    val isSuccess: Boolean = false,
    val receivedParts: Long = 0
)
