package ru.zenrenix.www.core.presentation.listadapter

/**
 * A row of a [MultiHolderAdapter]: [id] tells rows apart, [typeId] picks the view holder creator
 * registered for it.
 */
interface BaseListItem {
    val id: Long
    val typeId: Int
}
