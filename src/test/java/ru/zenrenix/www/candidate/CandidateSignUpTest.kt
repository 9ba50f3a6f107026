/*
 * Walks the candidate sign-up screens under Robolectric against a DispatchServerStandIn built for
 * each test from driver.json, after @Before writes its address and port into the app preferences.
 * Helpers find the fragment shown by a navigation host and poll until a step of the wanted type
 * has its view. Each test thus moves step by step: conditions, referral code, worksheet, driver
 * and car attributes, photos, sending. Assertions read both the screens and what the server object
 * recorded or holds, such as the worksheet, the photo keys and the logins.
 */
package ru.zenrenix.www.candidate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.authorization.AuthErrorFragment
import ru.zenrenix.www.authorization.authlogin.presentation.AuthLoginFragment
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.authorization.databinding.FragmentAuthErrorBinding
import ru.zenrenix.www.candidate.candidatecarattribute.presentation.CarAttributesFragment
import ru.zenrenix.www.candidate.candidatecondition.presentation.CandidateConditionFragment
import ru.zenrenix.www.candidate.candidatedriverattribute.presentation.DriverAttributesFragment
import ru.zenrenix.www.candidate.candidatemain.presentation.CandidateMainActivity
import ru.zenrenix.www.candidate.candidatephoto.presentation.CandidatePhotoFragment
import ru.zenrenix.www.candidate.candidatereferralcode.presentation.CandidateReferralCodeFragment
import ru.zenrenix.www.candidate.candidateworksheet.presentation.CandidateWorksheetFragment
import ru.zenrenix.www.candidate.databinding.FragmentCandidateAttributesBinding
import ru.zenrenix.www.candidate.databinding.FragmentCandidateConditionBinding
import ru.zenrenix.www.candidate.databinding.FragmentCandidatePhotoBinding
import ru.zenrenix.www.candidate.databinding.FragmentCandidateReferralCodeBinding
import ru.zenrenix.www.candidate.databinding.FragmentCandidateWorksheetBinding
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.splash.presentation.SplashActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * R1-R6 against the dispatch-server stand-in (stubs/data/driver.json, a free port; the connection
 * settings point at it): the sign-up opened from the authorization screen, its conditions, the
 * referral code, the driver and car attributes, the photos by camera angle, and the worksheet's
 * check, whose approval gives the login the app logs in with. Each attribute's name shows apart
 * from its value.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class CandidateSignUpTest {

    /**
     * A getter, so each use asks Robolectric for the application of the running test.
     */
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so each test gets its own server and port; tearDown closes it.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private val appPreference by lazy { AppPreferenceImpl(application) }

    @Before
    fun pointTheConnectionSettingsAtTheStandIn() {
        appPreference.apply {
            // Marks onboarding as finished before any activity starts; the address and port below
            // direct the app's connection to the local server.
            finishOnBoarding()
            resetShowDialogUpdateApplication()
            serverAddress1 = "127.0.0.1"
            serverPort1 = server.port.toString()
        }
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * On failure, the message lists the commands the server received, showing how far the exchange
     * got.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        assertTrue("no $what; the stand-in got ${server.receivedCommands}", ru.zenrenix.www.waitFor(condition))

    /** Lets the answers already in hand reach the screen. */
    private fun settle() {
        // Four rounds of a 25 ms sleep and a main-looper idle, about 100 ms in all. Results posted
        // from other threads in that time get run on the main thread.
        repeat(4) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Finds the nav host by id (the !! fails the test if it is absent); its child fragment
     * manager's primary navigation fragment is the destination being shown.
     */
    private fun Activity.currentFragment(navHostId: Int): Fragment? =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(navHostId)!!
            .childFragmentManager.primaryNavigationFragment

    private val authNav = ru.zenrenix.www.authorization.R.id.nav_auth_fragment

    private fun CandidateMainActivity.step(): Fragment? = currentFragment(R.id.nav_candidate_fragment)

    private inline fun <reified T : Fragment> CandidateMainActivity.waitForStep(): Fragment {
        // Both checks are needed: a destination can be current before its view exists, and callers
        // bind to requireView().
        waitFor(T::class.java.simpleName) { step() is T && step()!!.view != null }
        return step()!!
    }

    /**
     * setup() takes the activity from creation through to the resumed state before returning it.
     */
    private fun startSignUp(): CandidateMainActivity = Robolectric.buildActivity(CandidateMainActivity::class.java).setup().get()

    private fun CandidateMainActivity.acceptConditions() {
        val conditions = FragmentCandidateConditionBinding.bind(waitForStep<CandidateConditionFragment>().requireView())
        // A click before the button is enabled would not continue, so the helper waits for it
        // first.
        waitFor("conditions") { conditions.buttonContinue.isEnabled }
        conditions.buttonContinue.performClick()
    }

    private fun CandidateMainActivity.skipReferralCode() {
        val referral = FragmentCandidateReferralCodeBinding.bind(waitForStep<CandidateReferralCodeFragment>().requireView())
        // A non-zero candidateRemoteId shows the registration has been answered; settle() then
        // lets the remaining answers reach the screen before the skip.
        waitFor("registration") { appPreference.candidateRemoteId != 0 }
        settle()
        referral.buttonSkip.performClick()
    }

    private fun CandidateMainActivity.fillWorksheet(name: String, phone: String) {
        val worksheet = FragmentCandidateWorksheetBinding.bind(waitForStep<CandidateWorksheetFragment>().requireView())
        // The worksheet fields are built at run time and found by tag, not by id.
        worksheet.layoutFields.findViewWithTag<EditText>("name").setText(name)
        worksheet.layoutFields.findViewWithTag<EditText>("phone").setText(phone)
        worksheet.buttonNext.performClick()
    }

    /**
     * Binds whatever step is shown, then waits until rows have been added to layoutAttributes.
     */
    private fun CandidateMainActivity.attributes(): FragmentCandidateAttributesBinding =
        FragmentCandidateAttributesBinding.bind(step()!!.requireView()).also { form ->
            waitFor("attributes") { form.layoutAttributes.childCount > 0 }
        }

    @Test
    fun becomeADriverOpensTheConditionsAndAcceptingThemAsksForTheReferralCode() {
        val auth = Robolectric.buildActivity(AuthMainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(auth, authNav)
        // Opens the error destination directly with ARGUMENT_NAVIGATE_TO_QUEST set to true; its
        // quest button then leads to the sheet that holds button_become_driver.
        navController.navigate(
            ru.zenrenix.www.authorization.R.id.action_start_to_fragment_error,
            bundleOf("ARGUMENT_NAVIGATE_TO_QUEST" to true)
        )
        // Fragment transactions run on the main looper, so it is idled before the shown fragment
        // is read.
        ShadowLooper.idleMainLooper()
        val error = auth.currentFragment(authNav)!!
        FragmentAuthErrorBinding.bind(error.requireView()).buttonQuest.performClick()
        ShadowLooper.idleMainLooper()
        auth.currentFragment(authNav)!!.requireView()
            .findViewById<Button>(R.id.button_become_driver).performClick()

        // Under Robolectric the click only records the activity start; the test builds
        // CandidateMainActivity itself from that intent.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(CandidateMainActivity::class.java.name, next.component!!.className)
        val signUp = Robolectric.buildActivity(CandidateMainActivity::class.java, next).setup().get()

        val conditions = FragmentCandidateConditionBinding.bind(signUp.waitForStep<CandidateConditionFragment>().requireView())
        waitFor("conditions") { conditions.buttonContinue.isEnabled }
        // The conditions text on screen must equal the text in the server state.
        assertEquals(server.state.candidate.conditions, conditions.textCondition.text.toString())
        conditions.buttonContinue.performClick()

        signUp.waitForStep<CandidateReferralCodeFragment>()
    }

    @Test
    fun aWrongReferralCodeIsShownAndTheRightOneLeadsToTheWorksheet() {
        val signUp = startSignUp()
        signUp.acceptConditions()
        val referral = FragmentCandidateReferralCodeBinding.bind(signUp.waitForStep<CandidateReferralCodeFragment>().requireView())
        waitFor("registration") { appPreference.candidateRemoteId != 0 }
        settle()

        referral.editReferralCode.setText("NOBODY")
        referral.buttonNext.performClick()
        // The step must stay on the referral code after a wrong code, with only the state text
        // changed.
        waitFor("wrong code") { referral.textReferralCodeState.text.toString() == "Неверный код" }
        assertTrue(signUp.step() is CandidateReferralCodeFragment)

        // The test expects this code to be accepted by the state loaded from driver.json, moving
        // on to the worksheet.
        referral.editReferralCode.setText("FRIEND2026")
        referral.buttonNext.performClick()
        signUp.waitForStep<CandidateWorksheetFragment>()
    }

    @Test
    fun driverAndCarAttributesComeFromTheServerAndKeepTheEditedValues() {
        val signUp = startSignUp()
        signUp.acceptConditions()
        signUp.skipReferralCode()
        signUp.fillWorksheet("Петров Пётр", "79995550101")

        signUp.waitForStep<DriverAttributesFragment>()
        val driver = signUp.attributes()
        // The first driver row is a number field showing "1.0". Typing "7" must later come back as
        // "7.0".
        assertEquals("1.0", (driver.layoutAttributes.getChildAt(0) as TextInputLayout).editText!!.text.toString())
        (driver.layoutAttributes.getChildAt(0) as TextInputLayout).editText!!.setText("7")
        (driver.layoutAttributes.getChildAt(1) as CheckBox).isChecked = true
        driver.buttonNext.performClick()

        signUp.waitForStep<CarAttributesFragment>()
        val car = signUp.attributes()
        // The car's second row is a text field; its value is replaced before moving on.
        assertEquals("Эконом", (car.layoutAttributes.getChildAt(1) as TextInputLayout).editText!!.text.toString())
        (car.layoutAttributes.getChildAt(1) as TextInputLayout).editText!!.setText("Комфорт")
        car.buttonNext.performClick()
        signUp.waitForStep<CandidatePhotoFragment>()

        // Back to the driver's step: the stored values stand.
        Navigation.findNavController(signUp, R.id.nav_candidate_fragment).popBackStack(R.id.fragment_candidate_driver_attribute, false)
        signUp.waitForStep<DriverAttributesFragment>()
        val again = signUp.attributes()
        assertEquals("7.0", (again.layoutAttributes.getChildAt(0) as TextInputLayout).editText!!.text.toString())
        assertTrue((again.layoutAttributes.getChildAt(1) as CheckBox).isChecked)
    }

    /** Checks that each number or text row shows its name apart from its value: the value's text begins below the name's top in the box. */
    private fun FragmentCandidateAttributesBinding.namedApart() = also {
        // The safe cast skips check boxes and any other row that is not a TextInputLayout.
        val rows = (0 until layoutAttributes.childCount).mapNotNull { layoutAttributes.getChildAt(it) as? TextInputLayout }
        // isNotEmpty keeps all() from passing on a step with no such rows; also returns the
        // binding so the caller can go on to buttonNext.
        assertTrue(rows.isNotEmpty() && rows.all { it.editText!!.compoundPaddingTop > it.boxCollapsedPaddingTop })
    }

    /** Every step with its defaults, a photo by each camera angle, then the worksheet is sent. */
    private fun CandidateMainActivity.sendWorksheet() {
        acceptConditions()
        skipReferralCode()
        fillWorksheet("Петров Пётр", "79995550101")
        waitForStep<DriverAttributesFragment>()
        attributes().namedApart().buttonNext.performClick()
        waitForStep<CarAttributesFragment>()
        attributes().namedApart().buttonNext.performClick()

        val photos = FragmentCandidatePhotoBinding.bind(waitForStep<CandidatePhotoFragment>().requireView())
        // One button per camera angle, in the server list's order, so the button at index i must
        // carry angles[i].name.
        val angles = server.state.photoInspection.cameraAngles
        waitFor("camera angles") { photos.layoutCameraAngles.childCount == angles.size }
        angles.forEachIndexed { index, angle ->
            val button = photos.layoutCameraAngles.getChildAt(index) as Button
            assertEquals(angle.name, button.text.toString())
            button.performClick()
            // The click asks for an ACTION_IMAGE_CAPTURE result; receiveResult hands back an 8x8
            // bitmap in the "data" extra.
            val camera = shadowOf(this).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            shadowOf(this).receiveResult(
                camera.intent,
                Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            )
            // A disabled button marks that angle's photo as taken.
            waitFor("photo of ${angle.name}") { !button.isEnabled }
        }
        photos.buttonNext.performClick()
        // The sign-up activity finishes once the worksheet is approved, and that is what the
        // helper waits for.
        waitFor("approval") { isFinishing }
    }

    @Test
    fun photosByCameraAngleAndTheApprovedWorksheetGiveTheLogin() {
        val signUp = startSignUp()
        signUp.sendWorksheet()
        val angles = server.state.photoInspection.cameraAngles
        // For example, a remote id of 5 would give the login "c5" and a stored hash equal to
        // "p5".hashCode().
        val driverId = appPreference.candidateRemoteId.toLong()
        assertEquals("Петров Пётр", server.candidateSignUp.worksheet(driverId)!!.get("name").asString)
        // The stored photo keys must be exactly the set of angle ids, one photo per angle.
        assertEquals(angles.map { it.id }.toSet(), server.candidateSignUp.photos(driverId).keys)
        assertEquals("c$driverId", appPreference.login)
        assertTrue(appPreference.getIsCandidateStartedWork())
        assertTrue(server.state.logins.any { it.login == "c$driverId" && it.passwordHash == "p$driverId".hashCode() })
    }

    @Test
    fun theApprovedCandidateLogsInFromTheQuestionnaireSheet() {
        // The server is down at first: the connection error offers the sign-up.
        server.close()
        // The launcher intent starts SplashActivity as a tap on the app icon would.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor("authorization") { shadowOf(application).peekNextStartedActivity() != null }
        val auth = Robolectric.buildActivity(AuthMainActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        // The reconnect delay is set to 60_000, and the test calls resumeNetwork itself at each
        // point where it needs a connection attempt.
        val network = Network.getInstance().apply { setReconnectDelay(60_000) }
        waitFor("login sheet") { auth.currentFragment(authNav) is AuthLoginFragment }
        auth.binding.buttonSettings.performClick()
        network.resumeNetwork()
        waitFor("error sheet") { auth.currentFragment(authNav) is AuthErrorFragment }
        // A second server comes up on the same port with the same state; use closes it when the
        // block ends.
        DispatchServerStandIn(server.state, server.port).start().use {
            network.resumeNetwork()
            FragmentAuthErrorBinding.bind(auth.currentFragment(authNav)!!.requireView()).buttonQuest.performClick()
            ShadowLooper.idleMainLooper()
            auth.currentFragment(authNav)!!.requireView().findViewById<Button>(R.id.button_become_driver).performClick()
            Robolectric.buildActivity(CandidateMainActivity::class.java, shadowOf(application).nextStartedActivity).setup().get().sendWorksheet()
            // The start is only peeked, and its class name must be MainActivity's.
            waitFor("main screen") { shadowOf(application).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        }
    }

    @Test
    fun aCandidateTheServerDoesNotKnowIsForgottenWhenTheWorksheetIsSent() {
        // With a candidate id stored before the start, the sign-up is expected to open at the
        // worksheet step.
        appPreference.setCandidateId(77)
        val signUp = startSignUp()
        val worksheet = FragmentCandidateWorksheetBinding.bind(signUp.waitForStep<CandidateWorksheetFragment>().requireView())
        Navigation.findNavController(signUp, R.id.nav_candidate_fragment)
            .navigate(R.id.fragment_candidate_worksheet, bundleOf(CandidateWorksheetFragment.ARGUMENT_SEND to true))
        waitFor("refusal") { appPreference.candidateRemoteId == 0 }
        assertFalse(signUp.isFinishing)
        assertTrue(worksheet.textStatus.text.isEmpty())
    }
}
