package ru.zenrenix.www.candidate

import com.google.gson.annotations.SerializedName

data class AttributeRecordValueTypeEnumResponse(

        ///Тип-енум: имя и идентификатор варианта

        val name: String,
        @SerializedName("value")
        val valueId: Int
)
