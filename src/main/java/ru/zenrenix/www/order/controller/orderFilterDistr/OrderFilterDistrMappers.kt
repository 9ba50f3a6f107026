package ru.zenrenix.www.order.controller.orderFilterDistr

import com.google.gson.Gson
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem

fun OrderFilterDistrListItem.toFilterEntity() = toEntity(DBOrderFilterDistrType.FILTER)

fun OrderFilterDistrListItem.toDistribEntity() = toEntity(DBOrderFilterDistrType.DISTRIB)

object Mapper {
    val toOrderDistribEntity: (OrderFilterDistrListItem) -> OrderFilterDistrEntity = { it.toDistribEntity() }
}

/**
 * The saved rules are [OrderFilterDistrListItem.selected]; an item that has none yet (a server's
 * system set) keeps its rules as they came, as JSON.
 */
private fun OrderFilterDistrListItem.toEntity(entityType: DBOrderFilterDistrType) =
    OrderFilterDistrEntity(
        id = id,
        entityType = entityType,
        name = name,
        enabled = enabled,
        filterType = filterType,
        selected = selected.ifEmpty { if (contents.isEmpty()) "" else Gson().toJson(contents) },
        userId = userId,
        version = version
    )
