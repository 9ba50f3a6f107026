package ru.zenrenix.www.candidate

import com.google.gson.annotations.SerializedName

/**
 * A filled attribute as the worksheet sends it: the attribute's id and the value of its type.
 */
sealed class CandidateAttributeValue(@SerializedName("id") val attributeId: Int) {
    class CandidateBooleanAttributeValue(attributeId: Int, val value: Boolean) : CandidateAttributeValue(attributeId)
    class CandidateNumberAttributeValue(attributeId: Int, val value: Double) : CandidateAttributeValue(attributeId)
    class CandidateStringAttributeValue(attributeId: Int, val value: String) : CandidateAttributeValue(attributeId)
    class CandidateDateAttributeValue(attributeId: Int, val value: Long) : CandidateAttributeValue(attributeId)
}
