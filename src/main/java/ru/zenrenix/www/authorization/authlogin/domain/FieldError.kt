/*
 * Error kinds for the login form; None means no error, isError is true for every other value, and
 * authResult maps server codes onto them.
 */
package ru.zenrenix.www.authorization.authlogin.domain

enum class FieldError {
    None,
    Login,
    Phone,
    Password,
    CarId,
    IncorrectLoginOrPass,
    Fired,
    Blocked,
    CarDeleted,
    CrewDeleted,
    NoShift,
    NotFoundCrew,
    NotFoundCar,
    ConnectionLimiting,
    Deleted,
    VersionDontSupport,
    PhoneNotFound,
    IncorrectPhone,
    ConnectError,
    Collision,
    Unknown;

    fun isError(): Boolean = this != None

    fun isCollision(): Boolean = this == Collision
}
