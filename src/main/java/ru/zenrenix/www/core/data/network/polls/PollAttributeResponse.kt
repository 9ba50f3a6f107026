package ru.zenrenix.www.core.data.network.polls

/**
 * A city (by id) a poll type is limited to.
 */
data class PollAttributeResponse(
    val id: Int,
    val pollTypeId: Int
)
