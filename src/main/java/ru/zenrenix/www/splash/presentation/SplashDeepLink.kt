package ru.zenrenix.www.splash.presentation

import android.net.Uri
import ru.zenrenix.www.splash.domain.SplashConnectionSettings

/**
 * Reads the connection settings from a link such as
 * `https://host/connect?address=127.0.0.1&port=7000&login=driver&passwordHash=12345`;
 * a missing parameter is empty.
 */
fun parseConnectionSettingsDeepLink(deepLink: Uri): SplashConnectionSettings =
    SplashConnectionSettings(
        address = deepLink.getQueryParameter("address").orEmpty(),
        port = deepLink.getQueryParameter("port").orEmpty(),
        login = deepLink.getQueryParameter("login").orEmpty(),
        passwordHash = deepLink.getQueryParameter("passwordHash").orEmpty()
    )
