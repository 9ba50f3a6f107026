/*
 * Carries a version number together with the list of sound rules.
 */
package ru.zenrenix.www.core.data.network.sound

data class SoundRulesResponse(
    val version: Int,
    val list: List<SoundRuleResponse>
)
