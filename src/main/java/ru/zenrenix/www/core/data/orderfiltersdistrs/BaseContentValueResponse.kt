package ru.zenrenix.www.core.data.orderfiltersdistrs

import com.google.gson.annotations.Expose

/**
 * One value a filter or distribution rule may take: its name, whether it is chosen, and the id of
 * what it names (a zone or a parking; empty for plain values).
 */
data class BaseContentValueResponse(
    @Expose val name: String,
    @Expose var selected: Boolean,
    @Expose val identity: String
)
