package com.garrolor.furnitourrauch.data.database

import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.database.exporting.Export
import com.garrolor.furnitourrauch.data.database.exporting.ExportAbsEntladestelle
import com.garrolor.furnitourrauch.data.database.exporting.ExportPositionssatz
import com.garrolor.furnitourrauch.data.database.exporting.ExportTour
import com.garrolor.furnitourrauch.data.database.importing.Fueller
import com.garrolor.furnitourrauch.data.database.importing.ImportAK
import com.garrolor.furnitourrauch.data.database.importing.ImportPS
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigDecimal

/**
 * The hand-made tour 4711 (src/test/resources/database): two unloading points, three orders, five
 * packages, one of them a child of another and one not needed (VerladeAusfallGrund).
 */
@RunWith(RobolectricTestRunner::class)
class TourImportTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun resource(name: String): File = File(tmp.root, name).also { file ->
        javaClass.getResourceAsStream("/database/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    private fun <Record> lines(table: CsvTable<Record>) = table.records.map { table.converter.toLine(LineInfo.ToLine(), it) }

    /** The steps of ReceivetourTransferProcessor.actionMerge, from the downloaded files to the filled tables. */
    private fun importTour(): DB = runBlocking {
        val standzeitUrsachen = StandzeitUrsachen(resource("StandzeitUrsachen.csv")).apply { read() }
        val kriterien = Kriterien(resource("Kriterien.csv")).apply { read() }
        val importAK = ImportAK(resource("4711.csv")).apply { read() }
        val importPS = ImportPS(resource("4711-PS.csv")).apply { read() }
        val item = TransferItem.Controller(TransferController(), CombinedProgressRange(), 0, 1)
        val fueller = Fueller(item, "4711", importAK, importPS, standzeitUrsachen, kriterien)
        fueller.fuelleStandzeitUrsachen()
        fueller.fuelleKriterien()
        fueller.fuelleAk()
        fueller.db.ak.sort()
        fueller.fuellePs()
        fueller.db.ps.sort(fueller.db.ak)
        fueller.fuelleAblade()
        fueller.fuelleTour()
        do {
            fueller.updatePs()
            fueller.updateAk()
            fueller.updateAblade()
        } while (!fueller.checkAll())
        fueller.updateCurrentPvtTourID()
        fueller.db
    }

    @Test
    fun importsTheTourIntoTheTables() {
        val db = importTour()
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

    @Test
    fun writtenTablesReadBackWithTheSameRecords() {
        val db = importTour()
        db.tour.write()
        db.ak.write()
        db.ps.write()
        db.entlade.write()
        val again = DB(db.directory).apply { readAll() }
        assertEquals(lines(db.ak), lines(again.ak))
        assertEquals(lines(db.ps), lines(again.ps))
        assertEquals(lines(db.entlade), lines(again.entlade))
        assertEquals(lines(db.tour), lines(again.tour))
        // each written line carries the version of the layout it is written in
        assertTrue(File(db.directory, "ak.csv").readLines().drop(1).all { it.startsWith("5;") })
        assertTrue(File(db.directory, "ablade.csv").readLines().drop(1).all { it.startsWith("6;") })
        assertTrue(File(db.directory, "tour.csv").readLines().drop(1).all { it.startsWith("3;") })
    }

    @Test
    fun exportAfterUnloadingAPackageHoldsItsRecordLines() {
        val db = importTour()
        val unloaded = db.ps.getItemByVater("340000000000000021")!!
        val order = db.ak.find.recordOrThrow(unloaded.akID)
        val point = db.entlade.find.recordOrThrow(order.entladeID)
        val at = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toSelf("05.03.2024 09:30:00")
        unloaded.state.setToKomplettErfasst()
        unloaded.statusScann = Teile.StatusScanns.Gescannt
        unloaded.ausgewaehltAm = at
        point.empfaenger = "Meier"
        point.abschlussAm = at
        val tour = ExportTour.Record().apply {
            zeitstempel = at
            serienNr = "SN1"
            terminalID = "T1"
            tourNr = order.dateiTourNr
            prodDatum = order.prodDatum
            fahrer = "Fahrer"
        }
        val position = ExportPositionssatz.Record().apply {
            auftragsposition = unloaded.auftragPos
            stueckNr = unloaded.stueckNr
            status = unloaded.status
            statustext = unloaded.statusText
            scann = ExportPositionssatz.ScannStatus.Gescannt
            zeitstempel = unloaded.ausgewaehltAm
        }
        val closing = ExportAbsEntladestelle.Record().apply {
            zeitstempel = point.abschlussAm
            entladestelle = order.entladeStelle.toString()
            empfaenger = point.empfaenger
        }
        val file = File(tmp.root, Export.createName("4711", "T1", at))
        Export.write(file, listOf(
            ExportTour.converter.toLine(LineInfo.ToLine(), tour),
            ExportPositionssatz.converter.toLine(LineInfo.ToLine(), position),
            ExportAbsEntladestelle.converter.toLine(LineInfo.ToLine(), closing)))
        assertEquals("ABLADUNG_4711_T1_20240305093000.csv", file.name)
        assertEquals(
            listOf("0;05.03.2024 09:30:00;SN1;T1;4711;04.03.2024;Fahrer;0;;", "3;05.03.2024 09:30:00;1;1;0;;1", "4;05.03.2024 09:30:00;1;Meier"),
            file.readText().split(CsvFile.newline).dropLast(1))
    }

    @Test
    fun teileRulesHoldOnTheTour() {
        val db = importTour()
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
