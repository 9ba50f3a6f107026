package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Embedded
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeRelation
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.domain.attributes.Attribute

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
) {
    /** The attribute with this value; null while its attribute or type row is missing. */
    fun toAttribute(): Attribute? =
        AttributeRelation(attribute ?: return null, type ?: return null).toAttribute(booleanValue, stringValue, doubleValue = doubleValue)
}
