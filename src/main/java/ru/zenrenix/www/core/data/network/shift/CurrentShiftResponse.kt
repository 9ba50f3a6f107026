package ru.zenrenix.www.core.data.network.shift

/**
 * The kind of shift the driver works, by its name.
 */
data class CurrentShiftResponse(
    val name: String = ""
)
