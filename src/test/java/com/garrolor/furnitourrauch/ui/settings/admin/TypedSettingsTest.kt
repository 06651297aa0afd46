/*
 * Drives the admin settings screens under Robolectric, typing server settings as a user would. It
 * checks that they are stored encrypted in the remote config file and still work after being read
 * back. One test edits the first FTP connection and receives a tour through it from a local FTP
 * server. The other fills in the log-file SMTP settings and sends the log-file mail to a local
 * SMTP server. Each step awaits the fragment that the previous click should open, so the order of
 * clicks matters.
 */
package com.garrolor.furnitourrauch.ui.settings.admin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.transfer.TestServers
import com.garrolor.furnitourrauch.transfer.TestTour
import com.garrolor.furnitourrauch.transfer.TransferScreen
import com.garrolor.furnitourrauch.transfer.TransferSetup
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.shown
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.type
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import com.garrolor.furnitourrauch.ui.settings.admin.connection.ConnectionFragment
import com.garrolor.furnitourrauch.ui.settings.admin.connection.ConnectionsFragment
import com.garrolor.furnitourrauch.ui.settings.admin.connection.FtpFragment
import com.garrolor.furnitourrauch.ui.settings.admin.email.EmailFragment
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileFragment
import com.garrolor.furnitourrauch.ui.settings.admin.smtpmenu.SmtpmenuFragment
import android.widget.CompoundButton
import android.widget.EditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Server settings typed in the admin screens (stored encrypted in config.json) and used: a
 * connection by a tour's receive, the log-file SMTP settings by the log-file mail.
 */
@RunWith(RobolectricTestRunner::class)
class TypedSettingsTest {
    @Before
    fun start() = TransferSetup.fresh()

    @Test
    fun aConnectionTypedInTheAdminScreensReceivesATour() = TestServers.Ftp(TestServers.remoteRoot()).use { ftp ->
        TestTour.place(ftp.root)
        // the connection still names another server; the tour goes to a folder of its own
        TransferSetup.configure(TransferSetup.Options(port = 1, password = "alt", clientFolder = "typed"))
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front).click(R.id.connection_button)
        val rv = front.await<ConnectionsFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        // The RecyclerView binds its rows only after layout, so the test waits until row 0 has a
        // holder; without the wait, the lookup on the next line is null and the !! throws.
        Screen.settle { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonEdit).performClick()
        front.await<ConnectionFragment>().click(R.id.protocoloptions_button)
        front.await<FtpFragment>().apply {
            type(R.id.host_input, "127.0.0.1")
            type(R.id.port_input, ftp.port.toString())
            type(R.id.username_input, TestServers.USER)
            type(R.id.password_input, TestServers.PASSWORD)
            click(R.id.save_button)
        }
        // Saving closes the FTP screen. The connection screen is awaited only once that screen is
        // gone, and its own save then writes the connection and closes it as well.
        Screen.settle { front.shown<FtpFragment>() == null }
        front.await<ConnectionFragment>().click(R.id.save_button)
        Screen.settle { front.shown<ConnectionFragment>() == null }

        // Walks down to the first client's first connection, the one edited above, and takes its
        // ftp object.
        val ftpJson = JSONObject(App.config.fromRemote.file.readText()).getJSONObject("clients").getJSONArray("list").getJSONObject(0)
            .getJSONObject("connections").getJSONArray("list").getJSONObject(0).getJSONObject("ftp")
        // Only the prefix is checked, because the stored port is ciphertext and not the typed
        // number; the whole object becomes the failure message.
        assertTrue(ftpJson.toString(), ftpJson.getString("port").startsWith("#encrypted:"))
        // The config is read back from the file before the receive, so the receive has to work
        // from what was stored.
        App.config.fromRemote.read()
        val received = TransferScreen(front).run { ReceivetourTransferProcessor(it.connection, TestTour.TOUR) }
        // A failed receive reports its failure as the assertion message; a null result throws at
        // the !!.
        assertTrue(received.controller.result.value?.getNullableFailure(), received.controller.result.value!!.isSuccess)
    }

    @Test
    fun logFileSmtpSettingsTypedInTheScreenReachTheLogFileMail() = TestServers.Smtp().use { smtp ->
        TransferSetup.configure(TransferSetup.Options())
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front)
        // Opens the log-file SMTP screen from this package's admin MenuFragment, typing the
        // sensitive password at the prompt. It is used twice: once to type the settings and once
        // to see them read back.
        fun openSmtp(): EmailFragment {
            front.await<MenuFragment>().click(R.id.smtp_button)
            front.await<SmtpmenuFragment>().click(R.id.logfile_button)
            front.await<PasswordFragment>().type(R.id.password_input, Password.SENSITIVE.value)
            return front.await<EmailFragment>()
        }
        openSmtp().apply {
            type(R.id.host_input, "127.0.0.1")
            type(R.id.port_input, smtp.port.toString())
            type(R.id.emailVon_input, "log@example.com")
            type(R.id.emailAn_input, "support@example.com")
            // the default provider rows (a Kasserver template) ask for a login, which the test server doesn't take
            requireView().findViewById<CompoundButton>(R.id.authentifizierung_switch).isChecked = false
            // Saving returns to the SMTP menu, which is awaited next; backing out of it lands on
            // the admin menu that openSmtp starts from.
            click(R.id.save_button)
        }
        front.await<SmtpmenuFragment>().click(R.id.back_button)
        val saved = JSONObject(App.config.fromRemote.file.readText()).getJSONObject("smtplogfile")
        assertTrue(saved.toString(), saved.getString("to").startsWith("#encrypted:"))
        App.config.fromRemote.read()
        // Reopening after the read shows whether the stored, encrypted port comes back as the
        // typed number.
        openSmtp().apply {
            assertEquals(smtp.port.toString(), requireView().findViewById<EditText>(R.id.port_input).text.toString())
            click(R.id.back_button)
        }
        front.await<SmtpmenuFragment>().click(R.id.back_button)
        front.await<MenuFragment>().click(R.id.logfile_button)
        front.await<LogfileFragment>().click(R.id.mail_button)
        // Mail is sent asynchronously, so settle waits until the test server has received a
        // message.
        TransferSetup.settle { smtp.mail.receivedMessages.isNotEmpty() }
        // Exactly one message with exactly one recipient is expected, and that recipient must be
        // the typed To address.
        assertEquals("support@example.com", smtp.mail.receivedMessages.single().allRecipients.single().toString())
    }
}
