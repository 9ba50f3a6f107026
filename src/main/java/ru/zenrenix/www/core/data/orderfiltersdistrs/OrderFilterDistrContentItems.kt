package ru.zenrenix.www.core.data.orderfiltersdistrs

/**
 * A saved rule brought up to the server's collection: [values] are the names the server offers
 * now, and those of them that [selectedValues] chose stay chosen. A collection that offers no
 * names keeps the saved values.
 */
fun OrderFilterDistrContentItemResponse(
    id: Long,
    type: Int,
    listItemType: Int,
    use: Boolean,
    values: List<String>,
    selectedValues: List<BaseContentValueResponse>?
) = OrderFilterDistrContentItemResponse(
    id = id,
    type = type,
    listItemType = listItemType,
    use = use,
    values = if (values.isEmpty()) selectedValues else values.map { name ->
        BaseContentValueResponse(name, selectedValues.orEmpty().any { it.selected && (it.name == name || it.identity == name) }, "")
    }
)
