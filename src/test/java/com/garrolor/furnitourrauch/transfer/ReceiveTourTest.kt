/*
 * Runs ReceivetourTransferProcessor against FTP and SFTP servers started for each test, then
 * reloads the app database to check which unloading points and orders the receive stored. Each
 * test places the tour files under a new remote root and writes the config so it points at that
 * server's port. It then runs the processor either directly through TransferSetup.run or inside
 * the transfer screen, which answers dialogs. Failure cases compare the result's failure text with
 * the app's string resources, and the tables must be unchanged after them.
 */
package com.garrolor.furnitourrauch.transfer

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.charset.Charset

/**
 * Receiving a tour (the processor the receive screen starts in its transfer screen) from real FTP
 * and SFTP servers on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveTourTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own temporary folder
     * tree and files placed by one test never reach another.
     */
    private val root = TestServers.remoteRoot()
    private lateinit var screen: TransferScreen

    @Before
    fun start() {
        // Must run before the screen's activity is built: it resets sounds, permissions and the
        // app folders, and selects the client folder.
        TransferSetup.fresh()
        screen = TransferScreen.start() // the device id is read through the current activity
    }

    /**
     * Points are matched by the tour number stored with them; the default is the test tour's
     * number.
     */
    private fun unloadingPoints(tour: String = TestTour.TOUR) =
        App.db.entlade.records.filter { it.dateiTourNr == tour }

    @Test
    fun aTourOnTheFtpServerIsReceivedAndItsUnloadingPointsListed() = TestServers.Ftp(root).use { ftp ->
        TestTour.place(root)
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))

        val result = TransferSetup.run(ReceivetourTransferProcessor(TransferSetup.connection, TestTour.TOUR))

        assertTrue(result.getNullableFailure(), result.isSuccess)
        // Reloads the tables so the assertions see what the receive stored rather than records
        // already held in memory.
        App.db.readAll()
        // The two orders in TestTour sit on unloading points 1 and 2, so the tour yields two
        // points.
        assertEquals(2, unloadingPoints().size)
        assertEquals(setOf("A1001", "A1002"), App.db.ak.records.filter { it.dateiTourNr == TestTour.TOUR }.map { it.auftragNr }.toSet())
        // the Windows charset of the office's files arrives as UTF-8 text
        assertTrue(App.db.ak.records.any { it.versandzielName1 == "Möbel Müller" })
    }

    @Test
    fun theSameTourIsReceivedOverSftp() = TestServers.Sftp(root).use { sftp ->
        TestTour.place(root)
        TransferSetup.configure(TransferSetup.Options(type = Connection.Type.SFTP, port = sftp.port))

        val result = TransferSetup.run(ReceivetourTransferProcessor(TransferSetup.connection, TestTour.TOUR))

        assertTrue(result.getNullableFailure(), result.isSuccess)
        App.db.readAll()
        assertEquals(2, unloadingPoints().size)
    }

    @Test
    fun aTourTheServerLacksAWrongPasswordAndAnUnlistedDeviceEndInTheCodesMessageWithTheTablesUnchanged() =
        TestServers.Ftp(root).use { ftp ->
            TestTour.place(root)
            TransferSetup.configure(TransferSetup.Options(port = ftp.port))
            App.db.readAll()
            // Counted after a reload, so the final comparison uses the state from before any of
            // the three failing receives.
            val before = App.db.entlade.records.size

            // Tour 9999 has no file in OUT, so the expected failure is the tour-missed message
            // carrying that number.
            val missing = TransferSetup.run(ReceivetourTransferProcessor(TransferSetup.connection, "9999"))
            assertEquals(Strings.get(R.string.transfer_deny_tourMissed, "9999"), missing.getNullableFailure())

            // Reconfiguring with a wrong password makes the FTP login fail, and the expected
            // failure is the general FTP connection message, which has no tour in it.
            TransferSetup.configure(TransferSetup.Options(port = ftp.port, password = "falsch"))
            val refused = TransferSetup.run(ReceivetourTransferProcessor(TransferSetup.connection, TestTour.TOUR))
            assertEquals(Strings.get(R.string.transfer_deny_connectionfailed_ftp), refused.getNullableFailure())

            // Rewriting the files with another id in TourPass.csv keeps the tour on the server but
            // leaves this device out of the pass, so the message carries this device's id.
            TestTour.place(root, deviceInTourPass = false)
            TransferSetup.configure(TransferSetup.Options(port = ftp.port))
            val unlisted = TransferSetup.run(ReceivetourTransferProcessor(TransferSetup.connection, TestTour.TOUR))
            assertEquals(Strings.get(R.string.transfer_deny_MissedIntourPass, LicenseInfo.deviceID), unlisted.getNullableFailure())

            App.db.readAll()
            assertEquals(before, App.db.entlade.records.size)
            // None of the three failing attempts may leave a point of the test tour behind.
            assertEquals(0, unloadingPoints().size)
        }

    // Over SFTP too, a tour missing on the server stops the receive with the tour-missed message.
    @Test
    fun aTourTheSftpServerLacksEndsInTheTourMissedMessageBeforeTheCriteriaAreFetched() = TestServers.Sftp(root).use { sftp ->
        TestTour.place(root)
        TransferSetup.configure(TransferSetup.Options(type = Connection.Type.SFTP, port = sftp.port))

        // Kept in a variable so the test can later check the local file that its TourPass download
        // would have written.
        val processor = ReceivetourTransferProcessor(TransferSetup.connection, "9999")
        val missing = TransferSetup.run(processor)

        assertEquals(Strings.get(R.string.transfer_deny_tourMissed, "9999"), missing.getNullableFailure())
        // as over FTP, the missing tour stops the transfer before the criteria files are downloaded
        assertFalse(processor.rxTourPass.filenaming.localFile().exists())
    }

    // Dropping the only order of a point drops the point too, so the import goes on.
    @Test
    fun anOrderWithoutPackagesDroppedOnTheDialogTakesItsUnloadingPointAlong() = TestServers.Ftp(root).use { ftp ->
        TestTour.place(root)
        // A1002, the only order of point 2, has no package
        File(root, "OUT/${TestTour.TOUR}-PS.csv").writeText(TestTour.packages[0] + "\r\n", Charset.forName("windows-1252"))
        // The config is written after the trimmed package file, and the run below goes through the
        // screen so that the import's question gets an answer.
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))

        // the screen answers the question "order without packages, continue?" with Yes
        val received = screen.run { ReceivetourTransferProcessor(it.connection, TestTour.TOUR) }.controller.result.value!!

        // Success is expected because the question is answered Yes, so the order and its point are
        // dropped instead of the import failing.
        assertTrue(received.getNullableFailure(), received.isSuccess)
        App.db.readAll()
        // Only point 1 remains, with A1001 as its only order.
        assertEquals(1, unloadingPoints().size)
        assertEquals(listOf("A1001"), App.db.ak.records.filter { it.dateiTourNr == TestTour.TOUR }.map { it.auftragNr })
    }
}
