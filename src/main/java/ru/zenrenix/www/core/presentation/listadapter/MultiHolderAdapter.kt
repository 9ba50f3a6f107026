package ru.zenrenix.www.core.presentation.listadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list of rows of several kinds: each row goes to the registered creator whose view type is the
 * row's [BaseListItem.typeId].
 */
class MultiHolderAdapter<T : BaseListItem, VH : BaseViewHolder<T>> :
    ListAdapter<T, VH>(ItemCallback<T>()) {

    private val creators = mutableMapOf<Int, BaseViewHolderCreator<*, *>>()

    fun registerViewHolderCreators(vararg viewHolderCreators: BaseViewHolderCreator<*, *>) {
        viewHolderCreators.forEach { creators[it.viewType] = it }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).typeId

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val creator = creators.getValue(viewType)
        val itemView = LayoutInflater.from(parent.context).inflate(creator.layoutResId, parent, false)
        return creator.createViewHolder(itemView) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    private class ItemCallback<T : BaseListItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.typeId == newItem.typeId && oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
