package com.garrolor.furnitourrauch.data.database

import android.provider.Settings
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Utf8FileConverter
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.ui.collection.packing.collect.MarkAsDone
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import com.garrolor.furnitourrauch.ui.send.SendActions
import com.garrolor.furnitourrauch.ui.send.SendData
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * The hand-made tour 4711 (src/test/resources/database): two unloading points, three orders, five
 * packages, one of them a child of another and one not needed (VerladeAusfallGrund).
 */
@RunWith(RobolectricTestRunner::class)
class TourImportTest {
    private val item = TransferItem.Controller(TransferController(), CombinedProgressRange(), 0, 1)
    private val connection = Connection(JSONObject())

    private fun resource(name: String, file: File) =
        javaClass.getResourceAsStream("/database/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }

    /** The app's folders outlive a test: each starts and ends with no tour. */
    @Before
    @After
    fun clear() {
        for (file in listOf(App.db.tour.file, App.db.ak.file, App.db.ps.file, App.db.entlade.file, App.config.device.file)) file.delete()
    }

    private fun <Record> lines(table: CsvTable<Record>) = table.records.map { table.converter.toLine(LineInfo.ToLine(), it) }

    /**
     * The receive job (ReceivetourTransferProcessor) from its sandbox to its merge, with the files
     * its download leaves in the pending folder laid there by hand; the tour pass lists this device.
     */
    private fun receive() = ReceivetourTransferProcessor(connection, "4711").apply {
        // the device id is read through the front activity a launcher starts
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        Robolectric.buildActivity(FrontActivity::class.java).setup()
        rxImportAK = TransferCommand.FileReceive(filenameLocal = "4711.csv", convertToUtf8 = true, mustExists = true)
        rxImportPS = TransferCommand.FileReceive(filenameLocal = "4711-PS.csv", convertToUtf8 = true, mustExists = true)
        for (rx in listOf(rxImportAK!!, rxImportPS!!, rxStandzeitUrsachen, rxKriterien)) resource(rx.filenaming.local, rx.filenaming.localFile())
        rxTourPass.filenaming.localFile().writeText("${LicenseInfo.deviceID};Test\r\n")
        rxMailTemplate.filenaming.localFile().writeText("[BETREFF]\r\nIhre Lieferung\r\n")
        runBlocking {
            actionSandboxBegin(item)
            actionMerge(item)
        }
    }

    private fun receiveAndCommit() = runBlocking { receive().actionSandboxCommit(item) }

    @Test
    fun importsTheTourIntoTheTables() {
        receiveAndCommit()
        val db = App.db
        // sorted by unloading point, then (descending) Buchstabenkuerzel and order number
        assertEquals(listOf("100102", "100101", "100201"), db.ak.records.map { it.auftragNr })
        assertEquals(2, db.entlade.records.size)
        val (first, second) = db.entlade.records
        assertEquals(listOf(first.id, first.id, second.id), db.ak.records.map { it.entladeID })
        assertEquals(listOf(2, 1), db.entlade.records.map { it.auftraege })
        assertEquals(listOf(3, 2), db.entlade.records.map { it.teile })
        assertEquals(0, BigDecimal("150.5").compareTo(first.kilogramm))
        db.ps.records.forEach { ps -> assertEquals(ps.auftragNr, db.ak.find.recordOrThrow(ps.akID).auftragNr) }
        val notNeeded = db.ps.records.single { it.verladeAusfallGrund.isNotEmpty() }
        assertTrue(notNeeded.state.isNichtErforderlich)
        assertEquals(998, notNeeded.status)
        assertEquals("P-4711", db.tour.records.single { it.tourNr == "4711" }.ptvTourId)
        assertEquals(2, db.kriterien.records.size)
        assertEquals(listOf("Stau", "Traffic jam"), db.standzeitUrsachen.records[0].texte)
    }

    // The receive converts each tour file to UTF-8 by its byte order mark; UTF-32LE's (FF FE 00 00)
    // begins with UTF-16LE's (FF FE) and must not be taken for it.
    @Test
    fun aTourFileInUtf32LeWithItsMarkIsConvertedToUtf8() {
        val text = "100101;Möbel Müller\r\n100102;Filiale Süd\r\n"
        val source = File.createTempFile("4711", ".csv").apply { writeBytes(byteArrayOf(-1, -2, 0, 0) + text.toByteArray(Charsets.UTF_32LE)) }
        val target = File.createTempFile("4711", ".utf8")

        Utf8FileConverter.convertFileToUtf8(source, target)

        // the mark itself is no part of the text (the JVM's UTF-32LE decoder drops it, another may keep it as U+FEFF)
        assertEquals(text, target.readText(Charsets.UTF_8).removePrefix("\uFEFF"))
    }

    @Test
    fun writtenTablesReadBackWithTheSameRecords() {
        val merged = receive().receiveData.sandbox
        val again = DB(merged.ak.file.parentFile).apply { readAll() }
        assertEquals(lines(merged.ak), lines(again.ak))
        assertEquals(lines(merged.ps), lines(again.ps))
        assertEquals(lines(merged.entlade), lines(again.entlade))
        assertEquals(lines(merged.tour), lines(again.tour))
        // each written line carries the version of the layout it is written in
        assertTrue(File(again.directory, "ak.csv").readLines().drop(1).all { it.startsWith("5;") })
        assertTrue(File(again.directory, "ablade.csv").readLines().drop(1).all { it.startsWith("6;") })
        assertTrue(File(again.directory, "tour.csv").readLines().drop(1).all { it.startsWith("3;") })
    }

    @Test
    fun exportAfterUnloadingAPackageHoldsItsRecordLines() = runBlocking {
        receiveAndCommit()
        val ps = App.db.ps.records.single { it.nveBarcode == "340000000000000031" }
        // the packing screen's mark-as-done, then its update of the order
        MarkAsDone(Ref.ObjectRef<Teile.Record>().apply { element = ps }, Teile.StatusScanns.Gescannt).invoke()
        Actions.updateAkAbgearbeitet(ps.akID)
        // what the signature screen leaves: both images under their names, the receiver, the point complete
        val order = App.db.ak.find.recordOrThrow(ps.akID)
        val point = App.db.entlade.find.recordOrThrow(order.entladeID)
        val at = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toSelf("05.03.2024 09:30:00")
        val signature = SignatureItemMultiformat(point.dateiTourNr, order.entladeStelle, order.entladestellenLadefolge, at)
        for (image in listOf(signature.colorized, signature.onebit)) image.file.writeText("sgn")
        point.sgnFilenameColorized = signature.colorized.filename
        point.sgnFilenameOnebit = signature.onebit.filename
        point.empfaenger = "Huber"
        point.contentState.setToKomplettErfasst()
        point.abschlussAm = at
        App.db.entlade.write()
        App.config.device.file.writeText("""{"terminalId":"T1"}""")
        App.config.device.read()
        val sendData = SendData()
        SendActions.step1SandboxBegin(sendData)
        SendActions.step2ValidateStates(sendData)
        SendActions.step3ExportDetermine(sendData, "Fahrer", connection)
        SendActions.step4ExportCreate(sendData, item, TransferIO(connection))
        val file = sendData.exportItems.single().abladung
        assertEquals("ABLADUNG_4711_T1_${sendData.tsAbladenYYYYMMDDHHNNSS}.csv", file.name)
        val lines = file.readText().split(CsvFile.newline).dropLast(1)
        // Kopfsatz 0 tour, 1 unloading point, 2 order, 3 its packages (the unloaded one scanned,
        // the not-needed one with its reason), 4 closing of the unloading point; here without
        // their time stamps
        assertEquals(
            listOf("0;${LicenseInfo.deviceID};T1;4711;04.03.2024;Fahrer;0;;", "1;2;0;;0;;0", "2;100201;0;;",
                "3;1;1;0;;1", "3;2;1;998;Beschaedigt;2", "4;2;Huber"),
            lines.map { line -> line.split(';').let { (listOf(it[0]) + it.drop(2)).joinToString(";") } })
        assertEquals(listOf(ps.ausgewaehltAm, at).map { CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(it) }, listOf(lines[3], lines[5]).map { it.split(';')[1] })
    }

    @Test
    fun teileRulesHoldOnTheTour() {
        receiveAndCommit()
        val db = App.db
        // packages follow their order's place in ak, then Sortierung (sorted again now that they
        // are linked to their orders)
        db.ps.sort(db.ak)
        assertEquals(
            listOf("340000000000000021", "340000000000000012", "340000000000000011", "340000000000000031", "340000000000000032"),
            db.ps.records.map { it.nveBarcode })
        val parent = db.ps.getItemByVater("340000000000000011")!!
        assertEquals(1, parent.kinder)
        assertEquals(1, db.ps.countKinder(parent.nveBarcode))
        assertTrue(db.ps.isVater(parent.id, "4711", parent.nveBarcode))
        assertEquals(listOf("340000000000000012"), db.ps.getAllKinder(parent).map { it.nveBarcode })
        val child = db.ps.getAllKinder(parent).single()
        assertEquals(parent, db.ps.getItemByVater(child.vaterNveBarcode))
        assertTrue(db.ps.getAllKinder(child).isEmpty())
        assertEquals(listOf(1 to 2, 2 to 2), listOf(parent, child).map { it.colliPaketPosition to it.colliPaketAnzahl })
    }
}
