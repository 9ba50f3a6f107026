/*
 * Holds one refuse reason, with its name and whether it needs a comment.
 */
package ru.zenrenix.www.core.data.network.refusereason

data class RefuseReasonResponse(
    val id: Int,
    val name: String,
    val isNeedComment: Boolean
)
