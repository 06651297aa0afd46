package com.garrolor.furnitourrauch.data.database.common

import android.net.Uri

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.SiPrefixes
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ImageTools
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.isAny
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.isEmpty
import com.garrolor.furnitourrauch.common.extensions.isNotEmpty
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.DB
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTyp
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import com.garrolor.furnitourrauch.ui.collection.loadingquality.LoadingqualityFragment
import com.garrolor.furnitourrauch.ui.collection.packing.collect.EvaluationAction
import com.garrolor.furnitourrauch.ui.collection.pitchinput.PitchinputFragment
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureFragment
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.math.BigDecimal
import java.util.UUID

import org.threeten.bp.Instant

/**
 * Has no instance state. All behaviour lives in the companion object and reads and writes App.db
 * and App.config directly, so these methods share one global database and configuration.
 */
class Actions {

    companion object {
        /**
         * Returns true as soon as one entlade record is neither sent nor in progress. An empty
         * entlade table gives false.
         */
        fun hasDataReadyToSend(): Boolean = App.db.entlade.records.any {
            !it.completionState.isGesendet && !it.completionState.isInArbeit
        }

        /**
         * Adds two conditions to the send check: the record must not be processed, and its status
         * must be 0, the value this file treats as the OK status everywhere.
         */
        fun hasDataReadyToHandover(): Boolean = App.db.entlade.records.any {
            !it.completionState.isGesendet && !it.completionState.isVerarbeitet && it.status == 0
        }

        /**
         * Parses both strings with AuftragsNr.parse and returns AuftragsNr.compare's result
         * unchanged, so the sign convention is whatever that compare uses.
         */
        fun compareAuftagsNr(x: String, y: String): Int {
            val akX = AuftragsNr.parse(x)
            val akY = AuftragsNr.parse(y)
            return AuftragsNr.compare(akX, akY)
        }

        /**
         * Returns false only when some other, still unprocessed ak of the same entlade already has
         * at least one processed ps. The given ak itself and already processed aks are skipped.
         * Example: aks A (the target) and B share an entlade, and B is unprocessed with one
         * processed ps, so the result is false. If B is itself processed, the result is true.
         */
        fun isAuftragsrein(akId: UUID, entladeId: UUID): Boolean {
            // AK ist bereits für AUftragsreinigkeit freigegeben?
            if (App.db.auftragsreinOffAkID.isNotEmpty && akId == App.db.auftragsreinOffAkID) {
                return true
            }

            // keine AKs in Liste?
            if (App.db.ak.records.isEmpty()) {
                return true
            }

            // The check is nested: for each relevant ak all ps records are walked, so the cost
            // grows with the ak count times the ps count.
            for (ak in App.db.ak.records) {
                // AKs die nicht zur Entladestelle gehören interessieren nicht
                // AKs die sowieso schon abgearbeitet sind interessieren nicht
                if (!(ak.entladeID == entladeId && ak.id != akId && !ak.state.isVerarbeitet)) {
                    continue
                }

                for (ps in App.db.ps.records) {
                    if (ps.akID != ak.id) {
                        continue
                    }
                    // A single processed ps in any other open ak of the same entlade is enough to
                    // refuse.
                    if (ps.state.isVerarbeitet) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Three outcomes. CheckOK means the order is pure and no question is asked. Yes means
         * continue, either because this order already has an edited package or because the user
         * confirmed. Cancel means the user declined.
         */
        suspend fun auftragsreinDialogOK(
            toastHandler: ToastMessages.Handler,
            akID: UUID,
            entladeID: UUID
        ): Auftragsreins {
            // Auftragsreinigkeit gegeben, dann auf jeden Fall ok!
            if (isAuftragsrein(akID, entladeID)) {
                return Auftragsreins.CheckOK
            }

            // Reached only when isAuftragsrein returned false. recordOrThrow throws for an unknown
            // akID instead of returning a value.
            val ak = App.db.ak.find.recordOrThrow(akID)
            val psInAk = ak.teileOf(App.db.ps.records)

            // When no package of this order is edited yet, the user is asked. An order already
            // started returns Yes without a dialog.
            val notStarted = Filling.compute(psInAk, AuftragsreinFilling).isEmptyOrNullset
            // Filling.compute with AuftragsreinFilling sums up the ak's ps records.
            // isEmptyOrNullset counts as "not started", and that includes an ak that has no ps
            // records at all.
            if (!notStarted) {
                return Auftragsreins.Yes
            }

            // The warning runs on the main thread and its button is awaited. Any result other than
            // Yes, including a dismissed dialog, maps to Cancel.
            val result = Execute.onMain(AuftragsreinWarning(toastHandler, ak))

            return when (result) {
                DialogButton.Yes -> Auftragsreins.Yes
                else -> Auftragsreins.Cancel
            }
        }

        /**
         * Wraps auftragsreinDialogOK into a Boolean. Only a Yes answer has a side effect: it
         * stores the akID as the override. Only one ID is held, so confirming another ak replaces
         * the earlier one, and isAuftragsrein no longer short-circuits for the earlier ak.
         */
        suspend fun isAuftragsreinActionOK(
            toastHandler: ToastMessages.Handler,
            akID: UUID,
            entladeId: UUID
        ): Boolean = when (auftragsreinDialogOK(toastHandler, akID, entladeId)) {
            Auftragsreins.CheckOK -> true
            Auftragsreins.Cancel -> {
                false
            }

            Auftragsreins.Yes -> {
                App.db.auftragsreinOffAkID = akID
                true
            }
        }

        /**
         * Needs both the remote pitchAllocation switch and an ak whose pitch is not set yet. With
         * the switch off, no pitch input is ever requested, whatever the record holds.
         */
        fun isStellplatzeingabe(auftrag: Auftraege.Record): Boolean {
            if (!App.config.fromRemote.root.unloadingPoint.pitchAllocation.value) {
                return false
            }
            return !auftrag.stellplatzGesetzt
        }

        /**
         * Returns true with no dialog when no pitch input is needed. Otherwise the pitch dialog
         * runs on the main thread. A declined dialog returns false and leaves the ak record
         * untouched.
         */
        suspend fun isStellplatzeingabeDialogOK(
            navigator: Navigator,
            akId: UUID
        ): Boolean {
            val ak = App.db.ak.find.recordOrThrow(akId)
            if (!isStellplatzeingabe(ak)) {
                return true
            }

            val result = Execute.onMain(PitchinputAction(navigator))

            if (!result.confirmed) {
                return false
            }

            // result in datenbank schreiben
            val record = App.db.ak.find.recordOrThrow(akId)
            App.log.add(LogModule.Default, LogType.RecordChange, Strings.get(R.string.actions_pitch_set, result.pitch))
            record.stellplatz = result.pitch
            record.stellplatzGesetzt = true
            App.db.ak.write()
            return true
        }

        /**
         * Open and well-scanned ps records may be overwritten silently and return true. For every
         * other part state, OverwritePackageDialog is shown and false is returned no matter how
         * the user reacts, so a caller must not overwrite in that case.
         */
        suspend fun overwritePackageDialog(
            dataOwner: PlaneDataFragmentBase,
            teil: Teile.Record
        ): Boolean {
            // offenes Paket: ohne Nachfrage überschreiben
            if (teil.partState.isOpen) {
                return true
            }

            // gut gescanntes Paket: ohne Nachfrage überschreiben
            if (teil.partState.isGoodScanned) {
                return true
            }

            // Warnung bei schlechtem Paket
            dataOwner.onMainBase(OverwritePackageDialog)
            return false
        }

        /**
         * Returns true at once when the ps's ak has status 0. With a non-zero status the flag
         * decides. If false, DenyDeletedOrderAction is shown and false is returned. If true,
         * ResetAkStatusDlg is asked, and any answer except Cancel resets the ak and all of its ps
         * records before true is returned.
         */
        suspend fun isResetAkStatusDialog(
            toastHandler: ToastMessages.Handler,
            psId: UUID,
            allowPsDeleteWhenAkHasError: Boolean,
        ): Boolean {
            // Both lookups throw for unknown IDs, so an invalid psId surfaces as an exception
            // rather than as false.
            val psFind = App.db.ps.find.recordOrThrow(psId)
            val ak = App.db.ak.find.recordOrThrow(psFind.akID)
            if (ak.status == 0) {
                return true
            }

            // Frage ob er wirklich fortfahren will!
            if (allowPsDeleteWhenAkHasError) {
                val result = Execute.onMain(ResetAkStatusDlg(toastHandler))

                // Only Cancel stops. Any other button, including No if the dialog offers it, goes
                // on to the reset.
                if (result == DialogButton.Cancel) {
                    return false
                }

                // Auftragsstatus und Paketstatus zurücksetzen
                App.log.add(
                    LogModule.Default, LogType.RecordChange,
                    Strings.get(R.string.actions_order_reset, ak.idForLog())
                )
                // The reset clears state, status code, status text and pitch, and unsets
                // stellplatzGesetzt. As a result, isStellplatzeingabe asks for a pitch again when
                // pitch allocation is on.
                ak.state.reset()
                ak.status = 0
                ak.statusText = ""
                ak.stellplatz = ""
                ak.stellplatzGesetzt = false
                App.db.ak.write()

                // Every ps of the ak is reset in memory first, and the ps table is then written
                // once.
                for (ps in App.db.ps.records) {
                    if (ps.akID == ak.id) {
                        ps.state.reset()
                        ps.statusScann = Teile.StatusScanns.None
                        ps.resetStatus()
                    }
                }
                App.db.ps.write()

                // Status der Entladestelle anpassen
                updateEntladeState(App.db, ak.entladeID) {
                    it.contentState.setGesendet(false)
                }
                SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            } else {
                Execute.onMain(DenyDeletedOrderAction(toastHandler))
                return false
            }
            return true
        }

        /**
         * Walks the ak records until the ID matches. The timestamp is replaced only when force is
         * true or it still holds Instant.MIN, so the first selection time is kept unless forced.
         * An unknown akId changes nothing.
         */
        fun updateAuftragskopfAusgewaehltAm(akId: UUID, force: Boolean) {
            for (ak in App.db.ak.records) {
                if (ak.id != akId) {
                    continue
                }

                if (force || ak.ausgewaehltAm == Instant.MIN) {
                    App.log.add(
                        LogModule.Default, LogType.RecordChange,
                        Strings.get(R.string.actions_order_select, ak.idForLog())
                    )
                    ak.ausgewaehltAm = Instant.now()
                    App.db.ak.write()
                }
                // Stops after the first match, so a second record with the same ID would never be
                // touched.
                break
            }
        }

        /**
         * Does the same reset as the confirmed branch of isResetAkStatusDialog, but reports
         * through a Continuation. Status 0 gives fresh flags (both false), Cancel sets cancelled,
         * and a completed reset sets changed. Callers combine the result and stop when cancelled
         * is set.
         */
        suspend fun resetAkStatusDlg(
            toastHandler: ToastMessages.Handler,
            auftrag: Auftraege.Record,
        ): Continuation {
            val result = Continuation()

            // Auftrag ohne Status, dann kein reset notwendig
            if (auftrag.status == 0) {
                return result
            }

            // Nachfrage und reset!
            val dialog = Execute.onMain(ResetAkStatusDlg(toastHandler))

            // Only Cancel stops here. Every other button leads to the reset below.
            if (dialog == DialogButton.Cancel) {
                result.cancelled = true
                return result
            }

            // reset!
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_order_reset, auftrag.idForLog())
            )
            auftrag.state.reset()
            auftrag.status = 0
            auftrag.statusText = ""
            auftrag.stellplatz = ""
            auftrag.stellplatzGesetzt = false
            App.db.ak.write()

            for (ps in App.db.ps.records) {
                if (ps.akID != auftrag.id) {
                    continue
                }
                ps.state.reset()
                ps.statusScann = Teile.StatusScanns.None
                ps.resetStatus()
            }
            App.db.ps.write()

            // Status der Entladestelle anpassen
            updateEntladeState(App.db, auftrag.entladeID) {
                it.contentState.setGesendet(false)
            }
            SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            result.changed = true
            return result
        }

        /**
         * Marks either a whole ak (type Auftragsebene) or a single ps as manually unloaded, using
         * the status picked in the delete dialog. The steps run in this order: purity check (only
         * when singleOrderPicking is on), first selection time, status reset prompt, delete
         * dialog, record updates, child sync, and upward recomputation. Even for Auftragsebene a
         * psId is needed, because the ak is found through that ps.
         */
        suspend fun buttonXxLoeschen(
            navigator: Navigator,
            toastHandler: ToastMessages.Handler,
            psId: UUID,
            entladeID: UUID,
            krittyp: Kriterien.Typen,
        ): Continuation {
            val result = Continuation()

            val ps: Teile.Record
            when (krittyp) {
                Kriterien.Typen.Auftragsebene,
                Kriterien.Typen.Positionsebene,
                Kriterien.Typen.PositionsebeneAbholung -> {
                    // Throws for an unknown psId before any dialog is shown.
                    ps = App.db.ps.find.recordOrThrow(psId)
                    if (App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
                        val dialogOk = isAuftragsreinActionOK(toastHandler, ps.akID, entladeID)
                        if (!dialogOk) {
                            // A failed purity check returns a Continuation with both flags false,
                            // which differs from a cancelled delete dialog that sets cancelled.
                            return result
                        }
                    }
                }

                else -> {
                    val msg = Strings.get(
                        R.string.db_actions_wrongTypeOfCriteria,
                        krittyp.toString()
                    )
                    App.log.add(
                        LogModule.UnloadingPackages,
                        LogType.InfoBad, msg
                    )
                    // Every type other than the three listed is logged as InfoBad and rejected
                    // before any record changes.
                    throw IllegalArgumentException(msg)
                }
            }

            val ak = App.db.ak.find.recordOrThrow(ps.akID)

            // force is false, so an ak that was already selected keeps its earlier selection time.
            updateAuftragskopfAusgewaehltAm(ak.id, false)

            val dlgResetResult = resetAkStatusDlg(toastHandler, ak)
            // combine keeps changed from a completed reset even if the delete dialog is declined
            // afterwards. Example: the reset is done (changed true) and the delete is then
            // cancelled, so the caller gets cancelled true and changed true.
            result.combine(dlgResetResult)
            if (dlgResetResult.cancelled) {
                return result
            }

            val dialogResult: DeleteFragment.Data = Execute.onMain(DeleteFragmentDataAction(navigator, krittyp, ps))

            if (!dialogResult.confirmed) {
                result.cancelled = true
                return result
            }

            // Auftragsebene: alle Pakete des Auftrags werden ebenfalls komplett erfasst
            when (krittyp) {
                Kriterien.Typen.Auftragsebene -> {
                    // Loads the same ak again through ps.akID. The ak status and text are always
                    // taken from the dialog here, while ps records take them only when
                    // statusIsEditable.
                    val outerAk = App.db.ak.find.recordOrThrow(ps.akID)
                    var psOfAkFound = false
                    App.log.add(
                        LogModule.UnloadingPoint, LogType.RecordChange,
                        Strings.get(R.string.logOrderMarkedDeleted, outerAk.idForLog())
                    )
                    outerAk.ausgewaehltAm = Instant.now()
                    outerAk.state.setToKomplettErfasst()
                    outerAk.status = dialogResult.statusId
                    outerAk.statusText = dialogResult.statusText
                    App.db.ak.write()

                    for (innerPs in App.db.ps.records) {
                        if (innerPs.akID != outerAk.id) {
                            continue
                        }

                        psOfAkFound = true
                        innerPs.ausgewaehltAm = Instant.now()
                        innerPs.statusScann = Teile.StatusScanns.ManuellEntladen
                        if (innerPs.statusIsEditable) {
                            innerPs.status = dialogResult.statusId
                            innerPs.statusText = dialogResult.statusText
                        }
                        innerPs.state.setToKomplettErfasst()
                    }

                    // The ps table is written only when at least one ps of the ak was touched.
                    if (psOfAkFound) {
                        App.db.ps.write()
                    }

                    updateEntladeState(App.db, ak.entladeID) {
                        it.contentState.setGesendet(false)
                    }
                }

                else -> {
                    App.log.add(
                        LogModule.UnloadingPackages, LogType.RecordChange,
                        Strings.get(R.string.logPackageMarkedDeleted, ps.idForLog())
                    )
                    // Only this ps changes here. Its ak state is recomputed afterwards by
                    // updateAkAbgearbeitet.
                    ps.ausgewaehltAm = Instant.now()
                    // wird auf manuell entladen gesetzt
                    ps.statusScann = Teile.StatusScanns.ManuellEntladen
                    if (ps.statusIsEditable) {
                        ps.status = dialogResult.statusId
                        ps.statusText = dialogResult.statusText
                    }
                    ps.state.setToKomplettErfasst()
                    App.db.ps.write()

                    // Status der Entladestelle anpassen
                    updateEntladeState(App.db, ak.entladeID) {
                        it.contentState.setGesendet(false)
                    }
                }
            }

            //Abhängigkeitsgedanken, Kinder syncen
            if (App.config.fromRemote.root.unloadingPoint.setAllChilds.value) {
                // With setAllChilds on, only the children of the given ps are forced to its state,
                // even in the Auftragsebene branch. That call writes the changes itself.
                setAllKinder(ps, true)
            }
            // Runs after every record update, so the ak filling reflects the new ps states. It
            // also refreshes the entlade once more.
            updateAkAbgearbeitet(ps.akID)

            SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            result.changed = true
            return result
        }

        /**
         * The single-ps variant, accepting only Positionsebene and PositionsebeneAbholung. It
         * returns early with both flags false when the ak status is non-zero, so the
         * resetAkStatusDlg call below meets status 0 and returns without showing a dialog.
         */
        suspend fun buttonPsLoeschen(
            navigator: Navigator,
            toastHandler: ToastMessages.Handler,
            psId: UUID,
            entladeID: UUID,
            krittyp: Kriterien.Typen,
        ): Continuation {
            val result = Continuation()

            val ps: Teile.Record
            val ak: Auftraege.Record

            when (krittyp) {
                Kriterien.Typen.Positionsebene,
                Kriterien.Typen.PositionsebeneAbholung -> {
                    ps = App.db.ps.find.recordOrThrow(psId)
                    ak = App.db.ak.find.recordOrThrow(ps.akID)
                    if (ak.status != 0) {
                        return result
                    }
                    if (App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
                        val dialogOk = isAuftragsreinActionOK(toastHandler, ps.akID, entladeID)
                        if (!dialogOk) {
                            return result
                        }
                    }
                }

                else -> {
                    val msg = Strings.get(
                        R.string.db_actions_wrongTypeOfCriteria,
                        krittyp.toString()
                    )
                    App.log.add(
                        LogModule.UnloadingPackages,
                        LogType.InfoBad, msg
                    )
                    throw IllegalArgumentException(msg)
                }
            }
            updateAuftragskopfAusgewaehltAm(ak.id, false)

            val dlgResetResult = resetAkStatusDlg(toastHandler, ak)
            result.combine(dlgResetResult)
            if (dlgResetResult.cancelled) {
                return result
            }

            // The dialog result gives the new status ID and text. Only a confirmed result goes on
            // to change records.
            val dialogResult: DeleteFragment.Data = Execute.onMain(PsDeleteFragmentData(navigator, krittyp, ps))

            if (!dialogResult.confirmed) {
                result.cancelled = true
                return result
            }

            App.log.add(
                LogModule.UnloadingPackages, LogType.RecordChange,
                Strings.get(R.string.logPackageMarkedDeleted, ps.idForLog())
            )
            ps.ausgewaehltAm = Instant.now()
            ps.statusScann = Teile.StatusScanns.ManuellEntladen
            if (ps.statusIsEditable) {
                ps.status = dialogResult.statusId
                ps.statusText = dialogResult.statusText
            }
            // The ps sent flag is cleared before it is marked complete. The ak sent flag is
            // cleared, and the ak table written, only when it was set.
            ps.state.setGesendet(false)
            ps.state.setToKomplettErfasst()
            App.db.ps.write()

            if (ak.state.isGesendet) {
                ak.state.setGesendet(false)
                App.db.ak.write()
            }

            // Status der Entladestelle anpassen
            updateEntladeState(App.db, ak.entladeID) {
                it.contentState.setGesendet(false)
            }

            //Abhängigkeitsgedanken, Kinder syncen
            if (App.config.fromRemote.root.unloadingPoint.setAllChilds.value) {
                setAllKinder(ps, true)
            }

            //Auftragsebene Status kann sich nun auch ändern
            updateAkAbgearbeitet(ps.akID)

            SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            result.changed = true
            return result
        }

        /**
         * The order-level variant, taking akID directly and accepting only Auftragsebene. All ps
         * records of the ak are marked manually unloaded with the dialog status.
         */
        suspend fun buttonAkLoeschen(
            navigator: Navigator,
            toastHandler: ToastMessages.Handler,
            akID: UUID,
            entladeID: UUID,
            krittyp: Kriterien.Typen,
        ): Continuation {
            val result = Continuation()

            when (krittyp) {
                Kriterien.Typen.Auftragsebene -> {
                    if (App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
                        val dialogOk = isAuftragsreinActionOK(toastHandler, akID, entladeID)
                        if (!dialogOk) {
                            return result
                        }
                    }
                }

                else -> {
                    val msg = Strings.get(
                        R.string.db_actions_wrongTypeOfCriteria,
                        krittyp.toString()
                    )
                    App.log.add(
                        LogModule.UnloadingPackages,
                        LogType.InfoBad, msg
                    )
                    throw IllegalArgumentException(msg)
                }
            }

            updateAuftragskopfAusgewaehltAm(akID, false)

            val ak = App.db.ak.find.recordOrThrow(akID)
            // The ak's ps list is taken once, before the dialogs. It drives both the status update
            // loop and the child sync below.
            val psInAk = ak.teileOf(App.db.ps.records)

            val dlgResetResult = resetAkStatusDlg(toastHandler, ak)
            result.combine(dlgResetResult)
            if (dlgResetResult.cancelled) {
                return result
            }

            val dialogResult: DeleteFragment.Data = Execute.onMain(AkDeleteFragmentData(navigator, krittyp, ak))

            if (!dialogResult.confirmed) {
                result.cancelled = true
                return result
            }

            App.log.add(
                LogModule.UnloadingPoint, LogType.RecordChange,
                Strings.get(R.string.logOrderMarkedDeleted, ak.idForLog())
            )
            ak.ausgewaehltAm = Instant.now()
            // Unlike the ak path of buttonXxLoeschen, this clears the ak sent flag before marking
            // it complete.
            ak.state.setGesendet(false)
            ak.state.setToKomplettErfasst()
            ak.status = dialogResult.statusId
            ak.statusText = dialogResult.statusText
            App.db.ak.write()

            var psOfAkFound = false
            for (innerPs in psInAk) {
                psOfAkFound = true
                innerPs.ausgewaehltAm = Instant.now()
                innerPs.statusScann = Teile.StatusScanns.ManuellEntladen
                if (innerPs.statusIsEditable) {
                    innerPs.status = dialogResult.statusId
                    innerPs.statusText = dialogResult.statusText
                }
                innerPs.state.setToKomplettErfasst()
            }

            if (psOfAkFound) {
                App.db.ps.write()
            }

            //Abhängigkeitsgedanken, Kinder syncen
            if (App.config.fromRemote.root.unloadingPoint.setAllChilds.value) {
                for (ps in psInAk) {
                    // writeChanges false defers saving, so the children of all ps records are
                    // persisted by the single App.db.writeChanges call after the loop.
                    setAllKinder(ps, true, writeChanges = false)
                }
                App.db.writeChanges()
            }

            // Refreshes the entlade here, and updateAkAbgearbeitet below refreshes it a second
            // time from the final ak state.
            updateEntladeState(App.db, ak.entladeID) {
                it.contentState.setGesendet(false)
            }

            updateAkAbgearbeitet(ak.id)

            SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            result.changed = true
            return result
        }

        /**
         * Recomputes the order's processing state from its packages. Packages of other orders give
         * Nullset and are left out of the filling.
         */
        fun updateAkAbgearbeitet(akId: UUID) {
            val filling = Filling.compute(App.db.ps.records, AkFillingSelector(akId))

            val ak = App.db.ak.find.recordOrThrow(akId)
            // The log line is written every time, even when the resulting filling is not full.
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_order_mark_as_done, ak.idForLog())
            )

            // The ak state follows the computed filling, and the whole ak table is then written.
            ak.state.setByFilling(filling)
            App.db.ak.write()

            // Status der Entladestelle anpassen
            updateEntladeState(App.db, ak.entladeID) {
                it.contentState.setGesendet(false)
            }
        }

        /**
         * Recomputes the content state from all ak and ps records through fillingOf, then lets the
         * caller's lambda change the record, and writes once. Every caller in this file uses the
         * lambda to clear the sent flag. Because the lambda runs after setByFilling, the
         * recomputation does not undo its changes.
         */
        fun updateEntladeState(
            db: DB,
            entladeId: UUID,
            withSet: (Entladestellen.Record) -> Unit
        ) {
            val entlade = db.entlade.find.recordOrThrow(entladeId)
            val filling = entlade.fillingOf(db.ak.records, db.ps.records)

            // Inhaltsstatus aus dem Füllstand neu berechnen
            entlade.contentState.setByFilling(filling)
            withSet(entlade)
            db.entlade.write()
        }

        /**
         * Unlike updateEntladeState, the filling here is taken over ak records through
         * AkDoneFillingSelector. A full or nullset filling stamps abschlussAm with the current
         * time, and any other filling leaves the old value in place.
         */
        fun updateEntladeAbgearbeitet(entladeId: UUID) {
            val filling = Filling.compute(App.db.ak.records, AkDoneFillingSelector(entladeId))

            val entlade = App.db.entlade.find.recordOrThrow(entladeId)
            // The log text needs entlade.actualAkID to resolve. An unknown ID throws before any
            // state changes.
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(
                    R.string.actions_unloadingpoint_mark_as_done,
                    entlade.idForLog(App.db.ak.find.recordOrThrow(entlade.actualAkID))
                )
            )

            // Inhaltsstatus aus dem Füllstand neu berechnen
            entlade.contentState.setByFilling(filling)
            if (filling.isFullOrNullset) {
                entlade.abschlussAm = Instant.now()
            }
            App.db.entlade.write()
        }

        /**
         * Copies the parent's completion, selection time, editable status and a derived scan state
         * onto each child returned by getAllKinder. With forceAll false, children that are already
         * processed are skipped. The scan state maps Gescannt to NurVaterGescannt and
         * ManuellEntladen to NurVaterManuellEntladen, and copies any other value unchanged.
         */
        fun setAllKinder(
            parent: Teile.Record,
            forceAll: Boolean,
            writeChanges: Boolean = true
        ) {
            val allKinder = App.db.ps.getAllKinder(parent)

            for (child in allKinder) {
                // Soll überschrieben werden?
                if (!forceAll && child.state.isVerarbeitet) {
                    // nein - das Kind ist bereits verarbeitet, dann überspringe das Kind
                    continue
                }

                // The log records the parent's processed flag for each child that gets
                // overwritten.
                App.log.add(
                    LogModule.Default, LogType.RecordChange,
                    Strings.get(
                        R.string.actions_child_mark, child.idForLog(),
                        parent.state.isVerarbeitet.toString()
                    )
                )

                parent.state.isKomplettErfasst.iif({
                    child.state.setToKomplettErfasst()
                }, {
                    child.state.setByFilling(Filling.Full)
                })

                child.ausgewaehltAm = parent.ausgewaehltAm
                // Status code and text are copied only to children whose status is editable. All
                // other fields are copied regardless.
                if (child.statusIsEditable) {
                    child.status = parent.status
                    child.statusText = parent.statusText
                }

                child.statusScann = when (parent.statusScann) {
                    Teile.StatusScanns.Gescannt -> Teile.StatusScanns.NurVaterGescannt
                    Teile.StatusScanns.ManuellEntladen -> Teile.StatusScanns.NurVaterManuellEntladen
                    else -> parent.statusScann
                }

                // Flags the child as edited. With writeChanges false, the caller must persist the
                // changes itself, as buttonAkLoeschen does.
                child.setEdited()
            }

            if(writeChanges) {
                App.db.writeChanges()
            }
        }

        fun isAkAbgearbeitet(akID: UUID): Boolean {
            // Unlike the recordOrThrow lookups elsewhere in this file, an unknown akID gives false
            // rather than an exception.
            return App.db.ak.find.record(akID)?.state?.isVerarbeitet ?: false
        }

        fun isAkAbgearbeitetByPsID(psId: UUID): Boolean {
            // An unknown psId, or a ps whose ak is missing, both give false.
            return App.db.ps.find.record(psId)?.let { isAkAbgearbeitet(it.akID) } ?: false
        }

        // Einzelabfertigung: ist der Auftrag abgearbeitet
        suspend fun isOrderPickingDone(auftrag: Auftraege.Record): Boolean {
            if (!App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
                return false
            }

            if (!auftrag.state.isVerarbeitet) {
                return false
            }
            return true
        }

        suspend fun showOrderPickingDoneInfo(
            auftrag: Auftraege.Record,
            toastHandler: ToastMessages.Handler,
        ) {
            // Shows the info on the main thread and returns only after Execute.onMain completes.
            Execute.onMain(OrderPickingDoneInfoSignal(toastHandler, auftrag))
        }

        // Sind in allen Aufträgen der Entladestelle alle Pakete verarbeitet?
        fun allDone(entladeId: UUID, ignorePsID: UUID? = null): Boolean {
            var result = true
            for (outerAk in App.db.ak.records) {
                if (outerAk.entladeID != entladeId) {
                    continue
                }

                for (innerPs in App.db.ps.records) {
                    if (innerPs.akID != outerAk.id || (ignorePsID != null && innerPs.id == ignorePsID)) {
                        continue
                    }
                    result = result and innerPs.state.isVerarbeitet
                    if (!result) {
                        return result
                        // weiteres suchen sinnlos, da allDone auf false
                    }
                }
            }

            return result
        }

        /**
         * The counterpart of allDone. It returns true at the first processed ps of the entlade,
         * and false when there are none.
         */
        fun anyDone(entladeId: UUID): Boolean {
            for (outerAk in App.db.ak.records) {
                if (outerAk.entladeID != entladeId) {
                    continue
                }

                for (innerPs in App.db.ps.records) {
                    if (innerPs.akID != outerAk.id) {
                        continue
                    }
                    if (innerPs.state.isVerarbeitet) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Like anyDone, but limited to the ps records of one ak.
         */
        fun anyPsInAkDone(akId: UUID): Boolean {
            for (innerPs in App.db.ps.records) {
                if (innerPs.akID != akId) {
                    continue
                }
                if (innerPs.state.isVerarbeitet) {
                    return true
                }
            }
            return false
        }

        /**
         * True as soon as any child of the parent is processed. A parent without children gives
         * false.
         */
        fun isKinderAbgearbeitet(psItemParent: Teile.Record): Boolean {
            // Sind bereits Kinder heruntergescannt oder manuell erfasst worden?
            for (child in App.db.ps.getAllKinder(psItemParent)) {
                if (child.state.isVerarbeitet) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns Yes without a dialog when no child is processed. Otherwise it returns the button
         * the user picked, so callers must handle every other button themselves.
         */
        suspend fun kinderAbgearbeitetDialog(
            toastHandler: ToastMessages.Handler,
            psItemParent: Teile.Record,
        ): DialogButton {
            if (!isKinderAbgearbeitet(psItemParent)) {
                // keine verarbeiteten Kinder
                return DialogButton.Yes
            }

            // Frage ob die Kinder überschrieben werden sollen?

            return Execute.onMain(KinderAbgearbeitetDialogAction(toastHandler))
        }

        /**
         * With setRamp off, it stores false for the ramp and returns true with no dialog.
         * Otherwise Yes stores true and No stores false. Any other button returns false without
         * writing, and executeAllDone then stops.
         */
        suspend fun setRampe(entladeId: UUID, toastHandler: ToastMessages.Handler): Boolean {
            val entlade = App.db.entlade.find.recordOrThrow(entladeId)

            if (!App.config.fromRemote.root.unloadingPoint.setRamp.value) {
                setRampeRecord(entlade, false)
                return true
            }

            // Frage ob eine Rampe verwendet wurde
            val frageRampe = Execute.onMain(SetRampeDialog(toastHandler))

            val rampe = when (frageRampe) {
                DialogButton.Yes -> true
                DialogButton.No -> false
                else -> return false
            }

            setRampeRecord(entlade, rampe)
            return true
        }

        private fun setRampeRecord(
            entlade: Entladestellen.Record,
            rampe: Boolean
        ) {
            // Needs entlade.actualAkID to resolve for the log line. Only edited entlade records
            // are written afterwards.
            val ak = App.db.ak.find.recordOrThrow(entlade.actualAkID)
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_ramp_set, entlade.idForLog(ak), rampe.toString())
            )

            entlade.rampeVorhanden = rampe
            entlade.setEdited()
            App.db.entlade.edited.writeChanges()
        }

        /**
         * Deletes both signature files, then clears the recipient and both file names. The record
         * is marked edited but not written. unterschriftDialog persists it later with
         * App.db.entlade.write().
         */
        fun undoAbladeSignature(entladeItem: Entladestellen.Record) {
            val ak = App.db.ak.find.recordOrThrow(entladeItem.actualAkID)
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_signature_undo, entladeItem.idForLog(ak))
            )

            // alte Signaturdateien löschen
            deletePreviousSignature(entladeItem.sgnFilenameColorized)
            deletePreviousSignature(entladeItem.sgnFilenameOnebit)
            entladeItem.empfaenger = ""
            entladeItem.sgnFilenameColorized = ""
            entladeItem.sgnFilenameOnebit = ""

            // Geändert signal senden
            entladeItem.setEdited()
        }

        /**
         * Shows the signature screen. If nothing was saved, it returns false with no change. When
         * saved, the old files are removed, and the new colorized and one-bit images are copied to
         * the paths held by mf; a null export deletes that target instead. The entlade is then
         * marked complete with abschlussAm and the recipient, and written.
         */
        suspend fun unterschriftDialog(
            navigator: Navigator,
            entladeId: UUID,
            debugmodeAutoUnload: Boolean,
        ): Boolean {
            val entlade = App.db.entlade.find.recordOrThrow(entladeId)
            val ak = App.db.ak.find.recordOrThrow(entlade.actualAkID)
            // mf is built before the dialog opens, so its Instant is the time the dialog opened,
            // not the time it was saved.
            val mf = SignatureItemMultiformat(
                entlade.dateiTourNr,
                ak.entladeStelle,
                ak.entladestellenLadefolge,
                Instant.now()
            )

            val fromToast: SignatureFragment.Data = Execute.onMain(UnterschriftDialogResult(ak, entlade, navigator, debugmodeAutoUnload))

            if (!fromToast.saved) {
                return false
            }

            // vorherige Signaturen löschen
            undoAbladeSignature(entlade)

            val image = fromToast.exportSavedToColored()
            if (image == null) {
                App.log.add(
                    LogModule.Default, LogType.RecordChange,
                    Strings.get(R.string.actions_signature_image_delete_ifexists, mf.entladestelle)
                )
                mf.colorized.file.delete()
            } else {
                App.log.add(
                    LogModule.Default, LogType.RecordChange,
                    Strings.get(R.string.actions_signature_image_set, mf.entladestelle)
                )
                FileTools.copyToFile(image, mf.colorized.file, true)
            }
            val imageOneBit = fromToast.exportSavedToOnebit()
            if (imageOneBit == null) {
                mf.onebit.file.delete()
            } else {
                FileTools.copyToFile(imageOneBit, mf.onebit.file, true)
            }

            val outerAk = App.db.ak.find.recordOrThrow(entlade.actualAkID)
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_signature_set, entlade.idForLog(outerAk))
            )
            // alles abgearbeitet!
            entlade.contentState.setToKomplettErfasst()
            entlade.abschlussAm = Instant.now()

            entlade.empfaenger = fromToast.empfaenger

            // wenn es erfolgreich gespeichert wurde, aber vielleicht überhaupt kein bild gegeben hat!
            // - neue Signatur Datein Colorized speichern
            entlade.sgnFilenameColorized = image?.let(UnterschriftColorizedName(mf)) ?: ""

            // - neue Signatur Datein OneBit speichern
            entlade.sgnFilenameOnebit = imageOneBit?.let(UnterschriftOnebitName(mf)) ?: ""

            App.db.entlade.write()

            return true
        }

        /**
         * An empty name returns without logging. Otherwise the name is logged and turned into a
         * Uri; createUriOrThrow throws for a name it cannot convert. The file is deleted only when
         * it exists.
         */
        fun deletePreviousSignature(filename: String) {
            if (filename.isEmpty()) {
                return
            }

            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_signature_image_delete, filename)
            )

            // nur löschen, wenn die Datei tatsächlich existiert
            val uri: Uri = ImageTools.createUriOrThrow(filename)
            if (!ImageTools.fileExists(uri)) {
                return
            }
            ImageTools.deleteByUri(uri)
        }

        /**
         * Overload taking an ID. It throws for an unknown entlade ID before anything changes.
         */
        fun updateAbladeAusgewaehltAm(entladeID: UUID) =
            updateAbladeAusgewaehltAm(App.db.entlade.find.recordOrThrow(entladeID))

        /**
         * Stamps ausgewaehltAm on every call; unlike updateAuftragskopfAusgewaehltAm, it never
         * keeps an earlier time. It then saves all edited records through App.db.writeChanges.
         */
        fun updateAbladeAusgewaehltAm(entlade: Entladestellen.Record) {
            val ak = App.db.ak.find.recordOrThrow(entlade.actualAkID)
            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_unloadingpoint_select, entlade.idForLog(ak))
            )

            entlade.ausgewaehltAm = Instant.now()
            entlade.setEdited()
            App.db.writeChanges()
        }

        /**
         * A tour counts as old when none of its entlade records is unprocessed. A tour with no
         * entlade records at all is therefore also returned. The entlade table is filtered once
         * per tour.
         */
        fun getOldTours(): List<Touren.Record> {
            val result = mutableListOf<Touren.Record>()

            for (tour in App.db.tour.records) {
                val entladeOfTour =
                    App.db.entlade.records.filter { it.dateiTourNr == tour.tourNr }

                // gibt es Entladestellen der Tour, die noch nicht verarbeitet sind?
                if (entladeOfTour.any {
                        !it.completionState.isVerarbeitet
                    }) {
                    // ja, dann die Tour aufheben
                    continue
                }

                result.add(tour)
            }
            return result
        }

        // Löschen der Unterschriftsdateien der Entladestellen von Touren, die bereits vollständig verarbeitet sind
        fun cleanupOldSignatures() {
            // Deletes only the files that getExistingFile finds. The file names stay stored in the
            // entlade records.
            for (tour in getOldTours()) {
                for (entlade in App.db.entlade.records) {
                    if (entlade.dateiTourNr != tour.tourNr) {
                        continue
                    }

                    SignatureItemMultiformat.getExistingFile(entlade.sgnFilenameOnebit)?.delete()
                    SignatureItemMultiformat.getExistingFile(entlade.sgnFilenameColorized)?.delete()
                }
            }
        }

        /**
         * Builds a five-digit ID from tenths of seconds since the epoch. Example: 12345.67 seconds
         * times 10 is 123456.7, which toLong truncates to 123456, and the last five digits give
         * "23456". The sequence wraps every 100000 tenths, that is every 10000 seconds. Smaller
         * values are left-padded with zeros.
         */
        fun createHandoverId(): String {
            //Uebergabenummer muss 5-stellig sein
            // Zehntelsekunden seit Epoch, davon die letzten 5 Stellen
            val now = Instant.now()
            val secondsOfInstant = BigDecimal(now.epochSecond)
            val nanoOfInstant = BigDecimal(now.nano).multiply(SiPrefixes.nano)
            val timeInfoAsSeconds: BigDecimal = secondsOfInstant.add(nanoOfInstant)
            val xto10 = BigDecimal(10).multiply(timeInfoAsSeconds).toLong()
            val xto10String = xto10.toString().padStart(5, '0')
            val result = xto10String.substring(startIndex = xto10String.length - 5)
            return result
        }

        fun connectionText(): String {
            return try {
                // Re-reads the remote configuration first, so the SMTP switches below reflect its
                // latest state.
                App.config.fromRemote.read()
                val connectionSelected = App.config.combined.connectionFilter.selectedOrThrow()

                val msg = StringBuilder()
                msg.append(Strings.get(R.string.receivetour_connection_text, connectionSelected.name.value))

                if (App.config.fromRemote.root.smtpTour.enabled.value) {
                    msg.append(Strings.get(R.string.connection_smtp_enabled, connectionSelected.name.value))

                    if (App.config.fromRemote.root.smtpTour.testmode.enabled.value) {
                        msg.append(Strings.get(R.string.connection_smtp_testmode_enabled, connectionSelected.name.value))
                    }
                }

                msg.toString()
            } catch (ex: ValidateException) {
                ex.message ?: ""
            }
        }

        /**
         * The only condition is that the tour status counts as started.
         */
        fun canUndoTourAbgeschlossen(tour: Touren.Record): Boolean {
            // Tour muss gestartet sein
            if (!tour.status.isGestartet) {
                return false
            }

            return true
        }

        /**
         * Reverses what setVerladequalitaet sets: rating 0, remark cleared, both timestamps set to
         * Instant.MIN, and status back to GestartetOffen. It only marks the tour edited, so the
         * caller must persist it.
         */
        fun undoTourAbgeschlossenRecord(tour: Touren.Record) {
            tour.verladequalitaetBewertung = 0
            tour.verladequalitaetBemerkung = ""
            tour.abgeschlossenAm = Instant.MIN
            tour.beendetAm = Instant.MIN
            tour.status = Touren.Status.GestartetOffen
            tour.setEdited()
        }

        /**
         * Resets content state, status and standing time, but stamps the selection time with the
         * current time instead of clearing it. It only marks the record edited.
         */
        fun undoAbladeRecord(entlade: Entladestellen.Record) {
            entlade.ausgewaehltAm = Instant.now()
            entlade.abschlussAm = Instant.MIN
            entlade.contentState.reset()
            entlade.status = 0
            entlade.statusText = ""
            // The standing time takes the converter's value for empty input, not a literal.
            entlade.standzeitMinuten = Entladestellen.Record.standzeitMinutenConverter.defaultForEmpty
            entlade.standzeitUrsache = ""
            entlade.setEdited()
        }

        /**
         * Clears the same fields as the reset in resetAkStatusDlg, but only marks the record
         * edited instead of writing the table.
         */
        fun undoAkRecord(ak: Auftraege.Record) {
            ak.state.reset()
            ak.status = 0
            ak.statusText = ""
            ak.stellplatz = ""
            ak.stellplatzGesetzt = false
            ak.setEdited()
        }

        /**
         * Resets state, status and scan state of one ps and marks it edited. It performs the same
         * steps as undoGesendetPsRecord.
         */
        fun undoPsRecord(ps: Teile.Record) {
            ps.state.reset()
            ps.resetStatus()
            ps.statusScann = Teile.StatusScanns.None
            ps.setEdited()
        }

        fun undoGesendetPsRecord(ps: Teile.Record) {
            ps.state.reset()
            ps.resetStatus()
            ps.statusScann = Teile.StatusScanns.None
            ps.setEdited()
        }

        /**
         * Same field resets as undoAkRecord.
         */
        fun undoGesendetAkRecord(ak: Auftraege.Record) {
            ak.state.reset()
            ak.status = 0
            ak.statusText = ""
            ak.stellplatz = ""
            ak.stellplatzGesetzt = false
            ak.setEdited()
        }

        /**
         * True when this entlade is processed but not sent and every other entlade with the same
         * dateiTourNr is processed. A tour with only this entlade qualifies, because all() over an
         * empty list is true.
         */
        fun isEntladeSendebereitDieLetzte(
            entladeId: UUID
        ): Boolean {
            val entlade = App.db.entlade.find.recordOrThrow(entladeId)

            // noch nicht gesendet, verarbeitet und alle anderen Entladestellen der Tour sind verarbeitet
            return !entlade.completionState.isGesendet && entlade.completionState.isVerarbeitet && App.db.entlade.records.filter {
                it != entlade &&
                        it.dateiTourNr == entlade.dateiTourNr
            }.all {
                it.completionState.isVerarbeitet
            }
        }

        fun isAllAuftraegeOfEntladeAbgearbeitet(entlade: Entladestellen.Record): Boolean {
            val allAks = entlade.auftraegeOf(App.db.ak.records)
            // The result depends only on whether FillingOfAuftrag rates all aks of the entlade as
            // full.
            val filling = Filling.compute(allAks, FillingOfAuftrag)
            return filling.isFull
        }

        /**
         * Runs ramp, then signature, then (for the last entlade of the tour only) loading quality
         * with cancel allowed, and finally EvaluationAction.executeAndLeave. Any step that returns
         * false stops the chain with false, and changes already saved by earlier steps stay. An
         * entlade that is already complete returns true immediately, without leaving through
         * executeAndLeave.
         */
        suspend fun executeAllDone(
            dataOwner: PlaneDataFragmentBase,
            dataResult: EvaluationAction.ResultInterface,
            navigator: Navigator,
            debugmodeAutoUnload: Boolean,
            entladeId: UUID,
        ): Boolean {
            try {
                val abladeRecord = App.db.entlade.find.recordOrThrow(entladeId)
                // die Entladestelle ist bereits komplett erfasst
                if (abladeRecord.completionState.isKomplettErfasst) {
                    return true
                }

                // The toast handler used by setRampe comes from the fragment interface obtained
                // here.
                val handlers = dataOwner.waitForBase() as PlaneDataFragment.Interface

                if (!setRampe(entladeId, handlers.handlers.toast)) {
                    // Entladestelle wurde nicht abgeschlossen
                    return false
                }

                if (!unterschriftDialog(
                        navigator,
                        entladeId,
                        debugmodeAutoUnload
                    )
                ) {
                    // Entladestelle wurde nicht abgeschlossen
                    return false
                }

                // letzte Entladestelle der Tour: Verladequalität abfragen
                if (isEntladeSendebereitDieLetzte(entladeId)) {
                    // The tour number is read from the entlade record again after the signature
                    // step.
                    if (!setVerladequalitaet(
                            navigator,
                            App.db.entlade.find.recordOrThrow(entladeId).dateiTourNr,
                            allowCancel = true,
                        )
                    ) {
                        // Entladestelle wurde nicht abgeschlossen
                        return false
                    }
                }

                return EvaluationAction.executeAndLeave(
                    App.appContext,
                    dataOwner,
                    dataResult,
                    navigator,
                    entladeId
                )
            } catch (ex: IdMissedException) {
                dataOwner.onMainBase(IdMissedToastAction(ex))
                return false // Entladestelle wurde nicht abgeschlossen
            } catch (ex: IllegalArgumentException) {
                dataOwner.onMainBase(IllegalArgumentToastAction(ex))
                return false // Entladestelle wurde nicht abgeschlossen
            }
        }

        /**
         * Looks up the tour by number, which throws for an unknown number. An unconfirmed dialog
         * returns false with no change. A confirmed one stores the rating, the note, abschlussAm
         * set to now and status GestartetAbgeschlossen, then writes the edited tours.
         */
        suspend fun setVerladequalitaet(
            navigator: Navigator,
            tourNr: String,
            allowCancel: Boolean
        ): Boolean {
            val tour = App.db.tour.find.recordOrThrow(tourNr)
            val result = Execute.onMain(SetVerladequalitaetResult(navigator, allowCancel, tour))
            if (!result.confirmed) {
                return false
            }

            App.log.add(
                LogModule.Default, LogType.RecordChange,
                Strings.get(R.string.actions_loadingquality_set, tour.idForLog())
            )
            tour.verladequalitaetBewertung = result.quality
            tour.verladequalitaetBemerkung = result.note
            tour.abgeschlossenAm = Instant.now()
            tour.status = Touren.Status.GestartetAbgeschlossen
            tour.setEdited()
            App.db.tour.edited.writeChanges()
            return true
        }

        fun getPhotos(): List<PhotoItem> {
            val result = mutableListOf<PhotoItem>()
            // Uses the current client's photo directory.
            val fotos = AppDirectories.clients.currentForced.photos.directory.forced

            val allFotos = fotos.listFiles { _, filename ->
                // nur Bilder in verkleinerter Fassung
                filename.endsWith(PipTyp.resized.fileending, ignoreCase = true)
            } ?: arrayOf()

            for (foto in allFotos) {
                val pipItem = PhotoItem.tryParse(foto.name)
                // File names that PhotoItem.tryParse cannot parse are skipped silently.
                if (pipItem == null) {
                    continue
                }
                result.add(pipItem)
            }

            return result
        }

        /**
         * Examples: statuses [0, 0] give AllOk; [3, 5] give AllBad; [0, 3] give PartialOk. An ak
         * without ps records also gives AllOk, because any stays false.
         */
        fun getPsState(akRecord: Auftraege.Record, psRecords: List<Teile.Record>): PsState {
            var any = false
            var all = true
            var none = true
            for (innerPs in psRecords) {
                val subileferung = innerPs.akID == akRecord.id
                if (!subileferung) {
                    continue
                }
                any = true
                val isok = innerPs.status == 0
                all = all && isok
                none = none && !isok
            }

            // Fall 1: Keine Pakete im Auftrag! Alles auf OK!
            if (!any) {
                return PsState.AllOk
            }

            // Fall 2: Alle Pakete haben den Status OK!
            if (all) {
                return PsState.AllOk
            }

            // Fall 3: Kein Paket hat den Status OK!
            if (none) {
                return PsState.AllBad
            }

            // Fall 4: teilweise OK
            return PsState.PartialOk
        }

        fun isPaketeStatusOk(
            db: DB, entladeID: UUID
        ): Boolean {
            // An empty entlade ID counts as OK without looking at any record.
            if (entladeID.isEmpty) {
                // Neutraler Status, alles auf OK!
                return true
            }

            for (outerAk in db.ak.records) {
                if (outerAk.entladeID != entladeID) {
                    continue
                }

                for (innerPs in db.ps.records) {
                    if (innerPs.akID != outerAk.id) {
                        continue
                    }

                    // Status 0 is the OK code. The first ps with any other status ends the search
                    // with false.
                    if (innerPs.status == 0) {
                        continue
                    }

                    // Sobald nur ein Paket einen Fehlerstatus hat, ist der Status nicht OK
                    return false
                }
            }

            // Alle Pakete haben OK
            return true
        }

        /**
         * Compares dateiTourNr with the tour number. A tour number that no record matches gives an
         * empty list.
         */
        fun getAbladeOfTour(db: DB, tourNr: String): List<Entladestellen.Record> =
            db.entlade.records.filter { it.dateiTourNr == tourNr }

        fun anyTourIsGestartet(db: DB): Boolean {
            return db.tour.records.isAny({
                it.status.isGestartet
            }, false)
        }

        /**
         * A thin wrapper that throws for an unknown entlade ID and delegates the computation to
         * fillingOf.
         */
        fun fillingOfAblade(db: DB, entladeId: UUID): Filling {
            val entlade = db.entlade.find.recordOrThrow(entladeId)
            return entlade.fillingOf(db.ak.records, db.ps.records)
        }

        /**
         * A thin wrapper that throws for an unknown ak ID and delegates the computation to
         * fillingOf.
         */
        fun fillingOfAk(db: DB, akId: UUID): Filling {
            val ak = db.ak.find.recordOrThrow(akId)
            return ak.fillingOf(db.ps.records)
        }

        /**
         * The three Positionsebene types and Verladestatus give the ps delete text. Every other
         * type gives the ak delete text.
         */
        fun actionNameOf(krittyp: Kriterien.Typen): String = when (krittyp) {
            Kriterien.Typen.Positionsebene,
            Kriterien.Typen.PositionsebeneAbholung,
            Kriterien.Typen.PositionsebeneNachlieferung -> {
                Strings.get(R.string.collection_packing_rv_value_button_ps_delete_text)
            }

            Kriterien.Typen.Verladestatus -> {
                Strings.get(R.string.collection_packing_rv_value_button_ps_delete_text)
            }

            else -> {
                Strings.get(R.string.collection_packing_rv_value_button_ak_delete_text)
            }
        }

        /**
         * Number maps to Positionsebene, while Unknown and ANumber map to PositionsebeneAbholung,
         * so this function never yields Auftragsebene.
         */
        fun kritTypOf(auftragsNr: String): Kriterien.Typen =
            when (AuftragsNr.parse(auftragsNr).typ) {
                AuftragsNr.Typ.Number -> {
                    Kriterien.Typen.Positionsebene
                }

                AuftragsNr.Typ.Unknown,
                AuftragsNr.Typ.ANumber -> {
                    Kriterien.Typen.PositionsebeneAbholung
                }
            }

        suspend fun scanResultToPackageBarcode(
            dataOwner: PlaneDataFragmentBase, scanResult: ScanResult)
        : PackageBarcode? {
            // A wrong barcode type shows ScanResultToPackageBarcode and returns null. Otherwise
            // the result of fromBarcode is returned as is.
            if (!PackageBarcode.isCorrectBarcodetyp(scanResult.typ)) {
                dataOwner.onMainBase(ScanResultToPackageBarcode)
                return null
            }
            return PackageBarcode.fromBarcode(scanResult.content)
        }

        /**
         * Resolves the chain from ps to ak to entlade. The first ps for which belongsTo is true
         * wins. Each missing link shows its own message and returns null, and the nullable lookups
         * keep a dangling ID from throwing.
         */
        suspend fun processPackageBarcode(
            dataOwner: PlaneDataFragmentBase,
            packageBarcode: PackageBarcode
        ): ScannedPackage? {
            val teil = App.db.ps.records.firstOrNull {
                packageBarcode.belongsTo(it)
            }
            if (teil == null) {
                dataOwner.onMainBase(ProcessPackageBarcodeMissed)
                return null
            }

            val ak = App.db.ak.find.record(teil.akID)
            if (ak == null) {
                dataOwner.onMainBase(ProcessPackageBarcodeOrderMissed)
                return null
            }

            val entlade = App.db.entlade.find.record(ak.entladeID)
            if (entlade == null) {
                dataOwner.onMainBase(ProcessPackageBarcodeUnloadingpointMissed)
                return null
            }

            return ScannedPackage(packageBarcode, teil, ak, entlade)
        }

        /**
         * Both flags start as false. combine ORs them, so once a flag is set it stays set.
         * Example: a parent with changed true that combines a child with cancelled true ends with
         * both flags true.
         */
        class Continuation {
            // Abbruch durch den Benutzer, die aufrufende Funktion bricht ab
            var cancelled: Boolean = false

            // Daten wurden geändert
            var changed: Boolean = false

            fun combine(sub: Continuation) {
                cancelled = cancelled or sub.cancelled
                changed = changed or sub.changed
            }
        }
    }

    /**
     * The result type of auftragsreinDialogOK. Only Yes makes isAuftragsreinActionOK store the
     * override ID.
     */
    enum class Auftragsreins {
        CheckOK, // Auftragsreinigkeit ist ok!
        Yes, // Soll der Vorgang fortgesetzt werden?
        Cancel // kein überscheiben des Paketes
    }

    /**
     * The result of getPsState, derived from the ps status codes of one ak.
     */
    enum class PsState {
        AllOk, PartialOk, AllBad
    }

    /**
     * Built only by processPackageBarcode, after the ps, ak and entlade lookups have all
     * succeeded, so no property is null.
     */
    class ScannedPackage(
        val packageBarcode: PackageBarcode,
        val teil: Teile.Record,
        val auftrag: Auftraege.Record,
        val entlade: Entladestellen.Record
    )
}
