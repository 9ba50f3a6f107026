package ru.zenrenix.www.core.data.analytics

/**
 * One analytics event: its name and optional parameters.
 */
data class EventModel(
    val name: String,
    val params: Map<String, String> = emptyMap()
)
