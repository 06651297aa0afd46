/*
 * Keeps the parts of a tour as an in-memory list of Record objects that is loaded from and saved
 * to a CSV file. It offers lookups for parent and child parts linked by barcode, counts per order
 * and per tour, and ordering by order position. The init block hands the file, a LineConverter, an
 * empty list and a header-first-line setting to the CsvTable base, which reads and writes through
 * that converter. LineConverter reads a line by its leading table version, picking the V1, V4 or
 * V5 field list and checking the column count against it. It always writes the header and lines
 * with the V5 list, so an older file is stored as version 5 on its next write. Edit flags on each
 * Record are reached through the TableEdited adapter, whose write call goes back to this table's
 * own write.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.typeconverters.BooleanConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.common.typeconverters.UuidConverter
import com.garrolor.furnitourrauch.data.database.common.Find
import com.garrolor.furnitourrauch.data.database.records.RecordEditedInterface
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import com.garrolor.furnitourrauch.data.database.states.PartState
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus
import org.threeten.bp.Instant
import java.io.File
import java.util.UUID

/**
 * Implements TableEdited.Interface only through the edited property below, and the record list
 * that property exposes is this table's own records list.
 */
class Teile(file: File) : CsvTable<Teile.Record>(), TableEdited.Interface {

    /**
     * Kotlin runs init blocks and property initializers in source order, so these base-class
     * settings are in place before find and edited are built below.
     */
    init {
        this.file = file
        this.converter = LineConverter()
        // A mutable list is needed because sort reorders it in place with sortWith.
        this.records = mutableListOf()
        // The first line of the file is treated as a header, which matches LineConverter.toHeader
        // writing one.
        this.firstLine = CsvFile.FirstLine.IsHeader
    }

    /**
     * The supplier lambda reads records on every search instead of capturing the list once, so a
     * search still sees the current list after the base class replaces it; a match is exact UUID
     * equality on Record.id.
     */
    val find: Find<Record, UUID> = Find(
        LangText.byRes(R.string.find_package),
        { records },
        { record, id -> record.id == id },
        FindIdString
    )

    /**
     * Lets TableEdited see the records as RecordEditedInterface items and save them; the qualified
     * this@Teile is required because inside the anonymous object a plain write() would call this
     * override itself recursively.
     */
    override val edited: TableEdited = TableEdited(object : TableEdited.TableInterface {
        override val records: List<RecordEditedInterface>
            get() = this@Teile.records

        override fun write() {
            this@Teile.write()
        }
    })

    /**
     * indexOfFirst yields -1 for a part whose order is missing from ak, so such parts sort ahead
     * of all matched ones. sortierung is a String, so ties are broken lexicographically, e.g. "10"
     * sorts before "9". Each comparison scans ak.records twice, so the cost grows with the number
     * of orders.
     */
    fun sort(ak: Auftraege) {
        // Orders the parts by the position of their order in ak, then by their sort key
        val sortFunction: (Record, Record) -> Int = { o1, o2 ->
            val idx1 = ak.records.indexOfFirst { o1.belongsTo(it) }
            val idx2 = ak.records.indexOfFirst { o2.belongsTo(it) }
            if (idx1 != idx2) idx1.compareTo(idx2) else o1.sortierung.compareTo(o2.sortierung)
        }
        // sortWith on a MutableList is stable, so parts with equal order index and equal
        // sortierung keep their previous relative order.
        records.sortWith(Comparator(sortFunction))
    }

    /**
     * Counts every record, across all tours, that names nveBarcode as its parent barcode,
     * including a record that names its own barcode, since there is no tour or id filter as in
     * getAllKinder. The isNotEmpty check makes an empty argument return 0 instead of counting
     * every part without a parent.
     */
    fun countKinder(nveBarcode: String): Int {
        var counter = 0
        for (it in records)
            if (it.vaterNveBarcode.isNotEmpty() && it.vaterNveBarcode == nveBarcode)
                counter++
        return counter
    }

    /**
     * Counts the parts of one order whose status is non-zero, the same condition that makes
     * partState return PartState.Bad; e.g. parts of the order with status 0, 2 and 5 give 2.
     */
    fun countKritTeile(akID: UUID): Int {
        var counter = 0
        for (it in records)
            if ((it.akID == akID) && (it.status != 0))
                counter++
        return counter
    }

    /**
     * True when at least one other record of the same tour names nveBarcode as its parent; the id
     * comparison keeps a record from counting as its own child. An empty barcode returns false at
     * once, since vaterNveBarcode defaults to an empty string and would otherwise match every part
     * without a parent.
     */
    fun isVater(id: UUID, dateiTourNr: String, nveBarcode: String): Boolean {
        if (nveBarcode.isEmpty()) return false
        for (it in records) {
            if (it.id != id && it.dateiTourNr == dateiTourNr && it.vaterNveBarcode == nveBarcode) return true
        }
        return false
    }

    /**
     * A null record yields an empty list, so callers can pass a lookup result such as
     * getItemByVater directly.
     */
    fun getAllKinder(record: Record?): List<Record> {
        record ?: return emptyList()
        return getAllKinder(record.id, record.dateiTourNr, record.nveBarcode)
    }

    /**
     * Collects, in list order, every other record of the same tour whose parent barcode equals
     * nveBarcode, with the same conditions as isVater; the result is a new list, so changing it
     * leaves records untouched.
     */
    fun getAllKinder(id: UUID, dateiTourNr: String, nveBarcode: String): List<Record> {
        val result = mutableListOf<Record>()
        if (nveBarcode.isEmpty()) return result
        for (it in records) {
            if (it.vaterNveBarcode == nveBarcode && it.dateiTourNr == dateiTourNr && it.id != id) {
                result += it
            }
        }
        return result
    }

    /**
     * Returns the index of the first record whose own nveBarcode equals the argument, or -1 when
     * the argument is null, empty or unmatched. The tour is not checked, so a barcode present in
     * two tours resolves to whichever comes first in the current list order.
     */
    fun getIdxByVater(nveBarcode: String?): Int {
        nveBarcode ?: return -1
        if (nveBarcode.isEmpty()) return -1
        for (idx in records.indices) {
            if (nveBarcode == records[idx].nveBarcode)
                return idx
        }
        return -1
    }

    /**
     * Turns the -1 from getIdxByVater into null; the index is used at once, so it refers to the
     * list as it stands during this call.
     */
    fun getItemByVater(nveBarcode: String?): Record? {
        val idx = getIdxByVater(nveBarcode)
        if (idx < 0) return null
        return records[idx]
    }

    /**
     * Compares dateiTourNr as a string, so "07" and "7" count as different tours.
     */
    fun countTour(tourNr: String): Int {
        var c = 0
        for (item in records) {
            if (item.dateiTourNr == tourNr) c += 1
        }
        return c
    }

    /**
     * Groups the field definitions per table version. Each RecordFieldConverter pairs a column
     * name with a getter used for writing, a setter used for reading, a further argument and a
     * type converter. Each version's fields list is what LineConverter hands to FieldsConverter.
     */
    class Fields {
        class V1 {
            companion object {
                /**
                 * Value written for the Tabellenversion field by this layout; LineConverter also
                 * reads lines whose leading value is "3" with this layout.
                 */
                const val VERSION = 1

                /**
                 * The getter ignores the record and always returns VERSION, while the setter keeps
                 * the value read from the line, so record.tabellenversion reflects the file a
                 * record came from.
                 */
                val tabellenversion =
                    RecordFieldConverter(
                        "Tabellenversion",
                        { _: Record -> VERSION },
                        { record, value -> record.tabellenversion = value },
                        TeileV1TabellenversionIndex,
                        IntConverter.o
                    )

                /**
                 * Tour number kept as text; countTour, isVater and getAllKinder compare it by
                 * exact string equality.
                 */
                val dateiTourNr =
                    RecordFieldConverter(
                        "DateiTourNr",
                        Record::dateiTourNr,
                        { record, value -> record.dateiTourNr = value },
                        TeileV1DateiTourNrIndexOf,
                        StringConverter.o
                    )

                // Record has no counterpart for this column
                val abgearbeitet =
                    RecordFieldConverter("Abgearbeitet",
                        { _: Record -> false },
                        { _: Record, _: Boolean -> },
                        AbgearbeitetIndex,
                        BooleanConverter.o
                    )

                /**
                 * The parsed value replaces the UUID a new Record gets at construction, so a read
                 * record keeps its stored identity for find and for the own-id exclusion in
                 * isVater and getAllKinder.
                 */
                val id =
                    RecordFieldConverter(
                        "ID",
                        Record::id,
                        { record, value -> record.id = value },
                        TeileV1IdIndexOf,
                        UuidConverter.o
                    )

                /**
                 * Links the part to its order; belongsTo, sort and countKritTeile match it against
                 * the order's id.
                 */
                val akID =
                    RecordFieldConverter(
                        "AkID",
                        Record::akID,
                        { record, value -> record.akID = value },
                        AkIDIndex,
                        UuidConverter.o
                    )

                val dateiZeile =
                    RecordFieldConverter("DateiZeile",
                        Record::dateiZeile,
                        { record, value -> record.dateiZeile = value },
                        DateiZeileIndexOf,
                        IntConverter.o
                    )

                val nveBarcode =
                    RecordFieldConverter("NVE Barcode",
                        Record::nveBarcode,
                        { record, value -> record.nveBarcode = value },
                        NveBarcodeIndex,
                        StringConverter.o
                    )

                val auftragNr =
                    RecordFieldConverter(
                        "AuftragNr",
                        Record::auftragNr,
                        { record, value -> record.auftragNr = value },
                        TeileV1AuftragNrIndex,
                        StringConverter.o
                    )

                val auftragPos =
                    RecordFieldConverter("AuftragPos",
                        Record::auftragPos,
                        { record, value -> record.auftragPos = value },
                        AuftragPosIndexOf,
                        IntConverter.o
                    )

                val stueckNr =
                    RecordFieldConverter("StueckNr",
                        Record::stueckNr,
                        { record, value -> record.stueckNr = value },
                        StueckNrIndex,
                        IntConverter.o
                    )

                val artikelKurzbez =
                    RecordFieldConverter(
                        "ArtikelKurzbez",
                        Record::artikelKurzbez,
                        { record, value -> record.artikelKurzbez = value },
                        ArtikelKurzbezIndex,
                        StringConverter.o
                    )

                val anschlag =
                    RecordFieldConverter(
                        "Anschlag",
                        Record::anschlag,
                        { record, value -> record.anschlag = value },
                        AnschlagIndex,
                        StringConverter.o
                    )

                val artikelBez1 =
                    RecordFieldConverter(
                        "ArtikelBez1",
                        Record::artikelBez1,
                        { record, value -> record.artikelBez1 = value },
                        ArtikelBez1Index,
                        StringConverter.o
                    )

                val artikelBez2 =
                    RecordFieldConverter(
                        "ArtikelBez2",
                        Record::artikelBez2,
                        { record, value -> record.artikelBez2 = value },
                        ArtikelBez2Index,
                        StringConverter.o
                    )

                val flsStatus =
                    RecordFieldConverter("FLSStatus",
                        Record::flsStatus,
                        { record, value -> record.flsStatus = value },
                        FlsStatusIndexOf,
                        IntConverter.o
                    )

                /**
                 * A non-empty value read here makes statusIsEditable false, so resetStatus will
                 * leave status and statusText unchanged.
                 */
                val verladeAusfallGrund =
                    RecordFieldConverter("VerladeAusfallGrund",
                        Record::verladeAusfallGrund,
                        { record, value -> record.verladeAusfallGrund = value },
                        VerladeAusfallGrundIndex,
                        StringConverter.o
                    )

                /**
                 * An empty value is never taken as a parent link by countKinder, isVater or
                 * getAllKinder.
                 */
                val vaterNveBarcode =
                    RecordFieldConverter("Vater NveBarcode",
                        Record::vaterNveBarcode,
                        { record, value -> record.vaterNveBarcode = value },
                        VaterNveBarcodeIndex,
                        StringConverter.o
                    )

                val kinder =
                    RecordFieldConverter("Kinder",
                        Record::kinder,
                        { record, value -> record.kinder = value },
                        KinderIndexOf,
                        IntConverter.o
                    )

                /**
                 * Any non-zero value marks the part as PartState.Bad and is what countKritTeile
                 * counts; resetStatus returns it to 0.
                 */
                val status =
                    RecordFieldConverter("Status",
                        Record::status,
                        { record, value -> record.status = value },
                        TeileV1StatusIndex,
                        IntConverter.o
                    )

                val statusText =
                    RecordFieldConverter("StatusText",
                        Record::statusText,
                        { record, value -> record.statusText = value },
                        TeileV1StatusTextIndex,
                        StringConverter.o
                    )

                /**
                 * Stored as the enum ordinal through StatusScannsConverter, e.g. ManuellEntladen
                 * is written as 2.
                 */
                val statusScann =
                    RecordFieldConverter("StatusScann",
                        Record::statusScann,
                        { record, value -> record.statusScann = value },
                        StatusScannIndex,
                        StatusScannsConverter.o
                    )

                /**
                 * Converted by CommonInstantFormats.dd_mm_yyyy_hh_nn_ss in both directions; a
                 * record that was never given a time still holds Instant.MIN when written.
                 */
                val ausgewaehltAm =
                    RecordFieldConverter("AusgewaehltAm",
                        Record::ausgewaehltAm,
                        { record, value -> record.ausgewaehltAm = value },
                        TeileV1AusgewaehltAmIndexOf,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                    )

                val masze =
                    RecordFieldConverter(
                        "Masze",
                        Record::masze,
                        { record, value -> record.masze = value },
                        MaszeIndexOf,
                        StringConverter.o
                    )

                /**
                 * Kept as text, which is why sort compares it lexicographically.
                 */
                val sortierung =
                    RecordFieldConverter(
                        "Sortierung",
                        Record::sortierung,
                        { record, value -> record.sortierung = value },
                        SortierungIndex,
                        StringConverter.o
                    )


                /**
                 * Twenty-four entries, checked by LineConverter.fromLine against the number of
                 * split values for version 1 and 3 lines. It has abgearbeitet where V4 has state,
                 * so reading an old line leaves state at its default
                 * VerarbeitungsStatus.Variable(0).
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion,
                    id,
                    akID,
                    dateiZeile,
                    dateiTourNr,
                    nveBarcode,
                    abgearbeitet,
                    auftragNr,
                    auftragPos,
                    stueckNr,
                    artikelKurzbez,
                    anschlag,
                    artikelBez1,
                    artikelBez2,
                    flsStatus,
                    verladeAusfallGrund,
                    vaterNveBarcode,
                    sortierung,
                    masze,
                    kinder,
                    status,
                    statusText,
                    statusScann,
                    ausgewaehltAm
                )
            }
        }

        /**
         * Holds only the version number and has no field list of its own; fromLine reads version-3
         * lines with Fields.V1.fields.
         */
        class V3 {
            class CE

            companion object {
                const val VERSION = 3
            }
        }

        /**
         * Has the same twenty-four fields as V1, except that state, converted through
         * VerarbeitungsStatus.Variable.converter, takes the place of the ignored abgearbeitet
         * field.
         */
        class V4 {
            companion object {
                const val VERSION = 4

                /**
                 * Always writes 4, whatever the record's own tabellenversion holds.
                 */
                val tabellenversion =
                    RecordFieldConverter(
                        "Tabellenversion",
                        { _: Record -> VERSION },
                        { record, value -> record.tabellenversion = value },
                        TeileV4TabellenversionIndex,
                        IntConverter.o
                    )

                val dateiTourNr =
                    RecordFieldConverter(
                        "DateiTourNr",
                        Record::dateiTourNr,
                        { record, value -> record.dateiTourNr = value },
                        TeileV4DateiTourNrIndex,
                        StringConverter.o
                    )

                /**
                 * Feeds the isNichtErforderlich and isOffen checks in partState, so the value read
                 * here decides whether the scan status is consulted at all.
                 */
                val state =
                    RecordFieldConverter(
                        "VerarbeitungsStatus",
                        Record::state,
                        { record, value -> record.state = value },
                        TeileV4StateIndex,
                        VerarbeitungsStatus.Variable.converter
                    )

                val id =
                    RecordFieldConverter(
                        "ID",
                        Record::id,
                        { record, value -> record.id = value },
                        TeileV4IdIndex,
                        UuidConverter.o
                    )

                val akID =
                    RecordFieldConverter(
                        "AkID",
                        Record::akID,
                        { record, value -> record.akID = value },
                        TeileV4AkIdIndex,
                        UuidConverter.o
                    )

                val dateiZeile =
                    RecordFieldConverter("DateiZeile",
                        Record::dateiZeile,
                        { record, value -> record.dateiZeile = value },
                        TeileV4DateiZeileIndex,
                        IntConverter.o
                    )

                val nveBarcode =
                    RecordFieldConverter("NVE Barcode",
                        Record::nveBarcode,
                        { record, value -> record.nveBarcode = value },
                        TeileV4NveBarcodeIndex,
                        StringConverter.o
                    )

                val auftragNr =
                    RecordFieldConverter(
                        "AuftragNr",
                        Record::auftragNr,
                        { record, value -> record.auftragNr = value },
                        TeileV4AuftragNrIndex,
                        StringConverter.o
                    )

                val auftragPos =
                    RecordFieldConverter("AuftragPos",
                        Record::auftragPos,
                        { record, value -> record.auftragPos = value },
                        AuftragPosIndex,
                        IntConverter.o
                    )

                val stueckNr =
                    RecordFieldConverter("StueckNr",
                        Record::stueckNr,
                        { record, value -> record.stueckNr = value },
                        TeileV4StueckNrIndex,
                        IntConverter.o
                    )

                val artikelKurzbez =
                    RecordFieldConverter(
                        "ArtikelKurzbez",
                        Record::artikelKurzbez,
                        { record, value -> record.artikelKurzbez = value },
                        TeileV4ArtikelKurzbezIndex,
                        StringConverter.o
                    )

                val anschlag =
                    RecordFieldConverter(
                        "Anschlag",
                        Record::anschlag,
                        { record, value -> record.anschlag = value },
                        TeileV4AnschlagIndex,
                        StringConverter.o
                    )

                val artikelBez1 =
                    RecordFieldConverter(
                        "ArtikelBez1",
                        Record::artikelBez1,
                        { record, value -> record.artikelBez1 = value },
                        TeileV4ArtikelBez1Index,
                        StringConverter.o
                    )

                val artikelBez2 =
                    RecordFieldConverter(
                        "ArtikelBez2",
                        Record::artikelBez2,
                        { record, value -> record.artikelBez2 = value },
                        TeileV4ArtikelBez2Index,
                        StringConverter.o
                    )

                val flsStatus =
                    RecordFieldConverter("FLSStatus",
                        Record::flsStatus,
                        { record, value -> record.flsStatus = value },
                        FlsStatusIndex,
                        IntConverter.o
                    )

                val verladeAusfallGrund =
                    RecordFieldConverter("VerladeAusfallGrund",
                        Record::verladeAusfallGrund,
                        { record, value -> record.verladeAusfallGrund = value },
                        TeileV4VerladeAusfallGrundIndex,
                        StringConverter.o
                    )

                val vaterNveBarcode =
                    RecordFieldConverter("Vater NveBarcode",
                        Record::vaterNveBarcode,
                        { record, value -> record.vaterNveBarcode = value },
                        TeileV4VaterNveBarcodeIndex,
                        StringConverter.o
                    )

                val kinder =
                    RecordFieldConverter("Kinder",
                        Record::kinder,
                        { record, value -> record.kinder = value },
                        KinderIndex,
                        IntConverter.o
                    )

                val status =
                    RecordFieldConverter("Status",
                        Record::status,
                        { record, value -> record.status = value },
                        TeileV4StatusIndex,
                        IntConverter.o
                    )

                val statusText =
                    RecordFieldConverter("StatusText",
                        Record::statusText,
                        { record, value -> record.statusText = value },
                        TeileV4StatusTextIndex,
                        StringConverter.o
                    )

                val statusScann =
                    RecordFieldConverter("StatusScann",
                        Record::statusScann,
                        { record, value -> record.statusScann = value },
                        TeileV4StatusScannIndex,
                        StatusScannsConverter.o
                    )

                val ausgewaehltAm =
                    RecordFieldConverter("AusgewaehltAm",
                        Record::ausgewaehltAm,
                        { record, value -> record.ausgewaehltAm = value },
                        TeileV4AusgewaehltAmIndex,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                    )

                val masze =
                    RecordFieldConverter(
                        "Masze",
                        Record::masze,
                        { record, value -> record.masze = value },
                        MaszeIndex,
                        StringConverter.o
                    )

                val sortierung =
                    RecordFieldConverter(
                        "Sortierung",
                        Record::sortierung,
                        { record, value -> record.sortierung = value },
                        TeileV4SortierungIndex,
                        StringConverter.o
                    )


                /**
                 * Same order and length as the V1 list, with state in the slot V1 uses for
                 * abgearbeitet, so a version-4 line must split into exactly twenty-four values.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion,
                    id,
                    akID,
                    dateiZeile,
                    dateiTourNr,
                    nveBarcode,
                    state,
                    auftragNr,
                    auftragPos,
                    stueckNr,
                    artikelKurzbez,
                    anschlag,
                    artikelBez1,
                    artikelBez2,
                    flsStatus,
                    verladeAusfallGrund,
                    vaterNveBarcode,
                    sortierung,
                    masze,
                    kinder,
                    status,
                    statusText,
                    statusScann,
                    ausgewaehltAm
                )
            }
        }

        /**
         * Extends the V4 layout with eleven fields, from haengerMaschinenwagen to
         * colliPaketAnzahl. It is the only layout LineConverter writes, so every saved line
         * carries these columns.
         */
        class V5 {
            companion object {
                const val VERSION = 5

                /**
                 * Writing always stamps 5, so a file loaded as version 1, 3 or 4 comes back as
                 * version 5 after its next write.
                 */
                val tabellenversion = RecordFieldConverter(
                    "Tabellenversion",
                    { _: Record -> VERSION },
                    { record, value -> record.tabellenversion = value },
                    TeileV5TabellenversionIndex,
                    IntConverter.o
                )
                val dateiTourNr = RecordFieldConverter(
                    "DateiTourNr", Record::dateiTourNr, { record, value -> record.dateiTourNr = value }, TeileFieldsV5CompanionDateiTourNr3,
                    StringConverter.o
                )
                val state = RecordFieldConverter(
                    "VerarbeitungsStatus", Record::state, { record, value -> record.state = value }, TeileV5StateIndex,
                    VerarbeitungsStatus.Variable.converter
                )
                val id = RecordFieldConverter(
                    "ID", Record::id, { record, value -> record.id = value }, TeileFieldsV5CompanionId3,
                    UuidConverter.o
                )
                val akID = RecordFieldConverter(
                    "AkID", Record::akID, { record, value -> record.akID = value }, TeileV5AkIdIndex,
                    UuidConverter.o
                )
                val dateiZeile = RecordFieldConverter(
                    "DateiZeile", Record::dateiZeile, { record, value -> record.dateiZeile = value }, TeileFieldsV5CompanionDateiZeile3,
                    IntConverter.o
                )
                val nveBarcode = RecordFieldConverter(
                    "NVE Barcode", Record::nveBarcode, { record, value -> record.nveBarcode = value }, TeileV5NveBarcodeIndex,
                    StringConverter.o
                )
                val auftragNr = RecordFieldConverter(
                    "AuftragNr", Record::auftragNr, { record, value -> record.auftragNr = value }, TeileV5AuftragNrIndex,
                    StringConverter.o
                )
                val auftragPos = RecordFieldConverter(
                    "AuftragPos", Record::auftragPos, { record, value -> record.auftragPos = value }, TeileV5AuftragPosIndex,
                    IntConverter.o
                )
                val stueckNr = RecordFieldConverter(
                    "StueckNr", Record::stueckNr, { record, value -> record.stueckNr = value }, TeileV5StueckNrIndex,
                    IntConverter.o
                )
                val artikelKurzbez = RecordFieldConverter(
                    "ArtikelKurzbez", Record::artikelKurzbez, { record, value -> record.artikelKurzbez = value }, TeileV5ArtikelKurzbezIndex,
                    StringConverter.o
                )
                val anschlag = RecordFieldConverter(
                    "Anschlag", Record::anschlag, { record, value -> record.anschlag = value }, TeileV5AnschlagIndex,
                    StringConverter.o
                )
                val artikelBez1 = RecordFieldConverter(
                    "ArtikelBez1", Record::artikelBez1, { record, value -> record.artikelBez1 = value }, TeileV5ArtikelBez1Index,
                    StringConverter.o
                )
                val artikelBez2 = RecordFieldConverter(
                    "ArtikelBez2", Record::artikelBez2, { record, value -> record.artikelBez2 = value }, TeileV5ArtikelBez2Index,
                    StringConverter.o
                )
                val flsStatus = RecordFieldConverter(
                    "FLSStatus", Record::flsStatus, { record, value -> record.flsStatus = value }, TeileFieldsV5CompanionFlsStatus3,
                    IntConverter.o
                )
                val verladeAusfallGrund = RecordFieldConverter(
                    "VerladeAusfallGrund", Record::verladeAusfallGrund, { record, value -> record.verladeAusfallGrund = value }, TeileV5VerladeAusfallGrundIndex,
                    StringConverter.o
                )
                val vaterNveBarcode = RecordFieldConverter(
                    "Vater NveBarcode", Record::vaterNveBarcode, { record, value -> record.vaterNveBarcode = value }, TeileV5VaterNveBarcodeIndex,
                    StringConverter.o
                )
                val kinder = RecordFieldConverter(
                    "Kinder", Record::kinder, { record, value -> record.kinder = value }, TeileV5KinderIndex,
                    IntConverter.o
                )
                val status = RecordFieldConverter(
                    "Status", Record::status, { record, value -> record.status = value }, TeileV5StatusIndex,
                    IntConverter.o
                )
                val statusText = RecordFieldConverter(
                    "StatusText", Record::statusText, { record, value -> record.statusText = value }, TeileV5StatusTextIndex,
                    StringConverter.o
                )
                val statusScann = RecordFieldConverter(
                    "StatusScann", Record::statusScann, { record, value -> record.statusScann = value }, TeileV5StatusScannIndex,
                    StatusScannsConverter.o
                )
                val ausgewaehltAm = RecordFieldConverter(
                    "AusgewaehltAm", Record::ausgewaehltAm, { record, value -> record.ausgewaehltAm = value }, TeileV5AusgewaehltAmIndex,
                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                val masze = RecordFieldConverter(
                    "Masze", Record::masze, { record, value -> record.masze = value }, TeileV5MaszeIndex,
                    StringConverter.o
                )
                val sortierung = RecordFieldConverter(
                    "Sortierung", Record::sortierung, { record, value -> record.sortierung = value }, TeileV5SortierungIndex,
                    StringConverter.o
                )
                /**
                 * This field and the ten after it exist only in V5 lines; records read from older
                 * versions keep the empty-string or zero defaults from Record.
                 */
                val haengerMaschinenwagen = RecordFieldConverter(
                    "HaengerMaschinenwagen", Record::haengerMaschinenwagen, { record, value -> record.haengerMaschinenwagen = value }, TeileFieldsV5CompanionHaengerMaschinenwagen3,
                    StringConverter.o
                )
                val ladefolge = RecordFieldConverter(
                    "Ladefolge", Record::ladefolge, { record, value -> record.ladefolge = value }, TeileV5LadefolgeIndex,
                    StringConverter.o
                )
                val anzColliAbladestelle = RecordFieldConverter(
                    "AnzColliAbladestelle", Record::anzColliAbladestelle, { record, value -> record.anzColliAbladestelle = value }, TeileV5AnzColliAbladestelleIndex,
                    StringConverter.o
                )
                val buchstabenkuerzel = RecordFieldConverter(
                    "Buchstabenkuerzel", Record::buchstabenkuerzel, { record, value -> record.buchstabenkuerzel = value }, TeileV5BuchstabenkuerzelIndex,
                    StringConverter.o
                )
                val ab = RecordFieldConverter(
                    "Ab", Record::ab, { record, value -> record.ab = value }, TeileV5AbIndex,
                    StringConverter.o
                )
                val laufendeNummerLadeliste = RecordFieldConverter(
                    "LaufendeNummerLadeliste", Record::laufendeNummerLadeliste, { record, value -> record.laufendeNummerLadeliste = value }, LaufendeNummerLadelisteIndex,
                    StringConverter.o
                )
                val artikelnummer = RecordFieldConverter(
                    "Artikelnummer", Record::artikelnummer, { record, value -> record.artikelnummer = value }, ArtikelnummerIndex,
                    StringConverter.o
                )
                val bezeichnung = RecordFieldConverter(
                    "Bezeichnung", Record::bezeichnung, { record, value -> record.bezeichnung = value }, BezeichnungIndex,
                    StringConverter.o
                )
                val colliNummerierungZurLfdNrLadeliste = RecordFieldConverter(
                    "ColliNummerierungZurLfdNrLadeliste", Record::colliNummerierungZurLfdNrLadeliste, { record, value -> record.colliNummerierungZurLfdNrLadeliste = value }, TeileFieldsV5CompanionColliNummerierungZurLfdNrLadeliste3,
                    StringConverter.o
                )
                /**
                 * This field and colliPaketAnzahl are the only V5 additions parsed as integers;
                 * the other nine new fields stay as text.
                 */
                val colliPaketPosition = RecordFieldConverter(
                    "ColliPaketPosition", Record::colliPaketPosition, { record, value -> record.colliPaketPosition = value }, TeileFieldsV5CompanionColliPaketPosition3,
                    IntConverter.o
                )
                val colliPaketAnzahl = RecordFieldConverter(
                    "ColliPaketAnzahl", Record::colliPaketAnzahl, { record, value -> record.colliPaketAnzahl = value }, TeileFieldsV5CompanionColliPaketAnzahl3,
                    IntConverter.o
                )
                /**
                 * Thirty-five entries; this list alone defines the header and every written line,
                 * and a version-5 line that splits into any other count is rejected.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion,
                    id,
                    akID,
                    dateiZeile,
                    dateiTourNr,
                    nveBarcode,
                    state,
                    auftragNr,
                    auftragPos,
                    stueckNr,
                    artikelKurzbez,
                    anschlag,
                    artikelBez1,
                    artikelBez2,
                    flsStatus,
                    verladeAusfallGrund,
                    vaterNveBarcode,
                    sortierung,
                    masze,
                    kinder,
                    status,
                    statusText,
                    statusScann,
                    ausgewaehltAm,
                    haengerMaschinenwagen,
                    ladefolge,
                    anzColliAbladestelle,
                    buchstabenkuerzel,
                    ab,
                    laufendeNummerLadeliste,
                    artikelnummer,
                    bezeichnung,
                    colliNummerierungZurLfdNrLadeliste,
                    colliPaketPosition,
                    colliPaketAnzahl
                )
            }
        }
    }

    /**
     * One part row; every field is mutable so the field converters' setters can fill a fresh
     * instance created in LineConverter.fromLine, which starts from these defaults.
     */
    class Record : RecordEditedInterface {
        /**
         * Holds the version a record was read with, or 4 for one built in code; writing ignores it
         * because each layout's converter writes its own constant.
         */
        var tabellenversion = Fields.V4.VERSION
        /**
         * Both ids get a value from UUIDTools.create at construction, and the id and akID setters
         * overwrite them when a line is parsed.
         */
        var id = UUIDTools.create()
        var akID = UUIDTools.create()

        /**
         * Defaults to the text "0", not an empty string, so a new record is counted by
         * countTour("0").
         */
        var dateiTourNr: String = "0"

        var dateiZeile = 0
        var nveBarcode = ""
        var auftragNr = ""
        var auftragPos = 0
        var stueckNr = 0
        var state = VerarbeitungsStatus.Variable(0)
        var artikelKurzbez = ""
        var anschlag = ""
        var artikelBez1 = ""
        var artikelBez2 = ""
        var flsStatus = 0
        var verladeAusfallGrund = ""
        var vaterNveBarcode = ""
        var kinder = 0
        var status = 0
        var statusText = ""
        /**
         * None is the only scan value for which partState throws, so a new record with status 0
         * whose state is neither isOffen nor isNichtErforderlich has no part state until a scan
         * value is set.
         */
        var statusScann = StatusScanns.None
        /**
         * Instant.MIN stands for no selection time and is still passed to the date format on
         * write.
         */
        var ausgewaehltAm = Instant.MIN
        var masze = ""
        var sortierung = ""
        var haengerMaschinenwagen = ""
        var ladefolge = ""
        var anzColliAbladestelle = ""
        var buchstabenkuerzel = ""
        var ab = ""
        var laufendeNummerLadeliste = ""
        var artikelnummer = ""
        var bezeichnung = ""
        var colliNummerierungZurLfdNrLadeliste = ""
        var colliPaketPosition = 0
        var colliPaketAnzahl = 0


        /**
         * Builds an order-and-position label, e.g. auftragNr "4711" and auftragPos 3 give
         * "4711-3"; stueckNr is left out, so pieces of the same position share a label.
         */
        fun idForLog() = "$auftragNr-$auftragPos"

        /**
         * The private setter forces changes through setEdited, the method RecordEditedInterface
         * offers for setting the flag.
         */
        override var isEdited = false
            private set
        override fun setEdited(value: Boolean) { isEdited = value }

        /**
         * Matches only by order id; auftragNr is not compared.
         */
        fun belongsTo(akRecord: Auftraege.Record) = (akID == akRecord.id)

        /**
         * The checks run in a fixed priority: a non-zero status wins over any processing state,
         * then state.isNichtErforderlich, then state.isOffen, and only then the scan status. For
         * example, status 3 with statusScann None gives Bad rather than throwing.
         */
        val partState
            get() = when {
                status != 0 -> PartState.Bad

                state.isNichtErforderlich -> PartState.NotCollectable

                state.isOffen -> PartState.Open

                else -> when (statusScann) {
                    // Reaching this branch with None means the state is neither isOffen nor
                    // isNichtErforderlich while no scan was recorded, which is reported as a
                    // localized IllegalArgumentException instead of a state.
                    StatusScanns.None -> throw IllegalArgumentException(LangText.byRes(R.string.common_error_contradictory_part_state).text)
                    StatusScanns.Gescannt -> PartState.GoodScanned
                    StatusScanns.ManuellEntladen -> PartState.GoodManual
                    // The NurVater variants give the same results as their plain counterparts, so
                    // PartState tells a scan from a manual unload but not whether only the parent
                    // was handled.
                    StatusScanns.NurVaterGescannt -> PartState.GoodScanned
                    StatusScanns.NurVaterManuellEntladen -> PartState.GoodManual
                }
            }

        /**
         * A non-empty verladeAusfallGrund locks the status, and resetStatus honours this.
         */
        val statusIsEditable
            get() = verladeAusfallGrund.isEmpty()

        val statusIsReadonly
            get() = !statusIsEditable

        /**
         * Does nothing when a verladeAusfallGrund is set, so status and statusText stay as loaded;
         * otherwise it clears both together. It does not mark the record as edited.
         */
        fun resetStatus() {
            if (statusIsEditable) {
                status = 0
                statusText = ""
            }
        }
    }

    /**
     * Persisted by ordinal through StatusScannsConverter, so the constants must keep this order;
     * inserting or reordering one would change the meaning of values already stored in files.
     */
    enum class StatusScanns {
        None, Gescannt, ManuellEntladen, NurVaterGescannt, NurVaterManuellEntladen;
    }

    class StatusScannsConverter : TypeConverterInterface<StatusScanns, String> {

        /**
         * A blank cell gives entries[0], which is None. Any other text must be a decimal ordinal
         * from 0 to 4: toInt throws NumberFormatException on text such as "x" or " 2", and the
         * entries lookup throws IndexOutOfBoundsException on "7".
         */
        override fun toSelf(foreign: String): StatusScanns {
            if (foreign.isBlank()) return StatusScanns.entries[0]
            return StatusScanns.entries[foreign.toInt()]
        }

        /**
         * Writes the ordinal, e.g. NurVaterGescannt becomes "3", which toSelf turns back into the
         * same constant.
         */
        override fun toForeign(self: StatusScanns): String {
            return self.ordinal.toString()
        }

        companion object {
            /**
             * Shared instance used by the statusScann field converters of every layout; the
             * converter holds no state.
             */
            val o = StatusScannsConverter()
        }
    }

    /**
     * Reads any of the supported table versions but writes only V5, so loading and then saving a
     * file moves it to version 5.
     */
    class LineConverter : LineConverterInterface<Record> {
        override fun toHeader(): String {
            // The header always lists the V5 columns, even when the file was read in an older
            // layout.
            return FieldsConverter.toHeader(Fields.V5.fields)
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return FieldsConverter.toLine(info, record, Fields.V5.fields)
        }

        /**
         * Splits the raw line on the shared separator and picks the layout from the trimmed first
         * value. It rejects the line if the value count differs from that layout's field list, and
         * only then lets FieldsConverter fill a new Record.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // Kotlin's split keeps trailing empty values, so a line whose last column is empty
            // still counts that column.
            val fields = line.split(LineConverterInterface.separator)
            // Trimming lets a padded version value such as " 5" still select the V5 layout;
            // anything other than 1, 3, 4 or 5 after trimming ends in invalidVersion.
            val versionString = StringTools.splitValue(fields, 0, "").trim()
            return when (versionString) {
                "1" -> {
                    if (fields.size != Fields.V1.fields.size) throw LineError.invalidRecordCount(
                        info,
                        fields.size,
                        Fields.V1.fields.size
                    )
                    FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V1.fields)
                }
                "3" -> {
                    if (fields.size != Fields.V1.fields.size) throw LineError.invalidRecordCount(
                        info,
                        fields.size,
                        Fields.V1.fields.size
                    )
                    FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V1.fields)
                }
                "4" -> {
                    if (fields.size != Fields.V4.fields.size) throw LineError.invalidRecordCount(
                        info,
                        fields.size,
                        Fields.V4.fields.size
                    )
                    FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V4.fields)
                }
                "5" -> {
                    // For example, a version-5 line that splits into 34 values, one short of the
                    // 35 V5 fields, throws invalidRecordCount with both counts instead of being
                    // parsed.
                    if (fields.size != Fields.V5.fields.size) throw LineError.invalidRecordCount(
                        info,
                        fields.size,
                        Fields.V5.fields.size
                    )
                    FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V5.fields)
                }
                else -> throw LineError.invalidVersion(info, versionString)
            }
        }
    }

    companion object {
        /**
         * Default file name for this table; the constructor itself accepts any File.
         */
        const val DEFAULTNAME = "ps.csv"
    }
}
