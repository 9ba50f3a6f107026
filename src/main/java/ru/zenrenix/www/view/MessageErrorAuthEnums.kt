package ru.zenrenix.www.view

/**
 * What an authorization-error message is about; each picks its title and buttons.
 */
enum class MessageErrorAuthEnums {
    WrongLoginOrPassword,
    EmptySettings,
    AnotherError
}
