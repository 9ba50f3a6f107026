package ru.zenrenix.www.core.presentation.listadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter whose rows come from the creators registered for their view types; items are
 * the same row when their type and id match.
 */
class MultiHolderAdapter<T : BaseListItem, VH : BaseViewHolder<T>> :
    ListAdapter<T, VH>(DiffCallback<T>()) {

    private val creators = mutableMapOf<Int, BaseViewHolderCreator<*, *>>()

    fun registerViewHolderCreators(vararg creator: BaseViewHolderCreator<*, *>) {
        creator.forEach { creators[it.viewType] = it }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).typeId

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val creator = checkNotNull(creators[viewType]) { "No holder for view type $viewType" }
        val itemView = LayoutInflater.from(parent.context).inflate(creator.layoutResId, parent, false)
        return creator.createViewHolder(itemView) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    private class DiffCallback<T : BaseListItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.typeId == newItem.typeId && oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
