package ru.zenrenix.www.core.presentation.taximeter

/**
 * A button of the tariff script; onClick runs the script action behind it.
 */
data class AppTaximeterTariffScriptButton(
    val name: String,
    val longClicked: Boolean,
    val onClick: () -> Unit
)
