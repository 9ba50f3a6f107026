package ru.zenrenix.www.core.presentation.listadapter

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Makes the view holders of one view type from its layout.
 */
abstract class BaseViewHolderCreator<I : BaseListItem, VH : BaseViewHolder<I>>(
    val viewType: Int,
    @LayoutRes val layoutResId: Int
) {
    abstract fun createViewHolder(itemView: View): VH
}
