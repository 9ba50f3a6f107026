/*
 * Maps each login result code the server sends to a subclass with an optional string resource.
 * Codes run from 0 to 13, and Default uses Int.MAX_VALUE, outside that range. Success, Empty1 and
 * Skip carry no text. The subclasses are plain classes with no equals, so two instances of the
 * same result are never equal; match them with is or by code.
 */
package ru.zenrenix.www.core.data.network.authorization

import androidx.annotation.StringRes

import ru.zenrenix.www.core.R

/**
 * The server's answer to a login, by its result code. [textRes] is Int.MIN_VALUE when the result
 * has no text.
 */
sealed class AuthResult(val code: Int, @StringRes val textRes: Int) {
    class Success : AuthResult(0, Int.MIN_VALUE)
    class LoginOrPassIncorrect : AuthResult(1, R.string.s_auth_result_login_or_pass_incorrect)
    class Fired : AuthResult(2, R.string.s_auth_result_fired)
    class CarDeleted : AuthResult(3, R.string.s_auth_result_car_deleted)
    class CarNotFound : AuthResult(4, R.string.s_auth_result_car_not_found)
    class CrewDeleted : AuthResult(5, R.string.s_auth_result_crew_deleted)
    class CrewNotFound : AuthResult(6, R.string.s_auth_result_crew_not_found)
    class ConnectionsLimit : AuthResult(7, R.string.s_auth_result_connections_limit)
    class Blocked : AuthResult(8, R.string.s_auth_result_blocked)
    class Empty1 : AuthResult(9, Int.MIN_VALUE)
    class Skip : AuthResult(10, Int.MIN_VALUE)
    class DriverDeleted : AuthResult(11, R.string.s_auth_result_driver_deleted)
    class WrongVersion : AuthResult(12, R.string.s_auth_result_wrong_version)
    class NoShift : AuthResult(13, R.string.s_auth_result_no_shift)
    class Default : AuthResult(Int.MAX_VALUE, R.string.s_auth_result_default)
}
