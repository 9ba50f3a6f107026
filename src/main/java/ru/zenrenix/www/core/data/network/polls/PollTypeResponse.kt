/*
 * Holds a poll type with its name, its message and the answer variants it offers.
 */
package ru.zenrenix.www.core.data.network.polls

data class PollTypeResponse(
    val id: Int,
    val name: String,
    val message: String,
    val pollVariants: List<PollVariantResponse>
)
