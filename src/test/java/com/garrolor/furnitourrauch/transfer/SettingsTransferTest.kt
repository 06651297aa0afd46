/*
 * Tests the admin settings' transfers: the export and import processors exchanging config.json and
 * device.json in MDEProgramme on a local FTP server, the log file mailed to GreenMail, and a
 * scanned settings QR code that names a file the app does not know. The screens are reached by
 * clicking through MenuScreens, and results that arrive through the main looper are waited for
 * with settle before the assertions run.
 */
package com.garrolor.furnitourrauch.transfer

import android.app.Activity
import android.content.Intent
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.common.scan.ScanZXingActivity
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.MenuFragment
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer.ExportProcessor
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer.ImportProcessor
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileFragment
import com.google.zxing.BarcodeFormat
import com.icegreen.greenmail.util.GreenMailUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The admin settings' transfers: config.json and device.json exchanged with MDEProgramme on a real
 * FTP server, and the log file mailed to a real SMTP server, both on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTransferTest {
    @Before
    fun start() {
        TransferSetup.fresh()
    }

    @Test
    fun exportedSettingsReachMdeProgrammeAndAnImportBringsTheChangedOnesBack() {
        // The root is created inside this test because the other two tests need no FTP server.
        val root = TestServers.remoteRoot()
        TestServers.Ftp(root).use { ftp ->
            TransferSetup.configure(TransferSetup.Options(port = ftp.port))
            val screen = TransferScreen.start()

            val exported = screen.run { ExportProcessor(it.connection) }
            assertTrue(exported.controller.result.value?.getNullableFailure(), exported.controller.result.value!!.isSuccess)
            val programme = File(root, "MDEProgramme")
            // version.json is exported together with the two settings files.
            assertEquals(listOf("config.json", "device.json", "version.json"), programme.list()!!.sorted())

            // The server copy is edited in place and given a new ftpDirs.out, so the import's
            // effect shows up in remoteDirs.out_.
            File(programme, "config.json").apply { writeText(JSONObject(readText()).put("ftpDirs", JSONObject().put("out", "OUT-NEU")).toString()) }
            // The driver in device.json changes as well, so the check covers both imported files.
            File(programme, "device.json").apply { writeText(JSONObject(readText()).put("driver", "Schulz").toString()) }
            val imported = screen.run { ImportProcessor(it.connection) }
            assertTrue(imported.controller.result.value?.getNullableFailure(), imported.controller.result.value!!.isSuccess)
            // Runs the looper until the new out folder has been read in, and only then asserts
            // both values.
            Screen.settle { App.config.fromRemote.root.remoteDirs.out_.value == "OUT-NEU" }

            assertEquals("OUT-NEU", App.config.fromRemote.root.remoteDirs.out_.value)
            assertEquals("Schulz", App.config.device.root.driver.value)
        }
    }

    @Test
    fun theLogFileIsMailedWithItsAttachment() = TestServers.Smtp().use { smtp ->
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front).click(R.id.logfile_button)
        val log = front.await<LogfileFragment>()
        // mailTo is written as smtplogfile's recipient, so the expected recipient is the one
        // passed here.
        TransferSetup.configure(TransferSetup.Options(smtpPort = smtp.port, mailTo = "support@example.com"))

        log.click(R.id.mail_button)
        // Polls the server's inbox while running the looper, for up to about 30 s.
        TransferSetup.settle { smtp.mail.receivedMessages.isNotEmpty() }

        val mail = smtp.mail.receivedMessages.single()
        assertEquals("support@example.com", mail.allRecipients.single().toString())
        // read raw: parsing the parts would meet the app's javax mail handlers on the classpath
        val raw = GreenMailUtil.getWholeMessage(mail)
        // The attachment is detected from the multipart content type and the raw header text.
        assertTrue(raw, mail.contentType.startsWith("multipart/mixed") && "Content-Disposition: attachment" in raw)
    }

    @Test
    fun aScannedSettingsCodeForAnUnknownFileShowsTheError() {
        val front = MenuScreens.start()
        MenuScreens.toAdminMenu(front).click(R.id.exchangesettings_button)
        front.await<MenuFragment>().click(R.id.scanImport_button)
        // The scan screen is started for a result; the test waits until Robolectric has recorded
        // that start.
        Screen.settle { shadowOf(front).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(front).nextStartedActivityForResult.intent
        // A JSON code whose fileinfo names a file that the exchange screen does not accept.
        val code = """{"fileinfo":"tour.json"}"""
        // The scan result is packed into the Intent the same way ScanZXingActivity returns it,
        // with the QR format.
        val result = Intent().also { ScanZXingActivity.ReturnValue.intender.setIt(it, ScanZXingActivity.ReturnValue(code, BarcodeFormat.QR_CODE)) }
        // Delivers the result to the front activity as if the scan screen had finished with
        // RESULT_OK.
        shadowOf(front).receiveResult(scan, Activity.RESULT_OK, result)

        val unknown = Strings.get(R.string.settings_exchangesettings_common_unknownfileinfo)
        // Waits until some text on the screen contains the unknown-file message; if it never
        // appears, the assertion prints all the texts.
        Screen.settle { Screen.texts(front).any { unknown in it } }
        assertTrue(Screen.texts(front).toString(), Screen.texts(front).any { unknown in it })
    }
}
