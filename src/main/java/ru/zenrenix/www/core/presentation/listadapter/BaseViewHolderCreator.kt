package ru.zenrenix.www.core.presentation.listadapter

import android.view.View

/**
 * Makes the holders of one view type from the layout [layoutResId].
 */
abstract class BaseViewHolderCreator<T, VH : BaseViewHolder<T>>(
    val viewType: Int,
    val layoutResId: Int
) {
    abstract fun createViewHolder(itemView: View): VH
}
