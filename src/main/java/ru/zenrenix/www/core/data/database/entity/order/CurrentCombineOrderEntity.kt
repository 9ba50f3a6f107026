package ru.zenrenix.www.core.data.database.entity.order

/**
 * The parts of a combined order hang on the current order row itself.
 */
typealias CurrentCombineOrderEntity = CurrentOrderEntity
