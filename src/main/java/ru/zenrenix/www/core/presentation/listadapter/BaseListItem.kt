package ru.zenrenix.www.core.presentation.listadapter

/**
 * An item of a list adapter: its id, and the type of view that shows it.
 */
interface BaseListItem {
    val id: Long
    val typeId: Int
}
