/*
 * Screen routes the login model emits; StartRoute is the resting value after each one-shot route.
 */
package ru.zenrenix.www.authorization.authlogin.domain

sealed class Router {
    object StartRoute : Router()
    data class RouteToPasswordRecovery(val phone: String) : Router()
    data class RouteToAuthSMS(val phone: String) : Router()
    object RouteToHome : Router()
}
