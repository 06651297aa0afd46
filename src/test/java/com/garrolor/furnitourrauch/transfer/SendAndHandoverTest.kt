/*
 * Runs whole transfer jobs through TransferScreen.run against FTP (and, for sending, SMTP) servers
 * on this machine. Afterwards it inspects the files under the remote root, and the app's tables
 * reread from disk. The helpers repeat what screens do to the data: mark a package done, sign off
 * its unloading point, take a photo of it. Each test configures the server ports before starting
 * the transfer screen and places the tour files before any receive. Switching the current client
 * folder and rereading App.db lets one test act on a second, separate set of tables.
 */
package com.garrolor.furnitourrauch.transfer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.exporting.ExportTour
import com.garrolor.furnitourrauch.data.database.exporting.Kopfsatz
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.database.internal.UpItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoExport
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTimeID
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipPacking
import com.garrolor.furnitourrauch.ui.collection.packing.collect.MarkAsDone
import com.garrolor.furnitourrauch.ui.handover.HandoverFragment
import com.garrolor.furnitourrauch.ui.handover.HandoverTransferProcessor
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import com.garrolor.furnitourrauch.ui.send.SendProcessor
import com.garrolor.furnitourrauch.ui.takeover.TakeoverTransferProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import java.io.File
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref

/**
 * Sending results, handing over and taking over, each in the transfer screen against real FTP and
 * SMTP servers on 127.0.0.1, after the tour was received the same way.
 */
@RunWith(RobolectricTestRunner::class)
class SendAndHandoverTest {
    /**
     * The remote root the FTP server serves; the tests read its IN and Austausch folders.
     */
    private val root = TestServers.remoteRoot()

    @Before
    fun start() {
        // Each test starts from freshly set-up app state.
        TransferSetup.fresh()
    }

    /**
     * The tour defaults to TestTour.TOUR. The failure is the assert message, so a failed receive
     * shows its cause. readAll loads what the job wrote.
     */
    private fun receive(screen: TransferScreen, tour: String = TestTour.TOUR) {
        val received = screen.run { ReceivetourTransferProcessor(it.connection, tour) }
        assertTrue(received.controller.result.value?.getNullableFailure(), received.controller.result.value!!.isSuccess)
        App.db.readAll()
    }

    // the packing screen's mark-as-done for the package of the order
    private fun markDone(auftragNr: String): Teile.Record = App.db.ps.records.single { it.auftragNr == auftragNr }
        .also { MarkAsDone(Ref.ObjectRef<Teile.Record>().apply { element = it }, Teile.StatusScanns.Gescannt).invoke() }

    // the package's point signed and closed, as the signature screen leaves it
    private fun close(ps: Teile.Record) {
        // The point is found through the package's order; each single() fails unless exactly one
        // record matches.
        val point = App.db.entlade.records.single { p -> p.id == App.db.ak.records.single { it.id == ps.akID }.entladeID }
        // Only the in-memory record changes until write(), so the write is needed for the handover
        // and for later rereads to see the point as complete.
        point.contentState.setToKomplettErfasst()
        point.abschlussAm = Instant.now()
        App.db.entlade.write()
    }

    // a photo of the package as the packing screen takes it (subject as PackingFragment makes it), original and resized
    private fun takePhoto(ps: Teile.Record): PhotoItem {
        // The order and its point supply the fields that name the photo.
        val ak = App.db.ak.records.single { it.id == ps.akID }
        val point = App.db.entlade.records.single { it.id == ak.entladeID }
        val photo = PhotoItem(PipTimeID.next(), Subjecttyp.Packing, PipPacking(point.dateiTourNr,
            ak.haengerMaschinenwagen, ak.ladefolge2, ak.buchstabenkuerzel, ak.ab, ps.laufendeNummerLadeliste))
        // The original and the resized image are both written into the current client's photos
        // folder, with content that differs by file name.
        for (typed in listOf(photo.original, photo.resized))
            AppDirectories.clients.currentForced.photos.getFile(typed.filename).writeBytes("jpeg ${typed.filename}".toByteArray())
        return photo
    }

    @Test
    fun afterOnePackageIsUnloadedSendUploadsTheExportWithItAndTheMailArrives() = TestServers.Ftp(root).use { ftp ->
        TestServers.Smtp().use { smtp ->
            TransferSetup.configure(TransferSetup.Options(port = ftp.port, smtpPort = smtp.port))
            val screen = TransferScreen.start()
            TestTour.place(root)
            receive(screen)

            // Only order A1001 is unloaded; A1002 stays untouched, and the export must leave it
            // out.
            val ps = markDone("A1001")

            val sent = screen.run { SendProcessor(it.connection, it.owner, "Meier") }
            assertTrue(sent.controller.result.value?.getNullableFailure(), sent.controller.result.value!!.isSuccess)

            // The export is named ABLADUNG_<tour>_<terminal id>_…; single() also fails if two such
            // files were uploaded.
            val export = File(root, "IN").listFiles()!!.single { it.name.startsWith("ABLADUNG_${TestTour.TOUR}_${TransferSetup.TERMINAL_ID}_") }
            // The export is read as windows-1252.
            val lines = export.readLines(Charset.forName("windows-1252"))
            assertTrue(lines.joinToString("\n"), lines.any { "A1001" in it })
            assertTrue(lines.none { "A1002" in it })

            val mails = smtp.mail.receivedMessages
            // Sending produces exactly one mail, addressed to the one configured recipient.
            assertEquals(1, mails.size)
            assertEquals("Ihre Lieferung", mails[0].subject)
            assertEquals("disponent@example.com", mails[0].allRecipients.single().toString())

            // Rereads the tables, so the completion state comes from what the send wrote to disk.
            App.db.readAll()
            val point = App.db.entlade.records.single { it.id == ps.let { p -> App.db.ak.records.single { it.id == p.akID }.entladeID } }
            assertTrue(point.completionState.isGesendet)
        }
    }

    @Test
    fun aHandoversFilesReachAustauschAndATakeoverOnASecondClientFolderBringsThePointsBack() = TestServers.Ftp(root).use { ftp ->
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))
        // The first client folder is chosen before the screen starts, so that folder's tables are
        // the ones the receive fills and the handover empties.
        AppDirectories.clients.setCurrent("rauch")
        val screen = TransferScreen.start()
        TestTour.place(root)
        receive(screen)
        // Both unloading points of the tour are handed over.
        val points = App.db.entlade.records.filter { it.dateiTourNr == TestTour.TOUR }.map { it.id }
        assertEquals(2, points.size)

        // The processor is captured so that its handoverId can be read after the run.
        var handover: HandoverTransferProcessor? = null
        val handed = screen.run { HandoverTransferProcessor(it.connection, points).also { p -> handover = p } }
        assertTrue(handed.controller.result.value?.getNullableFailure(), handed.controller.result.value!!.isSuccess)
        val id = handover!!.handoverId
        assertTrue(id.isNotEmpty())
        // One Ub-<id>-<table>.csv per table lands in Austausch; sorting makes the comparison
        // independent of listing order.
        assertEquals(listOf("ablade", "ak", "ps", "tour").map { "Ub-$id-$it.csv" },
            File(root, "Austausch").list()!!.sorted())
        App.db.readAll()
        // After the handover the points are gone from this folder's tables.
        assertEquals(0, App.db.entlade.records.count { it.id in points })

        // The second client folder starts with no unloading points at all.
        AppDirectories.clients.setCurrent("zweitgeraet")
        App.db.readAll()
        assertEquals(0, App.db.entlade.records.size)
        val taken = screen.run { TakeoverTransferProcessor(it.connection, id) }
        assertTrue(taken.controller.result.value?.getNullableFailure(), taken.controller.result.value!!.isSuccess)
        App.db.readAll()
        // The takeover brings back exactly the point ids that were handed over.
        assertEquals(points.toSet(), App.db.entlade.records.map { it.id }.toSet())
    }

    @Test
    fun theMainMenusHandoverButtonOpensTheListWithTheUntouchedPointsOfAReceivedTour() = TestServers.Ftp(root).use { ftp ->
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))
        TestTour.place(root)
        receive(TransferScreen.start())

        val front = MenuScreens.start()
        val menu = MenuScreens.toMainmenu(front)
        // The handover button is expected to be enabled once a tour has been received.
        assertTrue(menu.requireView().findViewById<View>(R.id.handover_button).isEnabled)
        menu.click(R.id.handover_button)
        val rv = front.await<HandoverFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        // The list fills asynchronously; settling until two rows exist gives one row per unloading
        // point of the tour.
        Screen.settle { rv.adapter!!.itemCount == 2 }
        assertEquals(2, rv.adapter!!.itemCount)
    }

    // A point whose tour record is missing is exported all the same.
    @Test
    fun aPointWhoseTourRecordIsMissingIsStillSent() = TestServers.Ftp(root).use { ftp ->
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))
        val screen = TransferScreen.start()
        TestTour.place(root)
        receive(screen)
        // The tour record is removed in memory, and the removal is written to disk before sending.
        App.db.tour.records.removeAll { it.tourNr == TestTour.TOUR }
        App.db.tour.write()

        markDone("A1001")

        val sent = screen.run { SendProcessor(it.connection, it.owner, "Meier") }
        assertTrue(sent.controller.result.value?.getNullableFailure(), sent.controller.result.value!!.isSuccess)
        // An export for the tour still reaches IN.
        assertTrue(File(root, "IN").list()!!.any { it.startsWith("ABLADUNG_${TestTour.TOUR}_${TransferSetup.TERMINAL_ID}_") })
    }

    // Two tours in one send: each tour's header lists only the photo taken in it, and each photo goes up once.
    @Test
    fun twoToursSentTogetherEachListAndUploadOnlyTheirOwnPhoto() = TestServers.Ftp(root).use { ftp ->
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))
        val screen = TransferScreen.start()
        TestTour.place(root)
        // Both tours are placed and received into the same tables, so one send covers both.
        TestTour.place(root, tour = TestTour.SECOND_TOUR)
        receive(screen)
        receive(screen, TestTour.SECOND_TOUR)
        // Each tour gets one unloaded package with one photo, kept by tour number.
        val photos = mapOf(TestTour.TOUR to takePhoto(markDone("A1001")), TestTour.SECOND_TOUR to takePhoto(markDone("B1001")))

        val sent = screen.run { SendProcessor(it.connection, it.owner, "Meier") }
        // The failure, if any, becomes the message of the asserts below, so a header mismatch also
        // shows why the send failed.
        val failure = sent.controller.result.value?.getNullableFailure()
        for ((tour, photo) in photos) {
            val export = File(root, "IN").listFiles()!!.single { it.name.startsWith("ABLADUNG_${tour}_${TransferSetup.TERMINAL_ID}_") }
            // The tour's header line starts with the Kopfsatz.Tour id; its bilder field must hold
            // the export name of that tour's photo only.
            val header = export.readLines(Charset.forName("windows-1252")).single { it.startsWith("${Kopfsatz.Tour.id};") }
            assertEquals(failure, PhotoExport.toExportname(photo), header.split(";")[ExportTour.Fields.bilder.index])
        }
        // The uploaded photos, sorted, must equal the two export names, so a photo uploaded twice
        // or missing fails the assert.
        assertEquals(photos.values.map { PhotoExport.toExportname(it) + UpItem.UPLOAD_EXTENSION }.sorted(),
            ftp.uploads.filter { it.endsWith(".jpg" + UpItem.UPLOAD_EXTENSION) }.sorted())
        // Success is checked last, after the per-tour contents.
        assertTrue(failure, sent.controller.result.value!!.isSuccess)
    }

    // Taking over a partly unloaded tour reopens that tour; another tour already on the device, untouched, stays new.
    @Test
    fun aTakeoverOfAPartlyUnloadedTourLeavesAnUntouchedTourOnTheDeviceNew() = TestServers.Ftp(root).use { ftp ->
        TransferSetup.configure(TransferSetup.Options(port = ftp.port))
        val screen = TransferScreen.start()
        TestTour.place(root)
        TestTour.place(root, tour = TestTour.SECOND_TOUR)
        receive(screen)
        // A1001's point is signed off, while the tour's other point stays untouched, so the tour
        // is handed over partly unloaded.
        close(markDone("A1001"))
        val points = App.db.entlade.records.filter { it.dateiTourNr == TestTour.TOUR }.map { it.id }
        var handover: HandoverTransferProcessor? = null
        val handed = screen.run { HandoverTransferProcessor(it.connection, points).also { p -> handover = p } }
        assertTrue(handed.controller.result.value?.getNullableFailure(), handed.controller.result.value!!.isSuccess)

        // The second client folder receives the second tour first, so an untouched tour is already
        // there when the takeover runs.
        AppDirectories.clients.setCurrent("zweitgeraet")
        App.db.readAll()
        receive(screen, TestTour.SECOND_TOUR)
        val taken = screen.run { TakeoverTransferProcessor(it.connection, handover!!.handoverId) }
        assertTrue(taken.controller.result.value?.getNullableFailure(), taken.controller.result.value!!.isSuccess)
        App.db.readAll()
        // The taken-over tour is started and open again, while the untouched second tour keeps the
        // status Neu.
        assertEquals(Touren.Status.GestartetOffen, App.db.tour.records.single { it.tourNr == TestTour.TOUR }.status)
        assertEquals(Touren.Status.Neu, App.db.tour.records.single { it.tourNr == TestTour.SECOND_TOUR }.status)
    }
}
