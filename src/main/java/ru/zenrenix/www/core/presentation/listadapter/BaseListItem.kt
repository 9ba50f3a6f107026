package ru.zenrenix.www.core.presentation.listadapter

/**
 * A row of a [MultiHolderAdapter]: [id] tells rows apart, [typeId] picks the holder creator with
 * the same view type.
 */
interface BaseListItem {
    val id: Long
    val typeId: Int
}
