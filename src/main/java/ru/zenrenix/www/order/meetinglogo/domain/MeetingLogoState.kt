package ru.zenrenix.www.order.meetinglogo.domain

import android.net.Uri
import java.util.Optional

/**
 * Where the meeting sign was saved in the gallery, once it is.
 */
data class MeetingLogoState(
    val savedLogoUri: Optional<Uri> = Optional.empty()
)
