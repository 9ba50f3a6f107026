/*
 * Gson-mapped record holding a name, its list of scopes and an optional nested value.
 */
package ru.zenrenix.www.candidate

import com.google.gson.annotations.SerializedName

data class AttributeRecord(
        @SerializedName("name")
        val name: String,
        @SerializedName("scopes")
        val scopes: List<String>,
        val value: AttributeRecordValueResponse?
)
