/*
 * Answers the splash screen's routing and update questions by combining boolean resources with
 * AppPreference values, and writes deep-link connection settings back into AppPreference. The
 * store version is read by downloading a store page and pulling an x.y.z string out of its body.
 * isNewVersionAvailable then compares that string with the app_version resource. Every failure in
 * the download path ends as an empty string, which the comparison treats as no update.
 */
package ru.zenrenix.www.splash.data

import android.content.Context
import android.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jsoup.Jsoup
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.splash.domain.SplashConnectionSettings

class SplashRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appPreference: AppPreference
) : SplashRepository {
    /**
     * Both must be true: the build-time resource switch and the stored preference.
     * setDontAskUpdateApplication clears the preference, which turns this off for good.
     */
    override fun isNotifyUpdateApplication(): Boolean {
        return context.resources.getBoolean(R.bool.show_dialog_update_application) &&
                appPreference.showDialogUpdateApplication
    }

    /**
     * Runs its work inside fromCallable, so nothing is downloaded until subscription. Errors
     * caught inside, a timeout after 5 seconds, or any other error all give "" rather than an
     * error signal.
     */
    override fun getMarketApplicationVersion(): Single<String> {
        return Single.fromCallable {
            var version = ""

            try {
                // A stored market_url_prefix in the default shared preferences overrides the
                // bundled string resource; the package name is appended to either one.
                val appUrl = (PreferenceManager.getDefaultSharedPreferences(context).getString("market_url_prefix", null)
                    ?: context.getString(R.string.market_url_prefix)) + context.packageName

                val doc = Jsoup.connect(appUrl)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("https://www.google.com")
                    .get()

                val bodyText = doc.body().toString()

                // Three dot-separated groups of 1 to 5 digits each, such as 12.3.456.
                val versionRegex = "(\\d{1,5})\\.(\\d{1,5})\\.(\\d{1,5})".toRegex()
                // Wraps the version pattern in the literal text [[[" before it and "]] after it,
                // so only a version quoted in that bracketed form matches, not any digits on the
                // page.
                val versionRegexString = "\\[\\[\\[\\\"${versionRegex.pattern}\\\"\\]\\]"

                // Two passes: the first finds the bracketed match, such as [[["1.2.3"]], and the
                // second strips it down to 1.2.3. With no match, both passes give "".
                version = Regex(versionRegexString).find(bodyText)?.value.orEmpty()
                version = versionRegex.find(version)?.value.orEmpty()
            } catch (ignored: Throwable) {
            }

            version
        }
            .timeout(5, TimeUnit.SECONDS)
            .onErrorReturn { "" }
    }

    /**
     * Compares major, minor, then build as integers, not as text, so 2.4.10 is newer than 2.4.9.
     * An empty or blank market version returns false before any parsing.
     */
    override fun isNewVersionAvailable(marketApplicationVersion: String): Boolean {
        val currentApplicationVersion = context.resources.getString(R.string.app_version)

        if (marketApplicationVersion.isBlank()) {
            return false
        }

        val marketMajorVersionCode =
            marketApplicationVersion.substringBefore(".").toInt()
        // Takes the text between the first and last dot, so "2.4.10" gives minor 4.
        val marketMinorVersionCode = marketApplicationVersion.substringBeforeLast(".")
            .substringAfter(".").toInt()
        val marketBuildVersionCode =
            marketApplicationVersion.substringAfterLast(".").toInt()

        val existingMajorVersionCode =
            currentApplicationVersion.substringBefore(".").toInt()
        val existingMinorVersionCode = currentApplicationVersion.substringBeforeLast(".")
            .substringAfter(".").toInt()
        val existingBuildVersionCode =
            currentApplicationVersion.substringAfterLast(".").toInt()

        // A lower part decides only when every higher part is equal. For example, current 2.4.0
        // against market 2.3.99: the majors match and the minors differ, so the result is 4 < 3,
        // which is false and means no update.
        return if (existingMajorVersionCode == marketMajorVersionCode
            && existingMinorVersionCode == marketMinorVersionCode
        ) {
            existingBuildVersionCode < marketBuildVersionCode
        } else if (existingMajorVersionCode == marketMajorVersionCode) {
            existingMinorVersionCode < marketMinorVersionCode
        } else {
            existingMajorVersionCode < marketMajorVersionCode
        }
    }

    override fun isShowOnBoarding(): Boolean {
        return appPreference.useStartOnBoarding
    }

    /**
     * The driver manual is shown only when the resource enables it and the manual has not been
     * marked as watched.
     */
    override fun isShowDriverManual(): Boolean {
        return context.resources.getBoolean(R.bool.use_driver_manual_video) &&
                !appPreference.isDriverManualWatched
    }

    /**
     * Authorization is required if the preference forces it at each start, if no authorization has
     * ever succeeded, or if the driver is flagged as a duplicate.
     */
    override fun isShowAuthorization(): Boolean {
        return appPreference.authBeforeStart || !appPreference.wasSuccessAuthorization() ||
                appPreference.isDuplicateDriver
    }

    override fun wasSuccessAuthorization(): Boolean {
        return appPreference.wasSuccessAuthorization()
    }

    override fun setDontAskUpdateApplication() {
        appPreference.resetShowDialogUpdateApplication()
    }

    /**
     * Deep-link settings go into the first server slot, along with the login and password hash.
     */
    override fun setConnectionSettings(connectionSettings: SplashConnectionSettings) {
        appPreference.serverAddress1 = connectionSettings.address
        appPreference.serverPort1 = connectionSettings.port
        appPreference.login = connectionSettings.login
        appPreference.setPasswordHash(connectionSettings.passwordHash)
    }

    override fun setDeepLink(usePassword: Boolean) {
        appPreference.setApplyDeepLink(usePassword)
    }
}
