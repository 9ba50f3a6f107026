/*
 * Holds one answer variant of a poll, with its text and whether it is checked.
 */
package ru.zenrenix.www.core.data.network.polls

data class PollVariantResponse(
    val id: Int,
    val text: String,
    val isChecked: Boolean
)
