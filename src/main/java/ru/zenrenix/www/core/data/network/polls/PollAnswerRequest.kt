package ru.zenrenix.www.core.data.network.polls

/**
 * The driver's answer to a poll: the ids of the variants chosen.
 */
data class PollAnswerRequest(
    val pollId: Int,
    val variantIds: List<Int>
)
