/*
 * Walks into the admin menu through MenuScreens and checks its screens end to end. It covers the
 * password gate, saving a setting, searching the log, importing settings from a scanned code, and
 * the data reset behind a second password. Where a setting matters it is checked in the running
 * App.config and again by parsing the file written for it, so a change must reach both. No real
 * scan runs: the test takes the request FrontActivity starts for ScanZXingActivity. It answers
 * that request with a result intent built through the activity's own ReturnValue intender.
 */
package com.garrolor.furnitourrauch.ui.settings.admin

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.scan.ScanZXingActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.shown
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.type
import com.garrolor.furnitourrauch.ui.settings.admin.common.CommonFragment
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileFragment
import com.google.zxing.BarcodeFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.garrolor.furnitourrauch.ui.settings.MenuFragment as SettingsMenuFragment
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.MenuFragment as ExchangeMenuFragment

@RunWith(RobolectricTestRunner::class)
class AdminMenuTest {
    @Test
    fun aWrongPasswordKeepsTheAdminMenuClosed() {
        val front = MenuScreens.start()
        // An entry other than the default password is expected to be refused.
        MenuScreens.toAdminPassword(front).type(R.id.password_input, "12345")
        Screen.settle { Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)) }
        assertTrue(Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)))
        assertNotNull(front.shown<PasswordFragment>())
        assertNull(front.shown<MenuFragment>())

        // Back from the refused password returns to the settings menu, and the admin menu is still
        // not shown.
        front.onBackPressedDispatcher.onBackPressed()
        front.await<SettingsMenuFragment>()
        assertNull(front.shown<MenuFragment>())
    }

    @Test
    fun aSavedSettingIsInConfigJsonWhenTheScreenOpensAgain() {
        val front = MenuScreens.start()
        val admin = MenuScreens.toAdminMenu(front)
        admin.click(R.id.common_button)
        val common = front.await<CommonFragment>()
        val softScanButton = common.requireView().findViewById<SwitchCompat>(R.id.usescanbutton_switch)
        // The switch starts checked, so unchecking it is a real change that both the reopened
        // screen and the file must show.
        assertTrue(softScanButton.isChecked)
        softScanButton.isChecked = false
        // Saving returns to the admin menu, which is awaited before the screen is opened again.
        common.click(R.id.save_button)

        front.await<MenuFragment>().click(R.id.common_button)
        val again = front.await<CommonFragment>()
        assertFalse(again.requireView().findViewById<SwitchCompat>(R.id.usescanbutton_switch).isChecked)
        // The file is parsed as raw JSON, under the key names the file itself uses.
        val saved = JSONObject(App.config.fromRemote.file.readText())
        assertFalse(saved.getJSONObject("common").getBoolean("useSoftscanbutton"))
    }

    @Test
    fun theLogScreenFindsAWrittenEntry() {
        // Written before the app starts, so the log already holds the entry when the log screen
        // loads it.
        App.log.add(LogModule.App, LogType.Default, "Rampe 7 belegt")
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front).click(R.id.logfile_button)
        val log = front.await<LogfileFragment>()
        val rv = log.requireView().findViewById<RecyclerView>(R.id.rv)
        // More than one row before the search, so a drop to exactly one row shows that the filter
        // worked.
        assertTrue(rv.adapter!!.itemCount > 1)

        // Only the text is set, with no enter; the settle waits until the list has shrunk to one
        // row.
        log.requireView().findViewById<EditText>(R.id.search_input).setText("Rampe 7")
        Screen.settle { rv.adapter!!.itemCount == 1 }
        assertEquals(1, rv.adapter!!.itemCount)
        // Screen.texts on the RecyclerView reads only the rows that are laid out and shown.
        assertTrue(Screen.texts(rv).any { it.contains("Rampe 7 belegt") })
    }

    @Test
    fun aScannedSettingsCodeChangesTheConfigAsItsDeltaSays() {
        val front = MenuScreens.start()
        // Recorded before the import to show afterwards that the import leaves the config version
        // as it was.
        val versionBefore = App.config.fromRemote.root.common.configVersion.value
        MenuScreens.toAdminMenu(front).click(R.id.exchangesettings_button)
        front.await<ExchangeMenuFragment>().click(R.id.scanImport_button)
        // Waits until the click has started the scan for a result; peek leaves the request in
        // place for the next line to take.
        Screen.settle { shadowOf(front).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(front).nextStartedActivityForResult.intent
        assertEquals(ScanZXingActivity::class.java.name, scan.component!!.className)

        // The scanned JSON names config.json as its target and holds only the entry to change, the
        // out directory.
        val code = """{"fileinfo":"config.json","ftpDirs":{"out":"OUT-SCAN"}}"""
        val result = Intent().also { ScanZXingActivity.ReturnValue.intender.setIt(it, ScanZXingActivity.ReturnValue(code, BarcodeFormat.QR_CODE)) }
        // RESULT_OK with the filled intent is handed to FrontActivity as if the scan activity had
        // returned it.
        shadowOf(front).receiveResult(scan, Activity.RESULT_OK, result)
        // the import reports the replaced file and reloads the config once that is confirmed
        MenuScreens.confirmDialog()
        // The config is expected to reload only after the dialog is confirmed, so the wait for the
        // new value comes after confirmDialog.
        Screen.settle { App.config.fromRemote.root.remoteDirs.out_.value == "OUT-SCAN" }

        assertEquals("OUT-SCAN", App.config.fromRemote.root.remoteDirs.out_.value)
        // Only the delta's entry changes; configVersion stays the same.
        assertEquals(versionBefore, App.config.fromRemote.root.common.configVersion.value)
        val saved = JSONObject(App.config.fromRemote.file.readText())
        // The file keeps under ftpDirs/out what the app holds as remoteDirs.out_.
        assertEquals("OUT-SCAN", saved.getJSONObject("ftpDirs").getString("out"))
    }

    @Test
    fun theDataResetBehindItsPasswordEmptiesTheClientFolders() {
        val front = MenuScreens.start()
        val admin = MenuScreens.toAdminMenu(front)
        // A file is written into the current client folder before the reset, so its removal can be
        // checked.
        val tourFile = AppDirectories.clients.currentForced.getFile("4711.csv").apply { writeText("4711") }
        admin.click(R.id.reset_button)
        // The reset asks for the default password once more before it runs.
        front.await<PasswordFragment>().type(R.id.password_input, Password.DEFAULT.value)
        // the reset reports its success and the admin menu stays open
        MenuScreens.confirmDialog()

        assertFalse(tourFile.exists())
        // After the confirmed reset the admin menu is still the visible screen.
        assertNotNull(front.shown<MenuFragment>())
    }
}
