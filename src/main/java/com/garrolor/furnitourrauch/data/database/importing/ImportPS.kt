/*
 * Holds the rows of a CSV file in a typed table of mutable Record objects and counts rows by
 * parent barcode or by order number. The CsvTable base class is set up in the init block with the
 * file, a LineConverter and an empty record list. When reading, LineConverter picks between two
 * column layouts, V4 and V6, from how many columns a line has. When writing, it always uses the V6
 * layout. Each layout is a list of RecordFieldConverter entries in Fields, and each entry ties a
 * header name, a Record property's getter and setter, a column index constant and a type converter
 * together.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import java.io.File

/**
 * The constructor takes only the file. Everything else the base class needs is assigned in init,
 * so an ImportPS is ready for CsvTable to read or write as soon as it exists.
 */
class ImportPS(file: File) : CsvTable<ImportPS.Record>() {
    init {
        this.file = file
        this.converter = LineConverter()
        this.records = mutableListOf()
        // The first line is flagged IsRecord, so the base class is told not to treat it as a
        // header row.
        this.firstLine = CsvFile.FirstLine.IsRecord
    }

    /**
     * Counts the loaded records whose vaterNveBarcode equals the given barcode, in one linear pass
     * over records. If nothing is loaded, or nothing matches, the result is 0. Records read from a
     * V4 line also carry vaterNveBarcode, because both layouts map that column.
     */
    fun countKinder(nveBarcode: String): Int {
        return this.records.count { it.vaterNveBarcode == nveBarcode }
    }

    /**
     * Counts the loaded records with exactly this auftragNr, using a plain case-sensitive string
     * comparison. For example, three records with auftragNr "A1" and one with "A2" give 3 for
     * "A1".
     */
    fun countTeile(auftragNr: String): Int {
        return this.records.count { it.auftragNr == auftragNr }
    }

    /**
     * Reads two layouts but writes only one. A file read in V4 and written back comes out in V6
     * form, with the extra V6 columns holding whatever the records contain, which is their
     * defaults after a V4 read.
     */
    class LineConverter : LineConverterInterface<Record> {
        override fun toHeader(): String {
            // The header is built from the V6 list, so its column names and order follow
            // Fields.V6.fields, never V4.
            return FieldsConverter.toHeader(Fields.V6.fields)
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            // Every record is serialized through the V6 list, whatever layout it was read from.
            return FieldsConverter.toLine(info, record, Fields.V6.fields)
        }

        /**
         * Picks the layout only by counting the split values, never by header names. V4 matches
         * only an exact count of 13, the size of Fields.V4.fields. V6 matches 22 or more, the size
         * of Fields.V6.fields. Any other count, from 0 to 12 or from 14 to 21, throws
         * LineError.invalidRecordCount, which reports the V6 size as the expected count.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // This is a plain split on the shared separator, with no quoting, so a separator
            // inside a value adds a column and can move the line into another layout branch or
            // into the error.
            val values = line.split(LineConverterInterface.separator)

            return when {
                // The V4 test must stay an exact match and come first. A 13-value line can never
                // reach the V6 branch, and loosening this test to >= would also catch every V6
                // line.
                values.size == Fields.V4.fields.size -> {
                    // V4
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V4.fields)
                }

                // Counts above 22 still parse as V6. For example, a line with 25 values is read
                // through Fields.V6.fields, and the three trailing values are left unread by this
                // converter.
                values.size >= Fields.V6.fields.size -> {
                    // V6
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V6.fields)
                }

                else -> throw LineError.invalidRecordCount(
                    info,
                    values.size,
                    Fields.V6.fields.size
                )
            }
        }
    }

    /**
     * Mutable holder for one line, created empty by the factory lambda in fromLine and then filled
     * by each field converter's setter. Any column a layout does not map keeps the default shown
     * here.
     */
    class Record() {
        var nveBarcode: String = ""
        var auftragNr: String = ""
        /**
         * auftragPos, stueckNr and flsStatus are the only Int properties and go through
         * IntConverter. The rest are strings passed through StringConverter.
         */
        var auftragPos = 0
        var stueckNr = 0
        var artikelKurzbez: String = ""
        var anschlag: String = ""
        var artikelBez1: String = ""
        var artikelBez2: String = ""
        var flsStatus: Int = 0
        var verladeAusfallGrund: String = ""
        /**
         * countKinder matches on this value, so it links a record to another record's nveBarcode.
         */
        var vaterNveBarcode: String = ""
        var sortierung: String = ""
        var masze: String = ""

        // V6
        var haengerMaschinenwagen: String = ""
        /**
         * This and the following properties are mapped only in Fields.V6. After a V4 line is read,
         * they stay empty strings.
         */
        var ladefolge: String = ""
        var anzColliAbladestelle: String = ""
        var buchstabenkuerzel: String = ""
        var ab: String = ""
        var laufendeNummerLadeliste: String = ""
        var artikelnummer: String = ""
        var bezeichnung: String = ""
        var colliNummerierungZurLfdNrLadeliste: String = ""
    }

    /**
     * Groups the column mappings per layout. The same Record property can sit at a different
     * column index in each layout, because V4 and V6 take their positions from separate index
     * constants.
     */
    class Fields {

        /**
         * The first 13 properties of Record, in the order listed in fields below. This list is
         * used only for reading, when a line has exactly 13 values.
         */
        class V4 {
            companion object {
                /**
                 * Each converter carries a header name, a getter and setter pair on Record, a
                 * column index constant and the converter for the property's type. FieldsConverter
                 * uses these to move values between a line and a Record.
                 */
                val nveBarcode = RecordFieldConverter<Record, String>(
                    "NVE Barcode",
                    Record::nveBarcode::get,
                    Record::nveBarcode::set,
                    ImportPSFieldsV4CompanionNveBarcode3,
                    StringConverter.o
                )

                val auftragNr = RecordFieldConverter<Record, String>(
                    "AuftragNr",
                    Record::auftragNr::get,
                    Record::auftragNr::set,
                    ImportPSV4AuftragNrIndex,
                    StringConverter.o
                )

                /**
                 * An Int field. Its text is turned into a number by IntConverter, both when a line
                 * is read and when it is written.
                 */
                val auftragPos = RecordFieldConverter<Record, Int>(
                    "AuftragPos",
                    Record::auftragPos::get,
                    Record::auftragPos::set,
                    AuftragPosIndex,
                    IntConverter.o
                )

                val stueckNr = RecordFieldConverter<Record, Int>(
                    "StueckNr",
                    Record::stueckNr::get,
                    Record::stueckNr::set,
                    ImportPSFieldsV4CompanionStueckNr3,
                    IntConverter.o
                )

                val artikelKurzbez = RecordFieldConverter<Record, String>(
                    "ArtikelKurzbez",
                    Record::artikelKurzbez::get,
                    Record::artikelKurzbez::set,
                    ArtikelKurzbezIndex,
                    StringConverter.o
                )

                val anschlag = RecordFieldConverter<Record, String>(
                    "Anschlag",
                    Record::anschlag::get,
                    Record::anschlag::set,
                    AnschlagIndex,
                    StringConverter.o
                )

                val artikelBez1 = RecordFieldConverter<Record, String>(
                    "ArtikelBez1",
                    Record::artikelBez1::get,
                    Record::artikelBez1::set,
                    ArtikelBez1Index,
                    StringConverter.o
                )

                val artikelBez2 = RecordFieldConverter<Record, String>(
                    "ArtikelBez2",
                    Record::artikelBez2::get,
                    Record::artikelBez2::set,
                    ArtikelBez2Index,
                    StringConverter.o
                )

                val flsStatus = RecordFieldConverter<Record, Int>(
                    "FLSStatus",
                    Record::flsStatus::get,
                    Record::flsStatus::set,
                    FlsStatusIndex,
                    IntConverter.o
                )

                val verladeAusfallGrund = RecordFieldConverter<Record, String>(
                    "VerladeAusfallGrund",
                    Record::verladeAusfallGrund::get,
                    Record::verladeAusfallGrund::set,
                    ImportPSFieldsV4CompanionVerladeAusfallGrund3,
                    StringConverter.o
                )

                val vaterNveBarcode = RecordFieldConverter<Record, String>(
                    "Vater NveBarcode",
                    Record::vaterNveBarcode::get,
                    Record::vaterNveBarcode::set,
                    ImportPSFieldsV4CompanionVaterNveBarcode3,
                    StringConverter.o
                )

                val sortierung = RecordFieldConverter<Record, String>(
                    "Sortierung",
                    Record::sortierung::get,
                    Record::sortierung::set,
                    ImportPSFieldsV4CompanionSortierung3,
                    StringConverter.o
                )

                /**
                 * The header name contains a non-ASCII letter, so it appears as-is in any header
                 * text built from these names.
                 */
                val masze = RecordFieldConverter<Record, String>(
                    "Maße",
                    Record::masze::get,
                    Record::masze::set,
                    ImportPSFieldsV4CompanionMasze3,
                    StringConverter.o
                )

                /**
                 * The size of this list, 13, is the exact column count that selects V4 in
                 * fromLine. Adding or removing an entry changes which lines count as V4.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    nveBarcode,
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
                )
            }
        }

        /**
         * Maps all 22 Record properties. It is the only layout used for writing headers and lines,
         * and the one used to read any line with 22 or more values.
         */
        class V6 {
            companion object {
                /**
                 * Same header name, getter and setter as the V4 entry. The index constant is a
                 * separate V6 one, so the column position for this field is set per layout.
                 */
                val nveBarcode = RecordFieldConverter<Record, String>(
                    "NVE Barcode",
                    Record::nveBarcode::get,
                    Record::nveBarcode::set,
                    NveBarcodeIndex,
                    StringConverter.o
                )

                val auftragNr = RecordFieldConverter<Record, String>(
                    "AuftragNr",
                    Record::auftragNr::get,
                    Record::auftragNr::set,
                    ImportPSV6AuftragNrIndex,
                    StringConverter.o
                )

                val auftragPos = RecordFieldConverter<Record, Int>(
                    "AuftragPos",
                    Record::auftragPos::get,
                    Record::auftragPos::set,
                    ImportPSV6AuftragPosIndex,
                    IntConverter.o
                )

                val stueckNr = RecordFieldConverter<Record, Int>(
                    "StueckNr",
                    Record::stueckNr::get,
                    Record::stueckNr::set,
                    StueckNrIndex,
                    IntConverter.o
                )

                val artikelKurzbez = RecordFieldConverter<Record, String>(
                    "ArtikelKurzbez",
                    Record::artikelKurzbez::get,
                    Record::artikelKurzbez::set,
                    ImportPSV6ArtikelKurzbezIndex,
                    StringConverter.o
                )

                val anschlag = RecordFieldConverter<Record, String>(
                    "Anschlag",
                    Record::anschlag::get,
                    Record::anschlag::set,
                    ImportPSFieldsV6CompanionAnschlag3,
                    StringConverter.o
                )

                val artikelBez1 = RecordFieldConverter<Record, String>(
                    "ArtikelBez1",
                    Record::artikelBez1::get,
                    Record::artikelBez1::set,
                    ImportPSV6ArtikelBez1Index,
                    StringConverter.o
                )

                val artikelBez2 = RecordFieldConverter<Record, String>(
                    "ArtikelBez2",
                    Record::artikelBez2::get,
                    Record::artikelBez2::set,
                    ImportPSV6ArtikelBez2Index,
                    StringConverter.o
                )

                val flsStatus = RecordFieldConverter<Record, Int>(
                    "FLSStatus",
                    Record::flsStatus::get,
                    Record::flsStatus::set,
                    ImportPSV6FlsStatusIndex,
                    IntConverter.o
                )

                val verladeAusfallGrund = RecordFieldConverter<Record, String>(
                    "VerladeAusfallGrund",
                    Record::verladeAusfallGrund::get,
                    Record::verladeAusfallGrund::set,
                    VerladeAusfallGrundIndex,
                    StringConverter.o
                )

                val vaterNveBarcode = RecordFieldConverter<Record, String>(
                    "Vater NveBarcode",
                    Record::vaterNveBarcode::get,
                    Record::vaterNveBarcode::set,
                    VaterNveBarcodeIndex,
                    StringConverter.o
                )

                val sortierung = RecordFieldConverter<Record, String>(
                    "Sortierung",
                    Record::sortierung::get,
                    Record::sortierung::set,
                    SortierungIndex,
                    StringConverter.o
                )

                val masze = RecordFieldConverter<Record, String>(
                    "Maße",
                    Record::masze::get,
                    Record::masze::set,
                    MaszeIndex,
                    StringConverter.o
                )

                /**
                 * This and the next eight entries are the ones V4 lacks. They fill the Record
                 * properties that keep their defaults after a V4 read.
                 */
                val haengerMaschinenwagen = RecordFieldConverter<Record, String>(
                    "HaengerMaschinenwagen",
                    Record::haengerMaschinenwagen::get,
                    Record::haengerMaschinenwagen::set,
                    ImportPSV6HaengerMaschinenwagenIndex,
                    StringConverter.o
                )

                val ladefolge = RecordFieldConverter<Record, String>(
                    "Ladefolge",
                    Record::ladefolge::get,
                    Record::ladefolge::set,
                    ImportPSV6LadefolgeIndex,
                    StringConverter.o
                )

                val anzColliAbladestelle = RecordFieldConverter<Record, String>(
                    "AnzColliAbladestelle",
                    Record::anzColliAbladestelle::get,
                    Record::anzColliAbladestelle::set,
                    AnzColliAbladestelleIndex,
                    StringConverter.o
                )

                val buchstabenkuerzel = RecordFieldConverter<Record, String>(
                    "Buchstabenkuerzel",
                    Record::buchstabenkuerzel::get,
                    Record::buchstabenkuerzel::set,
                    ImportPSV6BuchstabenkuerzelIndex,
                    StringConverter.o
                )

                val ab = RecordFieldConverter<Record, String>(
                    "Ab",
                    Record::ab::get,
                    Record::ab::set,
                    ImportPSFieldsV6CompanionAb3,
                    StringConverter.o
                )

                val laufendeNummerLadeliste = RecordFieldConverter<Record, String>(
                    "LaufendeNummerLadeliste",
                    Record::laufendeNummerLadeliste::get,
                    Record::laufendeNummerLadeliste::set,
                    LaufendeNummerIndex,
                    StringConverter.o
                )

                val artikelnummer = RecordFieldConverter<Record, String>(
                    "Artikelnummer",
                    Record::artikelnummer::get,
                    Record::artikelnummer::set,
                    ArtikelnummerIndex,
                    StringConverter.o
                )

                val bezeichnung = RecordFieldConverter<Record, String>(
                    "Bezeichnung",
                    Record::bezeichnung::get,
                    Record::bezeichnung::set,
                    BezeichnungIndex,
                    StringConverter.o
                )

                /**
                 * The last entry, with index constant ColliNummerierungIndex, is declared before
                 * the fields list, which refers to it.
                 */
                val colliNummerierungZurLfdNrLadeliste = RecordFieldConverter<Record, String>(
                    "ColliNummerierungZurLfdNrLadeliste",
                    Record::colliNummerierungZurLfdNrLadeliste::get,
                    Record::colliNummerierungZurLfdNrLadeliste::set,
                    ColliNummerierungIndex,
                    StringConverter.o
                )

                /**
                 * The order here is the order handed to FieldsConverter for the header, for
                 * written lines and for read lines. The size, 22, is the minimum column count that
                 * fromLine accepts as V6 and the expected count named in its error.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    nveBarcode,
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
                    haengerMaschinenwagen,
                    ladefolge,
                    anzColliAbladestelle,
                    buchstabenkuerzel,
                    ab,
                    laufendeNummerLadeliste,
                    artikelnummer,
                    bezeichnung,
                    colliNummerierungZurLfdNrLadeliste,
                )
            }
        }
    }
}
