package ru.zenrenix.www.core.presentation.dialog

/**
 * The button a [MessageDialogFragment] was closed with.
 */
enum class MessageDialogResult {
    OK,
    CANCEL,
    NEUTRAL
}
