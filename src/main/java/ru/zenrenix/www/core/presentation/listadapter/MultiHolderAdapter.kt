/*
 * Keeps the shown rows in one field that submitList swaps and diffs against the previous value.
 * getItemViewType returns the row's typeId, and onCreateViewHolder uses it to find the creator.
 * Creators must therefore be registered for every typeId before rows of that type are submitted.
 */
package ru.zenrenix.www.core.presentation.listadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows of several view types, each made by the creator registered for its typeId. A new
 * list is compared with the shown one at once, so the adapter reports the rows inserted, removed
 * and changed.
 */
class MultiHolderAdapter<I : BaseListItem, VH : BaseViewHolder<I>> : RecyclerView.Adapter<VH>() {

    /**
     * Keyed by viewType. Registering another creator with the same viewType replaces the earlier
     * one.
     */
    private val creators = mutableMapOf<Int, BaseViewHolderCreator<*, *>>()

    private var items: List<I> = emptyList()

    val currentList: List<I>
        get() = items

    fun registerViewHolderCreators(vararg viewHolderCreators: BaseViewHolderCreator<*, *>) {
        viewHolderCreators.forEach { creators[it.viewType] = it }
    }

    fun submitList(list: List<I>) {
        val oldItems = items
        // A copy, so later changes to the caller's list do not alter the shown rows behind the
        // adapter's back.
        items = list.toList()
        // The diff runs synchronously on the calling thread. This has to be the main thread, since
        // it dispatches the changes to RecyclerView.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = items.size
            // A row counts as the same only if both typeId and id match, so rows of different
            // types may share an id.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].typeId == items[newPosition].typeId && oldItems[oldPosition].id == items[newPosition].id
            // Uses equals; for data class rows, any changed field triggers a rebind.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition] == items[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].typeId

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Fails when no creator is registered for a typeId that appears in the list.
        val creator = creators[viewType] ?: error("No view holder creator for view type $viewType")
        val itemView = LayoutInflater.from(parent.context).inflate(creator.layoutResId, parent, false)
        // Unchecked: each registered creator has to make holders that fit VH and bind rows of its
        // own type.
        return creator.createViewHolder(itemView) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }
}
