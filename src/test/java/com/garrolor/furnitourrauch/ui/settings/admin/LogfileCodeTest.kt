/*
 * Tests scanning an encrypted settings code on the log-file screen of the SMTP menu. The code is
 * built here from plain key="value" lines and fed through CollectScreens.scan after navigating to
 * the scan-import screen. TransferSetup resets and configures the app before each test. A local
 * SMTP server from TestServers receives the mail the log screen sends, so one test follows the
 * whole way from the scanned lines to a delivered message.
 */
package com.garrolor.furnitourrauch.ui.settings.admin

import android.util.Base64
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.transfer.AES
import com.garrolor.furnitourrauch.transfer.TestServers
import com.garrolor.furnitourrauch.transfer.TransferSetup
import com.garrolor.furnitourrauch.ui.collection.CollectScreens
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.type
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileFragment
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.settings.ScanimportFragment
import com.garrolor.furnitourrauch.ui.settings.admin.smtpmenu.SmtpmenuFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A code for the log-file mail settings (the key="value" lines, AES/CBC/PKCS7 with the project's
 * key and IV, Base64) scanned on admin → SMTP → log file behind the password DEFAULT.
 */
@RunWith(RobolectricTestRunner::class)
class LogfileCodeTest {
    @Before
    fun start() {
        TransferSetup.fresh()
        TransferSetup.configure(TransferSetup.Options())
    }

    /**
     * The lines are encrypted with the given key and the fixed IV, then Base64-encoded with
     * NO_WRAP, so the code is a single line of text. Passing another key yields a code the app is
     * expected to refuse.
     */
    private fun code(lines: String, key: String = "FurnitourRauchK1") = Base64.encodeToString(
        AES.encrypt(key.toByteArray(), "FurnitourRauchIV".toByteArray(), lines.toByteArray()), Base64.NO_WRAP)

    private fun scanned(code: String): FrontActivity {
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front).click(R.id.smtp_button)
        front.await<SmtpmenuFragment>().click(R.id.logfile_button)
        // The log-file settings sit behind the default password; the scan-import screen must be
        // shown before the code is scanned.
        front.await<PasswordFragment>().type(R.id.password_input, Password.DEFAULT.value)
        front.await<ScanimportFragment>()
        CollectScreens.scan(code)
        return front
    }

    @Test
    fun aScannedCodeSetsTheLogFileMailToItsServer() = TestServers.Smtp().use { smtp ->
        val front = scanned(code("parameter=\"mail.smtp.host=127.0.0.1\"\nparameter=\"mail.smtp.port=${smtp.port}\"\n" +
            "from=\"log@example.com\"\nto=\"support@example.com\"\n"))
        front.await<SmtpmenuFragment>().click(R.id.back_button)
        // The settings are read from the file only after the SMTP menu has been left.
        val saved = JSONObject(App.config.fromRemote.file.readText()).getJSONObject("smtplogfile")
        // The recipient must be stored with the #encrypted: prefix; the whole saved object is the
        // failure message.
        assertTrue(saved.toString(), saved.getString("to").startsWith("#encrypted:"))

        front.await<MenuFragment>().click(R.id.logfile_button)
        front.await<LogfileFragment>().click(R.id.mail_button)
        // The test waits until the server has received a message, then expects exactly one, whose
        // single recipient is the one from the code.
        TransferSetup.settle { smtp.mail.receivedMessages.isNotEmpty() }
        assertEquals("support@example.com", smtp.mail.receivedMessages.single().allRecipients.single().toString())
    }

    @Test
    fun aCodeMadeWithAnotherKeyIsRefusedAndChangesNothing() {
        // The file is compared as whole text before and after, so any write to it counts as a
        // change.
        val before = App.config.fromRemote.file.readText()
        val front = scanned(code("to=\"fremd@example.com\"\n", key = "AnotherOfficeKey"))
        val error = CollectScreens.dialogText()
        // Only the fixed part of the error message before its argument is compared; the dialog
        // text is the failure message.
        assertTrue(error, error!!.startsWith(Strings.get(R.string.settings_admin_logfile_settings_scanimport_error, "")))
        assertEquals(before, App.config.fromRemote.file.readText())
        // After the refusal the scan-import screen is still shown.
        front.await<ScanimportFragment>()
    }
}
