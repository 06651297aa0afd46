/*
 * Reads hand-made CSV files that cover every layout version each table accepts, and checks how the
 * fields of older layouts land in the current records. The second test builds single broken lines
 * from one of these files and checks the localised message that Auftraege.read throws for each
 * kind of fault.
 */
package com.garrolor.furnitourrauch.data.database

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.database.importing.ImportAK
import com.garrolor.furnitourrauch.data.database.importing.ImportPS
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Hand-made table files (the *-layouts.csv in src/test/resources/database) with one line of each layout
 * version the tables read.
 */
@RunWith(RobolectricTestRunner::class)
class TableLayoutsTest {
    /**
     * A fresh folder for each test, removed afterwards, holds the copied files.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Copies a classpath resource into the folder so the tables work on a real file. The !! fails
     * the test at once when the resource is absent.
     */
    private fun resource(name: String): File = File(tmp.root, name).also { file ->
        javaClass.getResourceAsStream("/database/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    @Test
    fun readsALineOfEachOlderLayout() {
        val ak = Auftraege(resource("ak-layouts.csv")).apply { read() }
        // A6: a version 1 line whose third column is longer than 7 characters takes the V3 layout
        assertEquals(listOf("A1", "A2", "A3", "A4", "A5", "A6"), ak.records.map { it.auftragNr })
        assertEquals(listOf(1, 2, 3, 4, 5, 6), ak.records.map { it.dateiZeile })
        // BigDecimal is compared with compareTo because equals would also compare scale, so 120.5
        // and 120.50 would differ.
        assertTrue(ak.records.all { it.state.isKomplettErfasst && it.tourNr == "4711" && it.kilogramm.compareTo("120.5".toBigDecimal()) == 0 })
        assertEquals(listOf("", "P-2", "", "P-4", "P-5", ""), ak.records.map { it.ptvTourId })
        assertEquals("2", ak.records[4].entladestellenLadefolge)

        val ps = Teile(resource("ps-layouts.csv")).apply { read() }
        assertEquals(listOf(1, 3, 4, 5), ps.records.map { it.stueckNr })
        assertTrue(ps.records.all { it.auftragNr == "A1" && it.statusScann == Teile.StatusScanns.Gescannt })
        assertEquals(listOf(false, false, true, true), ps.records.map { it.state.isKomplettErfasst })
        assertEquals(2, ps.records[3].colliPaketAnzahl)

        val ablade = Entladestellen(resource("ablade-layouts.csv")).apply { read() }
        assertEquals(listOf(2, 2, 1, 2, 2), ablade.records.map { it.auftraege })
        assertEquals(listOf(true, false, false, false, false), ablade.records.map { it.contentState.isGesendet })
        assertEquals(listOf("SGN_c.bmp", "SGN_c.bmp", "SGN.bmp", "SGN_c.bmp", "SGN_c.bmp"), ablade.records.map { it.sgnFilenameColorized })
        assertEquals(listOf(15, 15, -1, 15, 15), ablade.records.map { it.standzeitMinuten })

        val tour = Touren(resource("tour-layouts.csv")).apply { read() }
        assertEquals(listOf("4701", "4702", "4712", "4703"), tour.records.map { it.tourNr })
        assertEquals(listOf("", "P-2", "", "P-3"), tour.records.map { it.ptvTourId })
        assertEquals(Touren.Status.GestartetOffen, tour.records[3].status)

        // import files: the layout follows from the column count; an empty TourNr reads as "0"
        val importAK = ImportAK(resource("import-layouts.csv")).apply { read() }
        assertEquals(listOf("0", "4711", "4711"), importAK.records.map { it.tourNr })
        assertEquals(listOf(0, 3, 3), importAK.records.map { it.ladefolge })
        assertEquals(listOf("", "", "P-5"), importAK.records.map { it.ptvTourId })
        val importPS = ImportPS(resource("import-PS-layouts.csv")).apply { read() }
        assertEquals("001", importPS.records.single().sortierung)
    }

    @Test
    fun malformedLineGivesItsLineError() {
        val file = File(tmp.root, "ak.csv")
        val lines = resource("ak-layouts.csv").readLines()
        val ofFile = Strings.get(R.string.csv_lineInfo_messageOfFile_withFile, "ak.csv")
        fun readError(line: String): String? {
            file.writeText(lines[0] + "\r\n" + line + "\r\n")
            // assertThrows fails the test if read does not throw IllegalArgumentException, and
            // otherwise returns that exception's message for comparison.
            return assertThrows(IllegalArgumentException::class.java) { Auftraege(file).read() }.message
        }
        // lines[5] is the fifth data line after the header. Cutting its last field leaves 43 of
        // the 44 fields the message reports as expected.
        val short = lines[5].substringBeforeLast(';')
        assertEquals(Strings.get(R.string.csv_invalidRecordFieldCount, ofFile, 2, 43, 44, short), readError(short))
        // Only the first ";4711;5;" is replaced, which turns the DateiZeile field into text. The
        // message quotes the number parser's own text for "five".
        val notANumber = lines[5].replaceFirst(";4711;5;", ";4711;five;")
        assertEquals(
            Strings.get(R.string.csv_fieldFromLineError, ofFile, 2, "DateiZeile", notANumber, "For input string: \"five\""),
            readError(notANumber))
        val unknownVersion = "9" + lines[5].substring(1)
        assertEquals(Strings.get(R.string.csv_invalidVersion, ofFile, "9", 2, unknownVersion), readError(unknownVersion))
    }
}
