package ru.zenrenix.www.core.data.network.polls

/**
 * A poll the driver is asked to answer; id 0 is none.
 */
data class ActivePollResponse(
    val id: Int = 0,
    val state: Int = 0
)
