/*
 * Pairs an authorization flag with text describing that authorization state.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

data class OneButtonAuthorizationInfo(val isAuthorized: Boolean, val authorizationText: String)
