/*
 * Loads a sectioned mail template file and fills its body sections with values from
 * unloading-point, order and package records. read() walks the file through CsvFile, where
 * LineConverter keeps each line whole as a Record. It sorts the lines into six sections, indexed
 * by the Fields constants, whenever a line consists only of a bracketed Cmds marker. The subject,
 * header and footer are returned as plain strings. The three body-data sections are templates that
 * getBodyEntlade, getBodyAk and getBodyPs fill through ContentReplacer, using the Cmds placeholder
 * keys. Every accessor reads the shared mSections list, so all of them return empty strings until
 * read() has run.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Abgearbeitet
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_AuftragNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_AusgewaehltAm
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Email
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_EntladeStelle
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_EntladeStellePrio
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_KommName1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_KommName2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_KundeNummer
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_ProdDatum
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Status
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_StatusText
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Stellplatz
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_StellplatzGesetzt
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Teile
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_TelefonKD
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_TelefonVA
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_TourNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielName1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielName2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielNummer
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielOrt
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielPLZ
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_VersandzielStrasse
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Wegbeschreibung1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAK_Wegbeschreibung2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_Abgearbeitet
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AbschlussAm
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkAbgearbeitet
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkAuftragNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkAusgewaehltAm
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkEmail
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkEntladeStelle
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkEntladeStellePrio
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkKommName1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkKommName2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkKundeNummer
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkProdDatum
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkStatus
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkStatusText
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkStellplatz
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkStellplatzGesetzt
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkTeile
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkTelefonKD
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkTelefonVA
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkTourNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielName1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielName2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielNummer
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielOrt
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielPLZ
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkVersandzielStrasse
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkWegbeschreibung1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AkWegbeschreibung2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_Auftraege
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_AusgewaehltAm
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_Empfaenger
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_SgnFilename
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_Status
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_StatusText
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_Teile
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDAblade_TourNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_Abgearbeitet
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_Anschlag
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_ArtikelBez1
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_ArtikelBez2
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_ArtikelKurzbez
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_AuftragNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_AuftragPos
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_AusgewaehltAm
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_FLSStatus
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_Kinder
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_NveBarcode
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_PsID
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_Status
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_StatusScann
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_StatusText
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_StueckNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_TourNr
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_VaterID
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_VaterNveBarcode
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.BDPS_VerladeAusfallGrund
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBetreff
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBodyDataAK
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBodyDataAblade
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBodyDataPS
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBodyFooter
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate.Cmds.Companion.HDBodyHeader
import java.io.File

/**
 * Each instance is bound to the template file given at construction; no content is parsed until
 * read() is called.
 */
class MailTemplate(file: File) : CsvTable<MailTemplate.Record>() {
    /**
     * Sets the inherited CsvTable state: the file, the LineConverter that turns each line into a
     * Record, an empty record list, and firstLine IsRecord, the same value read() passes to
     * CsvFile.read.
     */
    init {
        this.file = file
        converter = LineConverter()
        records = mutableListOf()
        firstLine = CsvFile.FirstLine.IsRecord
    }

    /**
     * Holds one string per Fields index, Betreff through BodyFooter. Every entry is empty until
     * read() replaces it. All getters and body builders index into this list with the Fields
     * constants.
     */
    private val mSections = Fields.newSections()

    /**
     * Subject after read(): the Betreff section with all carriage returns, line feeds and tabs
     * removed, so a subject spread over several lines in the file comes out as one line.
     */
    val betreff
        get() = mSections[Fields.Betreff]

    /**
     * Returned verbatim, including the CRLF line breaks that read() appends after every line.
     */
    val bodyHeader
        get() = mSections[Fields.BodyHeader]

    /**
     * Fills the unloading-point section for one stop together with one order. Keys without Ak take
     * the stop's own fields, while the Ablade_Ak keys take the order's fields. Each call returns a
     * new string and leaves mSections unchanged, so the same template can be filled again for
     * another order.
     */
    fun getBodyEntlade(entlade: Entladestellen.Record, abak: Auftraege.Record): String {
        // A new ContentReplacer starts from the raw section text on every call, so no values carry
        // over from an earlier fill.
        val scontent = ContentReplacer(mSections[Fields.BodyDataAblade])

        // Booleans are written as "ja" or "nein" through booleanToString, not as Kotlin's true or
        // false.
        scontent.add(BDAblade_Abgearbeitet, booleanToString(entlade.completionState.isVerarbeitet))
        // Timestamps use the date-and-time format; only the production date further down uses the
        // date-only format dd_mm_yyyy.
        scontent.add(BDAblade_AbschlussAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(entlade.abschlussAm))
        // The order's processed flag comes from abak.state, whereas the stop's flag above comes
        // from entlade.completionState.
        scontent.add(BDAblade_AkAbgearbeitet, booleanToString(abak.state.isVerarbeitet))
        scontent.add(BDAblade_AkAuftragNr, abak.auftragNr)
        scontent.add(BDAblade_AkAusgewaehltAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(abak.ausgewaehltAm))
        scontent.add(BDAblade_AkEmail, abak.email)
        scontent.add(BDAblade_AkEntladeStelle, abak.entladeStelle.toString())
        scontent.add(BDAblade_AkEntladeStellePrio, abak.entladeStellePrio.toString())
        scontent.add(BDAblade_AkKommName1, abak.kommName1)
        scontent.add(BDAblade_AkKommName2, abak.kommName2)
        scontent.add(BDAblade_AkKundeNummer, abak.kundeNr.toString())
        scontent.add(BDAblade_AkProdDatum, CommonInstantFormats.dd_mm_yyyy.toForeign(abak.prodDatum))
        scontent.add(BDAblade_AkStatus, abak.status.toString())
        scontent.add(BDAblade_AkStatusText, abak.statusText)
        scontent.add(BDAblade_AkStellplatz, abak.stellplatz)
        scontent.add(BDAblade_AkStellplatzGesetzt, booleanToString(abak.stellplatzGesetzt))
        scontent.add(BDAblade_AkTeile, abak.teile.toString())
        scontent.add(BDAblade_AkTelefonKD, abak.telefonKD)
        scontent.add(BDAblade_AkTelefonVA, abak.telefonVA)
        scontent.add(BDAblade_AkTourNr, abak.tourNr.toString())
        scontent.add(BDAblade_AkVersandzielName1, abak.versandzielName1)
        scontent.add(BDAblade_AkVersandzielName2, abak.versandzielName2)
        scontent.add(BDAblade_AkVersandzielNummer, abak.versandzielNr.toString())
        scontent.add(BDAblade_AkVersandzielOrt, abak.versandzielOrt)
        scontent.add(BDAblade_AkVersandzielPLZ, abak.versandzielPLZ)
        scontent.add(BDAblade_AkVersandzielStrasse, abak.versandzielStrasse)
        scontent.add(BDAblade_AkWegbeschreibung1, abak.wegbeschreibung1)
        scontent.add(BDAblade_AkWegbeschreibung2, abak.wegbeschreibung2)
        // This is the only placeholder key that contains an umlaut (Aufträge), so the template
        // text must spell it exactly that way.
        scontent.add(BDAblade_Auftraege, entlade.auftraege.toString())
        scontent.add(BDAblade_AusgewaehltAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(entlade.ausgewaehltAm))
        scontent.add(BDAblade_Empfaenger, entlade.empfaenger)
        scontent.add(BDAblade_SgnFilename, entlade.sgnFilenameOnebit)
        scontent.add(BDAblade_Status, entlade.status.toString())
        scontent.add(BDAblade_StatusText, entlade.statusText)
        scontent.add(BDAblade_Teile, entlade.teile.toString())
        // The stop's tour number comes from dateiTourNr, while the order's tour number above comes
        // from tourNr.
        scontent.add(BDAblade_TourNr, entlade.dateiTourNr.toString())
        // add() only collects key/value pairs; the substitution into the section text happens in
        // this call.
        return scontent.replace()
    }

    /**
     * Fills the order section for a single order. Each Auftrag_ key receives the same field, in
     * the same format, that getBodyEntlade places under its Ablade_Ak counterpart, so an order
     * looks the same in both sections.
     */
    fun getBodyAk(ak: Auftraege.Record): String {
        val scontent = ContentReplacer(mSections[Fields.BodyDataAK])

        // As in getBodyEntlade, the processed flag is read from the order's state, not from a
        // completion state.
        scontent.add(BDAK_Abgearbeitet, booleanToString(ak.state.isVerarbeitet))
        scontent.add(BDAK_AuftragNr, ak.auftragNr)
        scontent.add(BDAK_AusgewaehltAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(ak.ausgewaehltAm))
        scontent.add(BDAK_Email, ak.email)
        scontent.add(BDAK_EntladeStelle, ak.entladeStelle.toString())
        scontent.add(BDAK_EntladeStellePrio, ak.entladeStellePrio.toString())
        scontent.add(BDAK_KommName1, ak.kommName1)
        scontent.add(BDAK_KommName2, ak.kommName2)
        scontent.add(BDAK_KundeNummer, ak.kundeNr.toString())
        // The production date is shown without a time, matching the Ablade_AkProdDatum value.
        scontent.add(BDAK_ProdDatum, CommonInstantFormats.dd_mm_yyyy.toForeign(ak.prodDatum))
        scontent.add(BDAK_Status, ak.status.toString())
        scontent.add(BDAK_StatusText, ak.statusText)
        scontent.add(BDAK_Stellplatz, ak.stellplatz)
        scontent.add(BDAK_StellplatzGesetzt, booleanToString(ak.stellplatzGesetzt))
        scontent.add(BDAK_Teile, ak.teile.toString())
        scontent.add(BDAK_TelefonKD, ak.telefonKD)
        scontent.add(BDAK_TelefonVA, ak.telefonVA)
        scontent.add(BDAK_TourNr, ak.tourNr.toString())
        scontent.add(BDAK_VersandzielName1, ak.versandzielName1)
        scontent.add(BDAK_VersandzielName2, ak.versandzielName2)
        scontent.add(BDAK_VersandzielNummer, ak.versandzielNr.toString())
        scontent.add(BDAK_VersandzielOrt, ak.versandzielOrt)
        scontent.add(BDAK_VersandzielPLZ, ak.versandzielPLZ)
        scontent.add(BDAK_VersandzielStrasse, ak.versandzielStrasse)
        scontent.add(BDAK_Wegbeschreibung1, ak.wegbeschreibung1)
        scontent.add(BDAK_Wegbeschreibung2, ak.wegbeschreibung2)
        // Returns the filled order section; mSections keeps the unfilled template.
        return scontent.replace()
    }

    /**
     * Fills the package section for one Teile record. Two pairs of keys share one source field
     * each, and the scan status is written as a number, not a name.
     */
    fun getBodyPs(ps: Teile.Record): String {
        val scontent = ContentReplacer(mSections[Fields.BodyDataPS])

        // The package's processed flag, read from state like the order flag.
        scontent.add(BDPS_Abgearbeitet, booleanToString(ps.state.isVerarbeitet))
        scontent.add(BDPS_Anschlag, ps.anschlag)
        scontent.add(BDPS_ArtikelBez1, ps.artikelBez1)
        scontent.add(BDPS_ArtikelBez2, ps.artikelBez2)
        scontent.add(BDPS_ArtikelKurzbez, ps.artikelKurzbez)
        scontent.add(BDPS_AuftragNr, ps.auftragNr)
        scontent.add(BDPS_AuftragPos, ps.auftragPos.toString())
        scontent.add(BDPS_AusgewaehltAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(ps.ausgewaehltAm))
        scontent.add(BDPS_FLSStatus, ps.flsStatus.toString())
        scontent.add(BDPS_Kinder, ps.kinder.toString())
        scontent.add(BDPS_NveBarcode, ps.nveBarcode)
        // PsID and NveBarcode both receive nveBarcode, so either placeholder prints the same
        // barcode.
        scontent.add(BDPS_PsID, ps.nveBarcode)
        scontent.add(BDPS_Status, ps.status.toString())
        // The scan status is written as its ordinal position; for example, the first constant of
        // its enum prints "0". Reordering that enum therefore changes the mail text.
        scontent.add(BDPS_StatusScann, ps.statusScann.ordinal.toString())
        scontent.add(BDPS_StatusText, ps.statusText)
        scontent.add(BDPS_StueckNr, ps.stueckNr.toString())
        scontent.add(BDPS_TourNr, ps.dateiTourNr)
        // Like the pair above, VaterID and VaterNveBarcode both receive vaterNveBarcode.
        scontent.add(BDPS_VaterID, ps.vaterNveBarcode)
        scontent.add(BDPS_VaterNveBarcode, ps.vaterNveBarcode)
        scontent.add(BDPS_VerladeAusfallGrund, ps.verladeAusfallGrund)
        return scontent.replace()
    }

    /**
     * Like bodyHeader, returned with its CRLF line endings intact.
     */
    val bodyFooter
        get() = mSections[Fields.BodyFooter]

    /**
     * Rebuilds all six sections from the file. A second call discards the earlier content instead
     * of merging with it, because mSections is reset first.
     */
    fun read() {
        // clear followed by addAll restores exactly Count empty entries. The indexed assignments
        // at the end of this method rely on that size.
        mSections.clear()
        mSections.addAll(Fields.newSections())

        // One builder per section, indexed by the same Fields constants as mSections.
        val sSections = buildList {
            repeat(Fields.Count) {
                add(StringBuilder())
            }
        }

        // Each line is collected into the section of the last header line seen
        var nCurrtype = Fields.None

        // Each Record carries a whole line, because LineConverter.fromLine wraps the raw text
        // without splitting it into columns.
        for (line in CsvFile.read(file, CsvFile.FirstLine.IsRecord, converter, null, true)) {
            var sYourLine = line.text
            // A marker is recognised only when it makes up the entire line after trimming.
            // Matching ignores case because the line is uppercased and every Cmds marker is
            // uppercase. A line such as "Betreff: [BETREFF]" matches no branch and is kept as
            // ordinary text of the current section. Any line that matches no marker leaves
            // nCurrtype unchanged.
            when (sYourLine.trim().uppercase()) {
                HDBetreff -> {
                    nCurrtype = Fields.Betreff
                    // Removing the marker, ignoring case, leaves only the whitespace around it, so
                    // the marker line still adds a line to its section. For example, a bare
                    // "[BETREFF]" line adds an empty string plus CRLF, so each section begins with
                    // a line break.
                    sYourLine = sYourLine.replace(HDBetreff, "", ignoreCase = true)
                }

                HDBodyHeader -> {
                    nCurrtype = Fields.BodyHeader
                    sYourLine = sYourLine.replace(HDBodyHeader, "", ignoreCase = true)
                }

                HDBodyDataAblade -> {
                    nCurrtype = Fields.BodyDataAblade
                    sYourLine = sYourLine.replace(HDBodyDataAblade, "", ignoreCase = true)
                }

                HDBodyDataAK -> {
                    nCurrtype = Fields.BodyDataAK
                    sYourLine = sYourLine.replace(HDBodyDataAK, "", ignoreCase = true)
                }

                HDBodyDataPS -> {
                    nCurrtype = Fields.BodyDataPS
                    sYourLine = sYourLine.replace(HDBodyDataPS, "", ignoreCase = true)
                }

                HDBodyFooter -> {
                    nCurrtype = Fields.BodyFooter
                    sYourLine = sYourLine.replace(HDBodyFooter, "", ignoreCase = true)
                }
            }

            // Lines before the first marker are dropped while nCurrtype is still None. This also
            // keeps -1 from ever being used as an index.
            if (nCurrtype != Fields.None) {
                sSections[nCurrtype].append(sYourLine)
                // Every line gets CRLF, including the last line of a section. If a marker appears
                // twice, the second block is appended to the first instead of replacing it.
                sSections[nCurrtype].append("\r\n")
            }
        }
        // Copies the builders into mSections by position, which relies on both lists having Count
        // entries.
        sSections.indices.forEach {
            mSections[it] = sSections[it].toString()
        }
        // Worked example: the lines "[BETREFF]", "Tour " and "fertig" collect as "\r\nTour
        // \r\nfertig\r\n", which the three replacements turn into "Tour fertig". A space is kept
        // between words only if a line ends with it, since line breaks are removed rather than
        // turned into spaces.
        mSections[Fields.Betreff] = mSections[Fields.Betreff].replace("\r", "")
        mSections[Fields.Betreff] = mSections[Fields.Betreff].replace("\n", "")
        mSections[Fields.Betreff] = mSections[Fields.Betreff].replace("\t", "")
    }

    /**
     * One raw template line, held as mutable text with an empty default.
     */
    class Record(var text: String = "")

    /**
     * Indices shared by mSections and the builders in read(). Count must stay one past the highest
     * section index, because newSections and read() size their lists from it.
     */
    class Fields {
        companion object {
            /**
             * Means no marker line has been seen yet; the guard in read() keeps it from ever being
             * used as a list index.
             */
            const val None = -1
            const val Betreff = 0
            const val BodyHeader = 1
            const val BodyDataAblade = 2
            const val BodyDataAK = 3
            const val BodyDataPS = 4
            const val BodyFooter = 5
            const val Count = 6

            /**
             * Returns a new mutable list of Count empty strings, used both for the initial state
             * and when read() resets.
             */
            fun newSections(): MutableList<String> {
                return MutableList(Count) { "" }
            }
        }
    }

    /**
     * Holds two kinds of strings: bracketed section markers, which read() compares against whole
     * lines, and placeholder keys, which the body builders pass to ContentReplacer.
     */
    class Cmds {
        companion object {
            /**
             * Markers must stay uppercase, because read() compares them against an uppercased
             * line; a marker containing lowercase letters would never match.
             */
            const val HDBetreff = "[BETREFF]"
            const val HDBodyHeader = "[BODYHEADER]"
            const val HDBodyDataAblade = "[BODYDATA_ABLADESTELLE]"
            const val HDBodyDataAK = "[BODYDATA_AUFTRAG]"
            const val HDBodyDataPS = "[BODYDATA_PAKET]"
            const val HDBodyFooter = "[BODYFOOTER]"


            /**
             * Ablade_ keys describe the unloading point itself, and Ablade_Ak keys describe the
             * order passed with it into getBodyEntlade.
             */
            const val BDAblade_Abgearbeitet = "Ablade_Abgearbeitet"
            const val BDAblade_AbschlussAm = "Ablade_AbschlussAm"
            const val BDAblade_AkAbgearbeitet = "Ablade_AkAbgearbeitet"
            const val BDAblade_AkAuftragNr = "Ablade_AkAuftragNr"
            const val BDAblade_AkAusgewaehltAm = "Ablade_AkAusgewaehltAm"
            const val BDAblade_AkEmail = "Ablade_AkEmail"
            const val BDAblade_AkEntladeStelle = "Ablade_AkEntladeStelle"
            const val BDAblade_AkEntladeStellePrio = "Ablade_AkEntladeStellePrio"
            const val BDAblade_AkKommName1 = "Ablade_AkKommName1"
            const val BDAblade_AkKommName2 = "Ablade_AkKommName2"
            const val BDAblade_AkKundeNummer = "Ablade_AkKundeNummer"
            const val BDAblade_AkProdDatum = "Ablade_AkProdDatum"
            const val BDAblade_AkStatus = "Ablade_AkStatus"
            const val BDAblade_AkStatusText = "Ablade_AkStatusText"
            const val BDAblade_AkStellplatz = "Ablade_AkStellplatz"
            const val BDAblade_AkStellplatzGesetzt = "Ablade_AkStellplatzGesetzt"
            const val BDAblade_AkTeile = "Ablade_AkTeile"
            const val BDAblade_AkTelefonKD = "Ablade_AkTelefonKD"
            const val BDAblade_AkTelefonVA = "Ablade_AkTelefonVA"
            const val BDAblade_AkTourNr = "Ablade_AkTourNr"
            const val BDAblade_AkVersandzielName1 = "Ablade_AkVersandzielName1"
            const val BDAblade_AkVersandzielName2 = "Ablade_AkVersandzielName2"
            const val BDAblade_AkVersandzielNummer = "Ablade_AkVersandzielNummer"
            const val BDAblade_AkVersandzielOrt = "Ablade_AkVersandzielOrt"
            const val BDAblade_AkVersandzielPLZ = "Ablade_AkVersandzielPLZ"
            const val BDAblade_AkVersandzielStrasse = "Ablade_AkVersandzielStrasse"
            const val BDAblade_AkWegbeschreibung1 = "Ablade_AkWegbeschreibung1"
            const val BDAblade_AkWegbeschreibung2 = "Ablade_AkWegbeschreibung2"
            const val BDAblade_Auftraege = "Ablade_Aufträge"
            const val BDAblade_AusgewaehltAm = "Ablade_AusgewaehltAm"
            const val BDAblade_Empfaenger = "Ablade_Empfaenger"
            const val BDAblade_SgnFilename = "Ablade_SgnFilename"
            const val BDAblade_Status = "Ablade_Status"
            const val BDAblade_StatusText = "Ablade_StatusText"
            const val BDAblade_Teile = "Ablade_Teile"
            const val BDAblade_TourNr = "Ablade_TourNr"
            /**
             * Auftrag_ keys are filled only by getBodyAk.
             */
            const val BDAK_Abgearbeitet = "Auftrag_Abgearbeitet"
            const val BDAK_AuftragNr = "Auftrag_AuftragNr"
            const val BDAK_AusgewaehltAm = "Auftrag_AusgewaehltAm"
            const val BDAK_Email = "Auftrag_Email"
            const val BDAK_EntladeStelle = "Auftrag_EntladeStelle"
            const val BDAK_EntladeStellePrio = "Auftrag_EntladeStellePrio"
            const val BDAK_KommName1 = "Auftrag_KommName1"
            const val BDAK_KommName2 = "Auftrag_KommName2"
            const val BDAK_KundeNummer = "Auftrag_KundeNummer"
            const val BDAK_ProdDatum = "Auftrag_ProdDatum"
            const val BDAK_Status = "Auftrag_Status"
            const val BDAK_StatusText = "Auftrag_StatusText"
            const val BDAK_Stellplatz = "Auftrag_Stellplatz"
            const val BDAK_StellplatzGesetzt = "Auftrag_StellplatzGesetzt"
            const val BDAK_Teile = "Auftrag_Teile"
            const val BDAK_TelefonKD = "Auftrag_TelefonKD"
            const val BDAK_TelefonVA = "Auftrag_TelefonVA"
            const val BDAK_TourNr = "Auftrag_TourNr"
            const val BDAK_VersandzielName1 = "Auftrag_VersandzielName1"
            const val BDAK_VersandzielName2 = "Auftrag_VersandzielName2"
            const val BDAK_VersandzielNummer = "Auftrag_VersandzielNummer"
            const val BDAK_VersandzielOrt = "Auftrag_VersandzielOrt"
            const val BDAK_VersandzielPLZ = "Auftrag_VersandzielPLZ"
            const val BDAK_VersandzielStrasse = "Auftrag_VersandzielStrasse"
            const val BDAK_Wegbeschreibung1 = "Auftrag_Wegbeschreibung1"
            const val BDAK_Wegbeschreibung2 = "Auftrag_Wegbeschreibung2"
            /**
             * Paket_ keys are filled only by getBodyPs.
             */
            const val BDPS_Abgearbeitet = "Paket_Abgearbeitet"
            const val BDPS_Anschlag = "Paket_Anschlag"
            const val BDPS_ArtikelBez1 = "Paket_ArtikelBez1"
            const val BDPS_ArtikelBez2 = "Paket_ArtikelBez2"
            const val BDPS_ArtikelKurzbez = "Paket_ArtikelKurzbez"
            const val BDPS_AuftragNr = "Paket_AuftragNr"
            const val BDPS_AuftragPos = "Paket_AuftragPos"
            const val BDPS_AusgewaehltAm = "Paket_AusgewaehltAm"
            const val BDPS_FLSStatus = "Paket_FLSStatus"
            const val BDPS_Kinder = "Paket_Kinder"
            const val BDPS_NveBarcode = "Paket_NveBarcode"
            const val BDPS_PsID = "Paket_PsID"
            const val BDPS_Status = "Paket_Status"
            const val BDPS_StatusScann = "Paket_StatusScann"
            const val BDPS_StatusText = "Paket_StatusText"
            const val BDPS_StueckNr = "Paket_StueckNr"
            const val BDPS_TourNr = "Paket_TourNr"
            const val BDPS_VaterID = "Paket_VaterID"
            const val BDPS_VaterNveBarcode = "Paket_VaterNveBarcode"
            const val BDPS_VerladeAusfallGrund = "Paket_VerladeAusfallGrund"

        }

    }

    /**
     * Treats the template as one-column data: each line becomes a Record unchanged, and writing a
     * Record back produces its text unchanged.
     */
    class LineConverter : LineConverterInterface<Record> {
        /**
         * This free-text format has no column names, so the header is an empty string.
         */
        override fun toHeader(): String {
            return ""
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return record.text
        }

        /**
         * The whole line, including any separators a CSV reader would split on, becomes the Record
         * text.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            return Record(line)
        }
    }


    companion object {
        /**
         * Default file name of the template; the constructor still accepts any File.
         */
        const val DEFAULTNAME = "MailTemplate.txt"

        /**
         * Produces the German "ja" and "nein" used for the boolean placeholders in all three body
         * builders.
         */
        fun booleanToString(value: Boolean): String {
            return if (value) {
                "ja"
            } else "nein"
        }
    }
}
