/*
 * Sends finished unloading work from the sandbox copy of the database. It checks record states and
 * groups the unloading points into export items per tour. It then writes one CSV file per tour,
 * appends a report run, uploads files and mails each recipient. Every step receives the same
 * SendData, which carries the sandbox, the export items, the mails, the report collections and the
 * upload list from one call to the next. Step 3 must run before step 4, because createExport works
 * only on the items step 3 found; step 4 fills the files, photos, signatures and mails that step 5
 * and step 6 read. A failed check throws IllegalArgumentException with a localized message, and
 * the sandbox commit is called only in step6SandboxCommit.
 */
package com.garrolor.furnitourrauch.ui.send

import android.content.Context
import android.os.BatteryManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.PhoneInfo
import com.garrolor.furnitourrauch.data.StorageSnapshot
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.Formatters
import com.garrolor.furnitourrauch.data.database.exporting.ExportAbsEntladestelle
import com.garrolor.furnitourrauch.data.database.exporting.ExportAuftrag
import com.garrolor.furnitourrauch.data.database.exporting.ExportEntladestelle
import com.garrolor.furnitourrauch.data.database.exporting.ExportPositionssatz
import com.garrolor.furnitourrauch.data.database.exporting.ExportTour
import com.garrolor.furnitourrauch.data.database.exporting.Kopfsatz
import com.garrolor.furnitourrauch.data.database.internal.SignatureItemExport
import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.TourID
import com.garrolor.furnitourrauch.data.database.internal.UpItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoExport
import com.garrolor.furnitourrauch.data.database.states.Verladequalitaet
import com.garrolor.furnitourrauch.data.licenseoptions.LicenseOptionReporting
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.transfer.email.EMail
import com.garrolor.furnitourrauch.ui.common.DialogButton
import java.io.FileWriter
import org.threeten.bp.Instant

class SendActions {
    companion object {
        /**
         * These two are thin wrappers over the sandbox; every step below reads and writes records
         * only through sendData.sandbox.
         */
        fun sandboxPreset(sendData: SendData) = sendData.sandbox.preset()

        fun step1SandboxBegin(sendData: SendData) = sendData.sandbox.begin()

        /**
         * Visits each unloading point that is no longer in work and throws at the first problem it
         * finds. That is either an order header of the point still in work, or a package still in
         * work below an order that is done. Points still in work are skipped whole, so they
         * neither pass nor fail here. Example: a finished point whose order 12 is done but whose
         * package 40 is still in work throws send_errorPackageIncomplete with 40.
         */
        fun step2ValidateStates(sendData: SendData) {
            sendData.sandbox.entlade.records.forEach { entladeRecord ->
                if (entladeRecord.completionState.isInArbeit == false) {
                    sendData.sandbox.ak.records.forEach { akRecord ->
                        if (akRecord.entladeID == entladeRecord.id) {
                            // An order still in work under a finished point fails at once, before
                            // any of its packages are looked at.
                            if (!akRecord.state.isInArbeit) {
                                sendData.sandbox.ps.records.forEach { psRecord ->
                                    if (psRecord.akID == akRecord.id && psRecord.state.isInArbeit) {
                                        throw IllegalArgumentException(
                                            Strings.get(
                                                R.string.send_errorPackageIncomplete,
                                                psRecord.id.toString()
                                            )
                                        )
                                    }
                                }
                            } else {
                                throw IllegalArgumentException(
                                    Strings.get(
                                        R.string.send_errorOrderHeaderIncomplete,
                                        akRecord.id.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Builds one export item per tour file number among points that are neither sent nor open,
         * then sorts the items by tour number. The list is cleared first, so a repeated call
         * starts over instead of adding duplicates. Example: eligible points with file tour
         * numbers 7, 3 and 7, whose items carry the same numbers, give two items sorted as 3, 7.
         */
        fun step3ExportDetermine(sendData: SendData, driver: String, connection: Connection) {
            sendData.exportItems.clear()
            sendData.exportItems.run {
                sendData.sandbox.entlade.records.filter { entlande ->
                    entlande.completionState.isGesendet == false && entlande.completionState.isOffen == false
                }.forEach { entlande ->
                    if (none { it.tourNr == entlande.dateiTourNr }) {
                        val tour = sendData.sandbox.tour.find.record(entlande.dateiTourNr)
                        // The point's primary order supplies the production date and, when there
                        // is no tour record, the tour number; recordOrThrow ends the step if that
                        // order is gone.
                        val ak = sendData.sandbox.ak.find.recordOrThrow(entlande.actualAkID)
                        // Without a tour record the item still gets values: Instant.MIN as loading
                        // time, rating 0 and an empty remark.
                        val exportItem = if (tour == null) {
                            SendData.ExportItem(
                                fahrer = driver,
                                prodDatum = ak.prodDatum,
                                tourGeladenAm = Instant.MIN,
                                tourNr = ak.tourNr,
                                verladequalitaetBewertung = 0,
                                verladequalitaetBemerkung = "",
                                connection = connection
                            )
                        } else {
                            SendData.ExportItem(
                                fahrer = driver,
                                prodDatum = ak.prodDatum,
                                tourGeladenAm = tour.geladenAm,
                                tourNr = tour.tourNr,
                                verladequalitaetBewertung = tour.verladequalitaetBewertung,
                                verladequalitaetBemerkung = tour.verladequalitaetBemerkung,
                                connection = connection
                            )
                        }
                        add(exportItem)
                    }
                }
                // This order fixes the sequence in which CSV files are written and uploaded, mails
                // are built and report lines are collected later.
                sortBy { it.tourNr }
            }
        }

        /**
         * Builds the export first and the report second. createExport throws when nothing is
         * exportable or a check fails, so no report section is appended in that case.
         */
        suspend fun step4ExportCreate(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            createExport(sendData, item, transferIO)
            createReport(sendData, item, transferIO)
        }

        /**
         * Creates the CSV lines, mails and signature entries for every export item, and only
         * afterwards tests the three collected flags. The flags span all tours: one bad package,
         * unset state or refused missing signature anywhere aborts the whole send before any file
         * is written. When all checks pass, it writes the files, fills the report collections,
         * marks exported points, orders and packages as sent in the sandbox, and returns;
         * otherwise it throws.
         */
        private suspend fun createExport(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            // orderComplete turns false once any exported package is not processed. orderStateSet
            // turns false once an editable package has an unmapped scan state. signatureComplete
            // turns false once a missing-signature dialog is answered with anything other than
            // Yes.
            var orderComplete = true
            var orderStateSet = true
            var signatureComplete = true

            // Photos are read once here and filtered per tour below.
            val photos = Actions.getPhotos()
            for (tour in sendData.exportItems) {
                // Every tour gets the same unloading stamp from SendData, which later becomes part
                // of each CSV file name.
                tour.tsAbladen = sendData.tsAbladen

                // The tour header is the first line of each tour's file. It carries this device's
                // terminal and serial ids and the loading time from step 3, which is Instant.MIN
                // when no tour record existed.
                val tourRecord = ExportTour.Record()
                tourRecord.tourNr = tour.tourNr
                tourRecord.terminalID = App.terminalID
                tourRecord.serienNr = LicenseInfo.deviceID
                tourRecord.prodDatum = tour.prodDatum
                tourRecord.zeitstempel = tour.tourGeladenAm
                tourRecord.fahrer = tour.fahrer
                tourRecord.verladequalitaetBewertung = tour.verladequalitaetBewertung
                tourRecord.verladequalitaetBemerkung = tour.verladequalitaetBemerkung

                // The photo list is rebuilt for every tour from the global photo set. A photo
                // that is attached to a packing or an unloading point of this tour is added, so
                // each tour carries its own photos.
                tour.photos.clear()
                for (photoItem in photos) {
                    // A photo attached to both a packing and a point of this tour is added only
                    // once, since the second test runs only when the first one fails.
                    if (photoItem.asPacking()?.let { TourID.isSame(it.tourNr, tour.tourNr) } == true) {
                        tour.photos += photoItem
                    } else if (photoItem.asUnloadingpoint()?.let { TourID.isSame(it.tourNr, tour.tourNr) } == true) {
                        tour.photos += photoItem
                    }
                }
                // Photo export names are joined with commas into the header, using the same
                // PhotoExport.toExportname that prepareSendExport uses as upload name.
                tourRecord.bilder = StringTools.join(tour.photos, ",") { PhotoExport.toExportname(it) }
                val tourLine = SendData.ExportItem.Line(Kopfsatz.Tour, tourRecord.tourNr)
                tourLine.line = ExportTour.converter.toLine(LineInfo.ToLine(), tourRecord)
                tour.lines += tourLine

                // The same filter as in step 3 picks this tour's points, so a point already sent
                // or still open adds no lines.
                val entladestellen = sendData.sandbox.entlade.records
                for (entladestelleRecord in entladestellen) {
                    if (entladestelleRecord.dateiTourNr == tour.tourNr
                        && entladestelleRecord.completionState.isGesendet == false
                        && entladestelleRecord.completionState.isOffen == false
                    ) {
                        val akRecord =
                            sendData.sandbox.ak.find.recordOrThrow(entladestelleRecord.actualAkID)

                        // A signature counts as present only when both the colorized and the
                        // one-bit file exist. If either file is missing, the point adds no
                        // signature entry, so neither file is uploaded or moved later.
                        if ((SignatureItemMultiformat.exists(entladestelleRecord.sgnFilenameColorized) == false)
                                .or(SignatureItemMultiformat.exists(entladestelleRecord.sgnFilenameOnebit) == false)
                        ) {
                            // The missing-signature dialog only appears for a regular delivery
                            // with status 0; a late delivery or any other status passes without a
                            // signature and without a question.
                            if (!entladestelleRecord.nachlieferung
                                && entladestelleRecord.status == 0
                            ) {
                                val uiController = item.controller.getUiWhenReady()
                                // The answers are combined with and, so any "No" keeps the
                                // outcome negative even if a later question is answered "Yes".
                                signatureComplete = signatureComplete and
                                    (Execute.onMain(SignatureMissedWarning(uiController, akRecord)) == DialogButton.Yes)
                            }
                        } else {
                            tour.signatures += SendData.ExportItem.Signature(
                                signatureNameColorized = entladestelleRecord.sgnFilenameColorized,
                                signatureNameOnebit = entladestelleRecord.sgnFilenameOnebit,
                                entladeId = entladestelleRecord.id
                            )
                        }

                        // The unloading-point line takes its number, status, text and time from
                        // the primary order, not from the point record.
                        val entlanestellRecord = ExportEntladestelle.Record()
                        entlanestellRecord.entladestelle = akRecord.entladeStelle
                        entlanestellRecord.status = akRecord.status
                        entlanestellRecord.statustext = akRecord.statusText
                        entlanestellRecord.zeitstempel = akRecord.ausgewaehltAm
                        // Without a recorded standing time the line carries 0 minutes and an empty
                        // cause, whatever the point record holds.
                        if (entladestelleRecord.standzeitIsSet) {
                            entlanestellRecord.standzeitMinuten =
                                entladestelleRecord.standzeitMinuten
                            entlanestellRecord.standzeitUrsache =
                                entladestelleRecord.standzeitUrsache
                        } else {
                            entlanestellRecord.standzeitMinuten = 0
                            entlanestellRecord.standzeitUrsache = ""
                        }
                        // The ramp flag is written as the number 1 or 0, chosen through iIf.
                        entlanestellRecord.rampeVorhanden =
                            entladestelleRecord.rampeVorhanden.iIf(1, 0)

                        val entladestelleLine =
                            SendData.ExportItem.Line(Kopfsatz.Enladestelle, akRecord.dateiTourNr)
                        // Lines keep the ids of the records behind them; the report collection and
                        // the sent-marking below use these ids to find those records again.
                        entladestelleLine.entladeId = entladestelleRecord.id
                        entladestelleLine.line =
                            ExportEntladestelle.converter.toLine(LineInfo.ToLine(), entlanestellRecord)
                        tour.lines += entladestelleLine

                        // Each point gets its own mail to the primary order's address. The body is
                        // the template header, the point text, then each order's text followed by
                        // its packages' texts, then the footer. The mail is added whether or not
                        // an address is set; step5SendMails decides whether to send it.
                        val mailTemplate = App.db.mailTemplate
                        val mailinfoItem =
                            SendData.MailItem(empfaenger = akRecord.email, betreff = mailTemplate.betreff).apply {
                                body.append(mailTemplate.bodyHeader)
                                body.append(mailTemplate.getBodyEntlade(entladestelleRecord, akRecord))
                            }

                        // All orders whose unloading id is this point are exported, not only the
                        // primary one. Each order line is followed directly by its package lines.
                        // Example for a point with orders A and B: point line, A, A's packages, B,
                        // B's packages, closing line.
                        for (ak in sendData.sandbox.ak.records) {
                            if (ak.entladeID == entladestelleRecord.id) {
                                mailinfoItem.body.append(mailTemplate.getBodyAk(ak))

                                val auftragRecord = ExportAuftrag.Record()
                                auftragRecord.auftragNr = ak.auftragNr
                                auftragRecord.status = ak.status
                                auftragRecord.statustext = ak.statusText
                                auftragRecord.zeitstempel = ak.ausgewaehltAm
                                // The storage place is copied only when it is marked as set;
                                // otherwise the record keeps its default.
                                if (ak.stellplatzGesetzt) {
                                    auftragRecord.stellplatz = ak.stellplatz
                                }
                                val auftragLine =
                                    SendData.ExportItem.Line(Kopfsatz.Auftrag, akRecord.dateiTourNr)
                                auftragLine.entladeId = entladestelleRecord.id
                                auftragLine.akId = ak.id
                                auftragLine.line = ExportAuftrag.converter.toLine(LineInfo.ToLine(), auftragRecord)
                                tour.lines += auftragLine

                                for (ps in sendData.sandbox.ps.records) {
                                    if (ps.akID == ak.id) {
                                        mailinfoItem.body.append(mailTemplate.getBodyPs(ps))

                                        // One unprocessed package in any exported order is enough
                                        // to make the send fail once all lines are built.
                                        orderComplete =
                                            orderComplete.and(ps.state.isVerarbeitet)

                                        val psRecord = ExportPositionssatz.Record()
                                        psRecord.auftragsposition = ps.auftragPos
                                        // Four scan states map one-to-one onto export states;
                                        // every other state is exported as manual.
                                        when (ps.statusScann) {
                                            Teile.StatusScanns.Gescannt -> {
                                                psRecord.scann =
                                                    ExportPositionssatz.ScannStatus.Gescannt
                                            }

                                            Teile.StatusScanns.ManuellEntladen -> {
                                                psRecord.scann =
                                                    ExportPositionssatz.ScannStatus.Manuell
                                            }

                                            Teile.StatusScanns.NurVaterGescannt -> {
                                                psRecord.scann =
                                                    ExportPositionssatz.ScannStatus.VaterGescannt
                                            }

                                            Teile.StatusScanns.NurVaterManuellEntladen -> {
                                                psRecord.scann =
                                                    ExportPositionssatz.ScannStatus.VaterManuell
                                            }

                                            else -> {
                                                // A read-only package in an unmapped scan state
                                                // passes as manual, while an editable one also
                                                // clears orderStateSet and so aborts the send later.
                                                if (ps.statusIsReadonly) {
                                                    psRecord.scann =
                                                        ExportPositionssatz.ScannStatus.Manuell
                                                } else {
                                                    psRecord.scann =
                                                        ExportPositionssatz.ScannStatus.Manuell
                                                    orderStateSet = false
                                                }
                                            }
                                        }
                                        psRecord.status = ps.status
                                        psRecord.statustext = ps.statusText
                                        psRecord.stueckNr = ps.stueckNr
                                        psRecord.zeitstempel = ps.ausgewaehltAm

                                        val ps_Line =
                                            SendData.ExportItem.Line(Kopfsatz.Positionssatz, akRecord.dateiTourNr)
                                        ps_Line.entladeId = entladestelleRecord.id
                                        ps_Line.akId = ak.id
                                        ps_Line.psId = ps.id
                                        ps_Line.line =
                                            ExportPositionssatz.converter.toLine(LineInfo.ToLine(), psRecord)
                                        tour.lines += ps_Line
                                    }
                                }
                            }
                        }

                        // The closing line ends each point's block with the recipient, the point
                        // number as text and the completion time.
                        val absentladestelleRecord = ExportAbsEntladestelle.Record()
                        absentladestelleRecord.empfaenger = entladestelleRecord.empfaenger
                        absentladestelleRecord.entladestelle = akRecord.entladeStelle.toString()
                        absentladestelleRecord.zeitstempel = entladestelleRecord.abschlussAm

                        val absentladestelleLine =
                            SendData.ExportItem.Line(Kopfsatz.AbsEntladestelle, akRecord.dateiTourNr)
                        absentladestelleLine.entladeId = entladestelleRecord.id
                        absentladestelleLine.line =
                            ExportAbsEntladestelle.converter.toLine(LineInfo.ToLine(), absentladestelleRecord)
                        tour.lines += absentladestelleLine

                        mailinfoItem.body.append(mailTemplate.bodyFooter)

                        sendData.mails += mailinfoItem
                    }
                }
            }

            // Items without lines are dropped. If none are left, the loop below does not run and
            // the error at the end reports that there is no data.
            sendData.exportItems.removeAll { it.lines.isEmpty() }

            for (exportItem in sendData.exportItems) {
                if (exportItem.lines.isNotEmpty()) {
                    // The checks sit inside the loop, whose body always returns, so they run
                    // exactly once for the whole send, as soon as one item with lines exists.
                    if (!orderComplete) {
                        throw IllegalArgumentException(
                            Strings.get(
                                R.string.send_errorOrderIncomplete
                            )
                        )
                    }
                    if (!orderStateSet) {
                        throw IllegalArgumentException(
                            Strings.get(
                                R.string.send_errorOrderStateNotSet
                            )
                        )
                    }
                    if (!signatureComplete) {
                        throw IllegalArgumentException(
                            Strings.get(
                                R.string.send_errorSignatureMissed
                            )
                        )
                    }

                    // A new export subdirectory is opened once per send, so all CSV files of this
                    // run land together; step6SandboxCommit later moves photos and signatures into
                    // the same directory.
                    AppDirectories.clients.currentForced.exports.nextCurrentSub()
                    for (tour in sendData.exportItems) {
                        val tsAbladen = CommonInstantFormats.yyyymmddhhnnss.toForeign(tour.tsAbladen)
                        // Example: tour 42 on terminal 7 gives ABLADUNG_42_7_, then the unloading
                        // stamp in yyyymmddhhnnss form, then .csv.
                        val file = "ABLADUNG_" + tour.tourNr + "_" + App.terminalID + "_" + tsAbladen + ".csv"
                        // The file is kept on the item because prepareSendExport uploads it under
                        // its own name.
                        val csvFile = AppDirectories.clients.currentForced.exports.currentSubForced.getFile(file)
                        tour.abladung = csvFile

                        // The file is overwritten, not appended to, and every line ends with
                        // CsvFile.newline, the last one included.
                        FileWriter(tour.abladung, false).use { writer ->
                            tour.lines.forEach {
                                writer.write(it.line + CsvFile.newline)
                            }
                            writer.flush()
                        }
                    }

                    // The report collections are filled from the sandbox records behind each
                    // exported line, so createReport only describes what actually went into the
                    // CSV files. recordOrThrow aborts the send if a referenced record has
                    // vanished; a tour-less point has no tour record to report.
                    sendData.exportItems.forEach { tour ->
                        tour.lines.forEach { line ->
                            when (line.kopfsatz) {
                                Kopfsatz.Tour -> {
                                    sendData.sandbox.tour.find.record(line.tourNr)
                                        ?.let {
                                            sendData.report.touren.records.add(it)
                                        }
                                }

                                Kopfsatz.Enladestelle -> {
                                    sendData.sandbox.entlade.find.recordOrThrow(line.entladeId)
                                        .let {
                                            sendData.report.entlade.records.add(it)
                                        }
                                }

                                Kopfsatz.Auftrag -> {
                                    sendData.sandbox.ak.find.recordOrThrow(line.akId)
                                        .let {
                                            sendData.report.ak.records.add(it)
                                        }
                                }

                                Kopfsatz.Positionssatz -> {
                                    sendData.sandbox.ps.find.recordOrThrow(line.psId)
                                        .let {
                                            sendData.report.ps.records.add(it)
                                        }
                                }

                                else -> {}
                            }
                        }
                    }

                    // Only unloading-point lines drive the marking. For each such point, the
                    // point, all its orders and all their packages are set to sent, and the point
                    // gets the current time as gesendetAm. These are the same records that were
                    // written to the file above.
                    sendData.exportItems.forEach { tour ->
                        tour.lines.forEach { line ->
                            if (line.kopfsatz == Kopfsatz.Enladestelle) {
                                for (entladestelle in sendData.sandbox.entlade.records) {
                                    if (entladestelle.id == line.entladeId) {
                                        entladestelle.contentState.setGesendet()
                                        entladestelle.gesendetAm = Instant.now()
                                        entladestelle.setEdited()
                                        for (auftrag in sendData.sandbox.ak.records) {
                                            if (auftrag.entladeID == entladestelle.id) {
                                                auftrag.state.setGesendet()
                                                auftrag.setEdited()
                                                for (positionssatz in sendData.sandbox.ps.records) {
                                                    if (positionssatz.akID == auftrag.id) {
                                                        positionssatz.state.setGesendet()
                                                        positionssatz.setEdited()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Edited records are written back in a fixed order: packages first, then
                    // orders, then points. After that, deleteOldTour runs with the order table and
                    // the tour table is written.
                    sendData.sandbox.ps.edited.writeChanges()
                    sendData.sandbox.ak.edited.writeChanges()
                    sendData.sandbox.entlade.edited.writeChanges()

                    sendData.sandbox.tour.deleteOldTour(sendData.sandbox.ak)
                    sendData.sandbox.tour.write()

                    return
                }
            }

            // Reached only when no export item had any line.
            throw IllegalArgumentException(
                Strings.get(R.string.send_errorNoData)
            )
        }

        /**
         * Appends one report run to the sandbox report: three device sections, a DBB section, the
         * tour data, a DBE section, and then append. The tour data gives each reported tour a T
         * section, followed by an E section for each of its points and an A section for each of
         * that point's orders. It reads only the report collections filled by createExport, so a
         * point whose tour had no tour record gets no E section. Constant zeros, empty strings and
         * UNKNOWN_SIZE_LONG fill keys that have no measured value here.
         */
        private suspend fun createReport(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            run {
                val section = sendData.sandbox.nreport.sectionsAdd()
                // All phone values come from one PhoneInfo instance, and the four timestamp keys
                // all take its calledTimestamp.
                PhoneInfo().apply {
                    section.pairsAdd("Pv", getProvider())
                    section.pairsAdd("RO", isCellularNetworkAvailable())
                    section.pairsAdd("SS", getSignalStrengthInPercent())
                    section.pairsAdd("IC", isCellularNetworkAvailable())
                    section.pairsAdd("GI", calledTimestamp)
                    section.pairsAdd("GC", calledTimestamp)
                    section.pairsAdd("FI", calledTimestamp)
                    section.pairsAdd("FC", calledTimestamp)
                    section.pairsAdd("OPN", getOwnerPhoneNumber())
                }
            }

            run {
                val section = sendData.sandbox.nreport.sectionsAdd()
                (App.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).apply {
                    section.pairsAdd("B", getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
                    section.pairsAdd(
                        "BC",
                        isCharging
                    )
                }
                // Each value returned by clear() becomes its own BMO pair, so the section can hold
                // any number of them, followed by the current value under BM.
                for (start in App.db.batteryMonitor.clear()) {
                    section.pairsAdd("BMO", start)
                }
                section.pairsAdd("BM", App.db.batteryMonitor.currentValue())
            }

            run {
                // This section repeats the battery pairs next to the storage and memory figures.
                val section = sendData.sandbox.nreport.sectionsAdd()
                (App.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).apply {
                    section.pairsAdd("B", getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
                    section.pairsAdd(
                        "BC",
                        isCharging
                    )
                }
                StorageSnapshot.Internal().apply {
                    section.pairsAdd("DA", available)
                    section.pairsAdd("DTB", total)
                    section.pairsAdd("DTF", free)
                }
                StorageSnapshot.Memory().apply {
                    section.pairsAdd("MAPF", StorageSnapshot.UNKNOWN_SIZE_LONG)
                    section.pairsAdd("MAPh", available)
                    section.pairsAdd("MAV", StorageSnapshot.UNKNOWN_SIZE_LONG)
                    section.pairsAdd("MML", usedAndReservedPercentage)
                    section.pairsAdd("MTPF", StorageSnapshot.UNKNOWN_SIZE_LONG)
                    section.pairsAdd("MTPh", total)
                    section.pairsAdd("MTV", StorageSnapshot.UNKNOWN_SIZE_LONG)
                }
                section.pairsAdd("GCT", StorageSnapshot.UNKNOWN_SIZE_LONG)
            }

            // A section holding only the DBB key comes before the tour data, and one holding only
            // DBE comes after it.
            sendData.sandbox.nreport.sectionsAdd().pairsAdd("DBB")

            for (tour in sendData.report.touren.records) {
                run {
                    val section = sendData.sandbox.nreport.sectionsAdd()
                    section.pairsAdd("I", "T")
                    // The driver is taken from the current device config here, not from the export
                    // item.
                    section.pairsAdd("F1", App.config.device.root.driver.value)
                    section.pairsAdd("F2", "")
                    section.pairsAdd("Gel", tour.geladenAm)
                    section.pairsAdd("SN", LicenseInfo.deviceID)
                    section.pairsAdd("Tour", tour.tourNr)
                    section.pairsAdd(
                        "VQ",
                        Verladequalitaet.textOf(tour.verladequalitaetBewertung)
                    )
                }
                // Points are matched with TourID.isSame, the same test used for photos, rather
                // than plain equality.
                for (entlande in sendData.report.entlade.records) {
                    if (TourID.isSame(entlande.dateiTourNr, tour.tourNr)) {
                        // The primary order is looked up in the report collection, so it is null
                        // when that order has no order line in the export.
                        val ak =
                            sendData.report.ak.find.record(entlande.actualAkID)

                        run {
                            val section = sendData.sandbox.nreport.sectionsAdd()
                            section.pairsAdd("I", "E")
                            section.pairsAdd(
                                "A",
                                sendData.report.ak.countAbladeAuftraege(entlande.id)
                            )
                            section.pairsAdd(
                                "T",
                                sendData.report.ak.countAbladeTeile(entlande.id)
                            )
                            section.pairsAdd("St", entlande.status)
                            section.pairsAdd(
                                "Ste",
                                entlande.completionState.flags
                            )
                            section.pairsAdd("StT", entlande.statusText)
                            section.pairsAdd("Au", entlande.ausgewaehltAm)
                            section.pairsAdd("Ab", entlande.abschlussAm)
                            section.pairsAdd("Em", entlande.empfaenger)
                            section.pairsAdd("Ges", entlande.gesendetAm)
                            section.pairsAdd(
                                "Sgn",
                                SignatureItemExport.multiformatToExportFilename(
                                    entlande.sgnFilenameOnebit
                                )
                            )
                            section.pairsAdd(
                                "Kb",
                                Formatters.toKubikmeter(entlande.kubikmeter, false)
                            )
                            section.pairsAdd(
                                "Kg",
                                Formatters.toKilogramm(entlande.kilogramm, false)
                            )
                            section.pairsAdd("Av", entlande.avisierungsdatum)
                            section.pairsAdd("Nl", entlande.nachlieferung)
                            section.pairsAdd("Eb", entlande.ausgewaehltAm)
                            // Es is written before the null check, with 0 when the order is
                            // missing; the check then throws and aborts the send.
                            section.pairsAdd("Es", ak?.entladeStelle ?: 0)
                            section.pairsAdd("DE", "")
                            section.pairsAdd("CD", false)
                            section.pairsAdd("Sz", entlande.standzeitMinuten)
                            section.pairsAdd("Rv", entlande.rampeVorhanden)
                            if (ak == null) {
                                throw IllegalArgumentException(
                                    Strings.get(R.string.send_state_sandbox_unloadingpoint_primaryorder_missed)
                                )
                            }
                            section.pairsAdd("VNr", ak.versandzielNr)
                            section.pairsAdd("VN1", ak.versandzielName1)
                            section.pairsAdd("VN2", ak.versandzielName2)
                            section.pairsAdd("VO", ak.versandzielOrt)
                            section.pairsAdd("VPLZ", ak.versandzielPLZ)
                        }

                        // Every reported order of the point gets an A section, with package counts
                        // taken from the reported packages.
                        for (auftrag in sendData.report.ak.records) {
                            if (auftrag.entladeID == entlande.id) {
                                run {
                                    val section = sendData.sandbox.nreport.sectionsAdd()
                                    section.pairsAdd("I", "A")
                                    section.pairsAdd("Ste", auftrag.state.flags)
                                    section.pairsAdd("AN", auftrag.auftragNr)
                                    section.pairsAdd("Kf", auftrag.auftragsLadefolge)
                                    section.pairsAdd("PD", auftrag.prodDatum)
                                    section.pairsAdd("KN1", auftrag.kommName1)
                                    section.pairsAdd("KN2", auftrag.kommName2)
                                    section.pairsAdd("KD", auftrag.kundeNr)
                                    section.pairsAdd("VO", auftrag.versandzielOrt)
                                    section.pairsAdd("VPLZ", auftrag.versandzielPLZ)
                                    section.pairsAdd("VS", auftrag.versandzielStrasse)
                                    section.pairsAdd(
                                        "Kg",
                                        Formatters.toKilogramm(auftrag.kilogramm, false)
                                    )
                                    section.pairsAdd(
                                        "Kb",
                                        Formatters.toKubikmeter(auftrag.kubikmeter, false)
                                    )
                                    section.pairsAdd("Av", entlande.avisierungsdatum)
                                    section.pairsAdd("DE", "")
                                    section.pairsAdd("IK", false)
                                    section.pairsAdd("T", auftrag.teile)
                                    section.pairsAdd("Au", auftrag.ausgewaehltAm)
                                    section.pairsAdd("St", auftrag.status)
                                    section.pairsAdd("StT", auftrag.statusText)
                                    section.pairsAdd("LC", auftrag.stellplatz)
                                    // AC is "1" when the storage place text is not empty and "0"
                                    // otherwise, independent of the LG flag.
                                    section.pairsAdd(
                                        "AC",
                                        (auftrag.stellplatz.length > 0).iif("1", "0")
                                    )
                                    section.pairsAdd("EGT", 0)
                                    section.pairsAdd("LG", auftrag.stellplatzGesetzt)
                                    section.pairsAdd(
                                        "Ame",
                                        auftrag.countManuellErfasst(sendData.report.ps)
                                    )
                                    section.pairsAdd("AvsNVA", 0)
                                    section.pairsAdd("AvsSTO", 0)
                                    section.pairsAdd("AvsTVA", 0)
                                    section.pairsAdd("AvsVVA", 0)
                                    section.pairsAdd("AvsA", 0)
                                    section.pairsAdd("AesA", 0)
                                    section.pairsAdd("AesF", 0)
                                    // AesO counts this order's reported packages whose state is
                                    // open; the other Aes and Avs keys are written as 0.
                                    section.pairsAdd(
                                        "AesO",
                                        auftrag.countTeileStatus(
                                            sendData.report.ps
                                        ) { it.state.isOffen }
                                    )
                                    section.pairsAdd("AesU", 0)
                                    section.pairsAdd("AesV", 0)
                                    section.pairsAdd("AesB", 0)
                                    section.pairsAdd("AesG", 0)
                                    section.pairsAdd("AesK", 0)
                                    section.pairsAdd("AesD", 0)
                                    section.pairsAdd("AesS", 0)
                                    section.pairsAdd("AesR", 0)
                                    section.pairsAdd("Sg", 0)
                                }
                            }
                        }
                    }
                }
            }

            sendData.sandbox.nreport.sectionsAdd().pairsAdd("DBE")

            // append is called once per run, after the DBE section.
            sendData.sandbox.nreport.append()
        }

        /**
         * Queues the report upload, then the CSV and signature uploads, then the photo uploads on
         * upList and transferIO, and runs them all; the report is queued ahead of the CSV files.
         */
        suspend fun step5ExportSend(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            prepareSendReport(sendData, item, transferIO)
            prepareSendExport(sendData, item, transferIO)
            send(sendData, item, transferIO)
        }

        private suspend fun prepareSendReport(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            // Without the reporting license option nothing is queued for the report, and the
            // export is sent alone.
            if (LicenseOptionReporting.isEnabled().not()) return

            item.controller.status.value = Strings.get(
                R.string.send_state_sandbox_send,
                App.db.nreport.file.name
            )

            val remoteDirs = App.config.fromRemote.root.remoteDirs
            UpItem.addDirRoot(sendData.upList, transferIO)
            UpItem.addChangeDir(sendData.upList, transferIO, remoteDirs.reporting.value)
            // Example: device id D1 gives NReport_D1_, then the unloading stamp, then .dat.
            val s =
                "NReport_" + sendData.deviceID + "_" + sendData.tsAbladenYYYYMMDDHHNNSS + ".dat"
            UpItem.addUpload(sendData.upList, transferIO, sendData.sandbox.nreport.file, s, true)
                .actionAfterSuccess = { }
        }

        private suspend fun prepareSendExport(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            // CSV, Signatur
            UpItem.apply {
                val remoteDirs = App.config.fromRemote.root.remoteDirs
                // Each upload group starts at the root directory and changes into its own remote
                // directory, so the uploads that follow go there.
                addDirRoot(sendData.upList, transferIO)
                addChangeDir(sendData.upList, transferIO, remoteDirs.in_.value)
                for (tourItem in sendData.exportItems) {
                    addUpload(
                        sendData.upList,
                        transferIO,
                        tourItem.abladung,
                        tourItem.abladung.name,
                        true
                    )

                    // Only the one-bit signature is uploaded; an entry with an empty name or no
                    // existing file is skipped with continue.
                    for (signature in tourItem.signatures) {
                        val fileSource =
                            signature.signatureNameOnebit.takeIf { it.isNotEmpty() }
                                ?.let { SignatureItemMultiformat.getExistingFile(it) }
                                ?: continue
                        val fileDestination =
                            SignatureItemExport.multiformatToExportFilename(signature.signatureNameOnebit)

                        addUpload(
                            sendData.upList,
                            transferIO,
                            fileSource,
                            fileDestination,
                            false
                        )
                    }
                }
            }
            // Bilder
            UpItem.apply {
                val remoteDirs = App.config.fromRemote.root.remoteDirs
                addDirRoot(sendData.upList, transferIO)
                addChangeDir(
                    sendData.upList,
                    transferIO,
                    remoteDirs.entladenBilderQuelle.value
                )
                for (tourItem in sendData.exportItems) {
                    for (photo in tourItem.photos) {
                        // The resized photo is uploaded under the export name the tour header
                        // lists; the original stays local until step 6 moves it.
                        val fileSource = AppDirectories.clients.currentForced.photos.getFile(photo.resized.filename)
                        val fileDestination = PhotoExport.toExportname(photo)

                        addUpload(
                            sendData.upList,
                            transferIO,
                            fileSource,
                            fileDestination,
                            false
                        )
                    }
                }
            }
        }

        /**
         * Runs the queued transfer commands, then builds renaming commands from upList and runs
         * those. Clearing in between keeps the first batch from running a second time. If the
         * first execute throws, no renaming is queued.
         */
        private suspend fun send(
            sendData: SendData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            transferIO.execute(item)
            transferIO.commands.clear()

            UpItem.executeRenaming(transferIO, sendData.upList)
            transferIO.execute(item)
            transferIO.commands.clear()
        }

        /**
         * Sends one mail per collected item with the tour SMTP settings. It stops at the first
         * failed send and returns that result; mails sent before it stay sent. When tour mailing
         * is switched off, it only logs and reports success.
         */
        suspend fun step5SendMails(
            dataOwner: PlaneDataFragmentBase,
            sendData: SendData
        ): EMail.SendObject.Result {
            val tour = App.config.fromRemote.root.smtpTour

            if (tour.enabled.value.not()) {
                App.log.add(
                    LogModule.SendTour,
                    LogType.Default,
                    Strings.get(R.string.logEmailDeactivated)
                )
                return EMail.SendObject.Result(true, "")
            }

            App.log.add(
                LogModule.SendTour,
                LogType.Default,
                Strings.get(R.string.logEmail)
            )

            for (item in sendData.mails) {
                // Items without an address are skipped in normal mode; in test mode they are sent
                // too, since every mail then goes to the test addresses.
                if ((item.empfaenger.length == 0).and(tour.testmode.enabled.value.not())) continue

                val parameters = mutableListOf<Pair<String, String>>()
                // Provider parameters are copied from the config as key and value pairs for each
                // mail.
                for (parameterEntry in tour.provider.parameters.items) {
                    parameters.add(parameterEntry.key.value to parameterEntry.value.value)
                }
                val provider = EMail.Provider(parameters)

                val authenticator = EMail.Authenticator(
                    tour.authenticator.user.value,
                    tour.authenticator.password.value
                )
                // Test mode replaces the recipient with the test addresses and builds cc and bcc
                // from addressesFromText without text; subject and body stay the same.
                val content = if (tour.testmode.enabled.value) {
                    EMail.Content(
                        tour.from.value,
                        EMail.addressesFromText(tour.testmode.to.value),
                        EMail.addressesFromText(),
                        EMail.addressesFromText(),
                        item.betreff,
                        item.body.toString(),
                        listOf()
                    )
                } else {
                    EMail.Content(
                        tour.from.value,
                        EMail.addressesFromText(item.empfaenger),
                        EMail.addressesFromText(tour.cc.value),
                        EMail.addressesFromText(tour.bcc.value),
                        item.betreff,
                        item.body.toString(),
                        listOf()
                    )
                }

                // Sender, recipients, cc and bcc are logged before the send, so the addresses
                // appear in the log even when the send then fails.
                App.log.add(
                    LogModule.SendTour, LogType.Transfer,
                    Strings.get(R.string.transfer_email_send),
                    listOf(
                        Strings.get(R.string.transfer_email_send_from, content.from),
                        Strings.get(
                            R.string.transfer_email_send_to,
                            StringTools.join(content.to, ", ") { it }
                        ),
                        Strings.get(
                            R.string.transfer_email_send_cc,
                            StringTools.join(content.cc, ", ") { it }
                        ),
                        Strings.get(
                            R.string.transfer_email_send_bcc,
                            StringTools.join(content.bcc, ", ") { it }
                        )
                    )
                )

                val result = object : EMail.SendObject() {}.send(dataOwner, provider, authenticator, content)

                if (result.success) {
                    App.log.add(
                        LogModule.SendTour, LogType.Transfer,
                        Strings.get(R.string.transfer_email_send_success)
                    )
                } else {
                    return result
                }
            }

            // Success is also returned when every item was skipped.
            return EMail.SendObject.Result(true, "")
        }

        /**
         * Commits the sandbox first. It then moves each exported photo, in original and resized
         * form, and each signature file in both formats into the export subdirectory opened in
         * createExport. A signature file that no longer exists is skipped, and tryMoveToDirectory
         * gets the same flags for every file.
         */
        fun step6SandboxCommit(sendData: SendData) {
            sendData.sandbox.commit()

            for (exportItem in sendData.exportItems) {
                for (bilderItem in exportItem.photos) {
                    val file1 = AppDirectories.clients.currentForced.photos.getFile(bilderItem.original.filename)
                    FileTools.tryMoveToDirectory(file1, AppDirectories.clients.currentForced.exports.currentSubForced, true, false)
                    val file2 = AppDirectories.clients.currentForced.photos.getFile(bilderItem.resized.filename)
                    FileTools.tryMoveToDirectory(file2, AppDirectories.clients.currentForced.exports.currentSubForced, true, false)
                }

                for (signature in exportItem.signatures) {
                    SignatureItemMultiformat.getExistingFile(signature.signatureNameColorized)?.apply {
                        FileTools.tryMoveToDirectory(this, AppDirectories.clients.currentForced.exports.currentSubForced, true, false)
                    }
                    SignatureItemMultiformat.getExistingFile(signature.signatureNameOnebit)?.apply {
                        FileTools.tryMoveToDirectory(this, AppDirectories.clients.currentForced.exports.currentSubForced, true, false)
                    }
                }
            }
        }
    }
}
