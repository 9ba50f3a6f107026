package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data.OrderFiltersDistrsRepository

/**
 * Makes a driver's own filter or distribution from the collections the server offers: a switch
 * rule is turned on or off, a value rule is used while one of its values is picked (one value, or
 * any number of them for zones and parkings). Saving sends it to the server as the driver's
 * current one.
 */
class OrderFiltersDistrsEditModel @Inject constructor(
    schedulers: RxSchedulers,
    entityType: DBOrderFilterDistrType,
    private val repository: OrderFiltersDistrsRepository
) : BaseModel<OrderFiltersDistrsEditState>(OrderFiltersDistrsEditState(entityType), schedulers) {

    fun loadContent(): Completable {
        val item = OrderFilterDistrListItem(0, 0, "", filterType = CollectionType.USER)
        val contents = if (state.entityType == DBOrderFilterDistrType.DISTRIB) repository.getDistribContentItems(item)
        else repository.getFilterContentItems(item)
        return contents.ioToMain(schedulers).doOnNext { updateState(state.copy(contents = it)) }.ignoreElements()
    }

    /**
     * A switch rule flips; a value rule opens its values.
     */
    fun onContentItemClick(position: Int) {
        val item = state.contents[position]
        if (item.listItemType == CollectionViewTypeEnum.SWITCH.ordinal) {
            updateContent(position, item.copy(use = !item.use))
        } else {
            updateState(state.copy(editedPosition = position))
        }
    }

    fun onValueChecked(index: Int, isChecked: Boolean) {
        val position = state.editedPosition ?: return
        val item = state.contents[position]
        val isSingle = item.listItemType == CollectionViewTypeEnum.SINGLE_VALUE.ordinal
        val values = item.values.orEmpty().mapIndexed { i, value ->
            when {
                i == index -> value.copy(selected = isChecked)
                isSingle && isChecked -> value.copy(selected = false)
                else -> value
            }
        }
        updateContent(position, item.copy(use = values.any(BaseContentValueResponse::selected), values = values))
    }

    fun save() {
        if (state.entityType == DBOrderFilterDistrType.DISTRIB) {
            repository.sendDistribOrdersParams()
            repository.sendOrderDistrib(state.contents)
        } else {
            repository.sendOrderFilter(state.contents)
        }
    }

    private fun updateContent(position: Int, item: ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse) {
        updateState(state.copy(contents = state.contents.toMutableList().also { it[position] = item }))
    }
}
