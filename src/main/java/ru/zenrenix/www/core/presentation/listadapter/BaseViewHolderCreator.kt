package ru.zenrenix.www.core.presentation.listadapter

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Makes the holders of one view type from the inflated [layoutResId].
 */
abstract class BaseViewHolderCreator<T : BaseListItem, VH : BaseViewHolder<T>>(
    val viewType: Int,
    @LayoutRes val layoutResId: Int
) {
    abstract fun createViewHolder(itemView: View): VH
}
