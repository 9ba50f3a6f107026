package ru.zenrenix.www.authorization.core

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates only when the action can be taken from the current destination, so a repeated
 * command does not throw once the screen has already moved on.
 */
fun NavController.safeNavigate(@IdRes id: Int) {
    val action = currentDestination?.getAction(id) ?: graph.getAction(id)
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(id)
    }
}
