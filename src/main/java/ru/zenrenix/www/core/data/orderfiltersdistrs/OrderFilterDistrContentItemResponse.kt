/*
 * Holds one filter or settings-category entry shown in a list: a type code, a use flag, selectable
 * values and display strings that line up with those values by position. The helpers turn values
 * into lists of names, identities or display strings, either all of them or only the selected
 * ones. Equality and hashing look only at the type code.
 */
package ru.zenrenix.www.core.data.orderfiltersdistrs

import com.google.gson.annotations.Expose

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

data class OrderFilterDistrContentItemResponse(
    override val id: Long = 0,
    @Expose val type: Int = 0, //тип фильтра OrderFiltersEnum или категории настроек OrderDistribsEnum
    val listItemType: Int,
    var name: String = "",
    @Expose var use: Boolean = false, //использование
    val available: List<String>? = null, //значения, возможные для выбора, по порядку соответствуют values
    @Expose var values: List<BaseContentValueResponse>? = null // значения из списка
) : BaseListItem {
    /**
     * Copied once from listItemType at construction, so LIST_NAME_TYPE passed as listItemType
     * gives typeId -100.
     */
    override val typeId: Int = listItemType

    companion object {
        const val LIST_NAME_TYPE = -100
    }

    /**
     * Adds the name of every value, or only of values whose selected flag is set when usedOnly is
     * true; a null or empty values list yields an empty result.
     */
    fun toNameStringList(usedOnly: Boolean): List<String> {
        val list: MutableList<String> = mutableListOf()
        if (!values.isNullOrEmpty()) {
            values?.forEach {
                if (usedOnly) {
                    if (it.selected) {
                        list.add(it.name)
                    }
                } else {
                    list.add(it.name)
                }
            }
        }
        return list
    }

    /**
     * Filters the same way as toNameStringList but collects each value's identity instead of its
     * name.
     */
    fun toIdStringList(usedOnly: Boolean): List<String> {
        val list: MutableList<String> = mutableListOf()
        if (!values.isNullOrEmpty()) {
            values?.forEach {
                if (usedOnly) {
                    if (it.selected) {
                        list.add(it.identity)
                    }
                } else {
                    list.add(it.identity)
                }
            }
        }
        return list
    }

    /**
     * Pairs values with available by index and returns an empty list unless both are non-empty and
     * the same size; e.g. values selected as true, false, true with available a, b, c gives a and
     * c when usedOnly is true, and a, b, c otherwise.
     */
    fun toValueStringList(usedOnly: Boolean): List<String> {
        val list: MutableList<String> = mutableListOf()
        if (!values.isNullOrEmpty() && !available.isNullOrEmpty()) {
            if (values?.size == available?.size) {
                values?.forEachIndexed { index, it ->
                    if (usedOnly) {
                        if (it.selected) {
                            list.add(available?.get(index) ?: "")
                        }
                    } else {
                        list.add(available?.get(index) ?: "")
                    }
                }
            }
        }
        return list
    }

    /**
     * Compares type against OrderDistribsEnum positions, so only the codes 8 and 10 return true.
     */
    fun isZoneType(): Boolean =
        type == OrderDistribsEnum.SOURCE_ZONES.ordinal || type == OrderDistribsEnum.DEST_ZONES.ordinal

    /**
     * True only for the OrderDistribsEnum codes 7 and 9.
     */
    fun isParkingType(): Boolean =
        type == OrderDistribsEnum.SOURCE_PARKS.ordinal || type == OrderDistribsEnum.DEST_PARKS.ordinal

    override fun toString(): String {
        return "id=$id type=$type listItemType=$listItemType name=$name use=$use available=$available values=$values"
    }

    //равенство только по типу
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderFilterDistrContentItemResponse

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Returning the type code keeps hashCode consistent with the type-only equals.
        return type
    }

}
