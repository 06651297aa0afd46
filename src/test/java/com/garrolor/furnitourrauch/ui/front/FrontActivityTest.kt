/*
 * Drives FrontActivity under Robolectric through four flows: the start menu and its quit password,
 * the info screen and its title link to the order preview, the permission dialog's detour to the
 * privacy policy and back, and the routing of an activity result to the ActivityRegister Action
 * that launched it. Each test builds the activity, either directly or through MenuScreens.start,
 * then alternates UI actions with Screen.settle calls that name the awaited condition before
 * asserting it. The shows and typePassword helpers are shared across the tests.
 */
package com.garrolor.furnitourrauch.ui.front

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.ui.info.InfoFragment
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.privacypolicy.PrivacypolicyFragment
import com.garrolor.furnitourrauch.ui.test.orderpreview.OrderpreviewFragment
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.scan.ScanZXingActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * FrontActivity launched directly, as a launcher would after the licence check.
 */
@RunWith(RobolectricTestRunner::class)
class FrontActivityTest {
    /**
     * Every media file gets a fixed duration of 100 and no preparation delay, so any MediaPlayer
     * the activity creates can prepare under Robolectric.
     */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    /**
     * True only when a fragment of this class is in the manager and visible; one that is added but
     * hidden does not count.
     */
    private fun FrontActivity.shows(fragment: Class<*>) =
        supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isVisible }

    private fun FrontActivity.typePassword(text: String) {
        val input = findViewById<EditText>(R.id.password_input)
        input.setText(text)
        // Only the ACTION_UP of Enter is dispatched, and the field submits on that alone.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun theStartMenuShowsAndQuitsOnlyWithTheQuitPassword() {
        val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        Screen.settle { front.shows(StartmenuFragment::class.java) }
        assertTrue(front.shows(StartmenuFragment::class.java))
        assertTrue(Screen.texts(front).containsAll(listOf(
            Strings.get(R.string.startmenu_client_text),
            Strings.get(R.string.startmenu_info_text),
            Strings.get(R.string.common_quit_button_text))))

        // Pressing back on the start menu asks for a password instead of finishing the activity.
        front.onBackPressedDispatcher.onBackPressed()
        Screen.settle { front.shows(PasswordFragment::class.java) }
        assertTrue(front.shows(PasswordFragment::class.java))

        // The default password is refused with the wrong-password text, and the activity stays
        // open on the password screen.
        front.typePassword(Password.DEFAULT.value)
        Screen.settle { Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)) }
        assertTrue(Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)))
        assertFalse(front.isFinishing)
        assertTrue(front.shows(PasswordFragment::class.java))

        // This value is accepted: the activity finishes, and its result carries restart = false.
        front.typePassword("17935")
        Screen.settle { front.isFinishing }
        assertTrue(front.isFinishing)
        // getIt reads the ReturnValue from the result intent, and ?. turns a missing value into
        // null, which fails the comparison with false.
        assertEquals(false, FrontActivity.ReturnValue.intender.getIt(shadowOf(front).resultIntent)?.restart)
    }

    @Test
    fun theInfoScreenShowsTheProductAndItsTitleOpensTheOrderPreview() {
        val front = MenuScreens.start()
        front.await<StartmenuFragment>().click(R.id.info_button)
        val info = front.await<InfoFragment>().requireView()
        fun text(id: Int) = info.findViewById<TextView>(id).text.toString()
        assertEquals(Strings.get(R.string.info_projectnr, LicenseInfo.projectNr), text(R.id.textProductName))
        assertEquals(Strings.get(R.string.info_deviceid, LicenseInfo.deviceID), text(R.id.textProductDeviceID))
        assertEquals(Strings.get(R.string.info_productversion, App.info_version), text(R.id.textProductVersion))
        // no licence key: only the standard functions
        assertEquals(Strings.get(R.string.info_licenseoption_default), text(R.id.textLicenseOption))

        // On the info screen the title label is clickable and opens the order preview; back then
        // returns to the info screen.
        front.findViewById<TextView>(R.id.labelTitle).performClick()
        front.await<OrderpreviewFragment>()
        assertEquals(Strings.get(R.string.orderpreview_title), front.findViewById<TextView>(R.id.labelTitle).text.toString())
        front.onBackPressedDispatcher.onBackPressed()
        front.await<InfoFragment>()
    }

    @Test
    fun thePermissionDialogOpensThePrivacyPolicyAndAsksAgainAfterIt() {
        // Without the vital permissions, pressing the client button opens a permission dialog
        // instead of moving on.
        val front = MenuScreens.start(vitalPermissions = false)
        front.await<StartmenuFragment>().click(R.id.client_button)
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // This first dialog is kept so the later settle can wait for a different instance, which
        // shows the app asked again.
        val asked = ShadowDialog.getLatestDialog()
        asked.findViewById<Button>(R.id.button_privacy_note).performClick()

        val policy = front.await<PrivacypolicyFragment>().requireView()
        // The raw policy is read as UTF-8, and the WebView's last loaded data only has to contain
        // it, so surrounding markup is allowed.
        val content = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.privacypolicycontent)
            .use { it.readBytes().toString(Charsets.UTF_8) }
        val shown = shadowOf(policy.findViewById<WebView>(R.id.content_webview_offline)).lastLoadData.data
        assertTrue(shown.contains(content))

        policy.findViewById<android.view.View>(R.id.back_button).performClick()
        // Checking !== asked means the old dialog still being open does not satisfy the wait.
        Screen.settle { ShadowDialog.getLatestDialog().let { it !== asked && it.isShowing } }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_privacy_note).isShown)
    }

    @Test
    fun anActivitysResultGoesOnlyToTheActionThatLaunchedIt() {
        val front = MenuScreens.start()
        val register = front.activityRegister
        // the photo picker's camera Action, bound first and still observing, and a soft scan's Action
        val camera = mutableListOf<ActivityRegister.Result>()
        val scan = mutableListOf<ActivityRegister.Result>()
        // The camera Action is bound first and stays bound, so an empty camera list at the end
        // shows the result was not given to every bound Action.
        ActivityRegister.Action(register, "camera").bind { camera.add(it) }
        val scanAction = ActivityRegister.Action(register, "scan").apply { bind { scan.add(it) } }

        scanAction.launch(Intent(front, ScanZXingActivity::class.java))
        // The intent that launch started for a result is taken here, so the result can be returned
        // for that same request.
        val started = shadowOf(front).nextStartedActivityForResult.intent
        assertEquals(ScanZXingActivity::class.java.name, started.component?.className)
        val scanned = Intent().putExtra("text", "340000000000000021")
        shadowOf(front).receiveResult(started, Activity.RESULT_OK, scanned)
        // Settling without a condition lets the result delivery that receiveResult posted run
        // before the lists are checked.
        Screen.settle()

        assertEquals(1, scan.size)
        assertTrue(scan[0].success)
        assertEquals("340000000000000021", scan[0].data?.getStringExtra("text"))
        assertEquals(0, camera.size)
    }
}
