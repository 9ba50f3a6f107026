/*
 * Gives shorter names, grouped under one object, to the entities the current order uses. Each
 * alias is the same type as its target, so Room only ever sees the entity.
 */
package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity

/**
 * What the current order refers to: tariffs, settings, attributes, combined parts and crew states.
 */
object RepositoryCurrentOrderFeatures {
    typealias Tariffs = OrderTariffEntity

    typealias CurrentOrderSettings = OrderSettingsEntity

    /**
     * The full name is needed because the alias shares its simple name, and a bare name would
     * point back at the alias itself.
     */
    typealias CurrentOrderAttributeEntity = ru.zenrenix.www.core.data.database.entity.order.CurrentOrderAttributeEntity

    typealias CurrentCombineOrderPartEntity = ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity

    typealias CrewState = CrewStateEntity
}
