package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Embedded
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity

/**
 * One attribute value of the current order with its attribute and type rows; both are null when
 * the joined row is missing.
 */
data class CurrentOrderAttributeRelation(
    @Embedded(prefix = "attr_")
    val attribute: AttributeEntity?,
    @Embedded(prefix = "attrtype_")
    val type: AttributeTypeEntity?,
    val booleanValue: Boolean,
    val stringValue: String?,
    val doubleValue: Double
)
