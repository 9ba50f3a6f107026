/*
 * Holds the name of the current shift, empty when none is given.
 */
package ru.zenrenix.www.menu.mainmenu.domain

data class CurrentShift(
    val name: String = ""
)
