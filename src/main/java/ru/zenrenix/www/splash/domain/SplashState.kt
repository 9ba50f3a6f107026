package ru.zenrenix.www.splash.domain

/**
 * Splash screen state; an empty version means the version is unknown or has not been fetched.
 */
data class SplashState(
    val marketApplicationVersion: String = ""
)
