/*
 * Navigation helpers shared by the menu tests. start builds FrontActivity with sounds and
 * permissions set, await polls until a fragment of the requested type is visible, and click, type
 * and confirmDialog act on views and dialogs as a user would. The to-functions chain these steps,
 * each awaiting its screen before acting on it, so a test can go straight to the main menu, the
 * admin password or the admin menu. A screen that never appears fails the chain with an
 * AssertionError that names it.
 */
package com.garrolor.furnitourrauch.ui.mainmenu

import android.Manifest
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.ui.clientselection.ClientselectionFragment
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.settings.MenuFragment
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The way from FrontActivity (started as a launcher does after the licence check) through the
 * start menu and the client selection to the main menu, the settings and the admin menu, by
 * clicks and typing as a user does.
 */
object MenuScreens {
    /** FrontActivity showing the start menu, the vital permissions given unless told otherwise. */
    fun start(vitalPermissions: Boolean = true): FrontActivity {
        // A fresh start of the app: no sound of an earlier test (whose looper is gone) is still
        // waiting in the player's static queue.
        SoundPlayer.current.removeAll()
        // The app's sounds play as media of no length (Robolectric's player needs to be told).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, 0) }
        // Permissions are granted on the application before the activity is built, so its checks
        // already see them at start.
        val app = RuntimeEnvironment.getApplication()
        if (vitalPermissions) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.INTERNET)
            // The battery-optimisation exemption for the package is set in the shadow power
            // manager as part of the vital permissions.
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        }
        val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        front.await<StartmenuFragment>()
        return front
    }

    /**
     * Returns the first visible fragment of type F, or null; fragments of that type that are
     * attached but not visible are skipped.
     */
    inline fun <reified F : Fragment> FrontActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /** Runs the main looper until the screen shows, giving the app's waits (toasts, sounds) up to about 15 s. */
    inline fun <reified F : Fragment> FrontActivity.await(): F {
        // Up to three settles of about 5 s each, about 15 s in total. A round starts only while
        // the screen is still missing, so a screen already shown costs no wait.
        repeat(3) { if (shown<F>() == null) Screen.settle { shown<F>() != null } }
        // The error names the fragment's simple class name, so a failed navigation says which
        // screen never appeared.
        return shown<F>() ?: throw AssertionError("${F::class.java.simpleName} is not shown")
    }

    /**
     * Throws if the fragment has no view yet or the id is not in its layout.
     */
    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
    }

    /** Types text into the field and presses enter. */
    fun Fragment.type(id: Int, text: String) {
        val input = requireView().findViewById<EditText>(id)
        input.setText(text)
        // As on the password screen, only the enter key-up is sent.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** Presses Ok on the dialog the app shows next. */
    fun confirmDialog() {
        // Waits up to about 5 s for a dialog to show, then presses Ok on the dialog created last.
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonOk).performClick()
        // The settle lets the work started by Ok run before the caller asserts.
        Screen.settle()
    }

    fun toMainmenu(front: FrontActivity, driver: String = "Erika Muster"): MainmenuFragment {
        front.await<StartmenuFragment>().click(R.id.client_button)
        val selection = front.await<ClientselectionFragment>()
        selection.requireView().findViewById<EditText>(R.id.driver_input).setText(driver)
        // row 0 is the empty entry, row 1 the configured client
        selection.requireView().findViewById<Spinner>(R.id.client_spinner).setSelection(1)
        // Next is pressed only after both the name and the client row are set.
        selection.click(R.id.next_button)
        return front.await<MainmenuFragment>()
    }

    fun toAdminPassword(front: FrontActivity): PasswordFragment {
        toMainmenu(front).click(R.id.settings_button)
        front.await<MenuFragment>().click(R.id.admin_button)
        return front.await<PasswordFragment>()
    }

    /**
     * The settings MenuFragment is imported in this file, so the admin MenuFragment is written
     * with its full name.
     */
    fun toAdminMenu(front: FrontActivity): com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment {
        // The default password opens the admin menu.
        toAdminPassword(front).type(R.id.password_input, Password.DEFAULT.value)
        return front.await<com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment>()
    }
}
