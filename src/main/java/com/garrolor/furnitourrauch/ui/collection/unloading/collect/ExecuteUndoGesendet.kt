/*
 * Reverses the sent state of one unloading point. It stops without changes when the package status
 * check passes, and only shows a deny dialog when the tour cannot be reopened. Otherwise it waits
 * for a Yes/Cancel answer, then resets the affected package, order, tour and unloading records,
 * saves, restarts unloading and refreshes the fragment. Any exception is turned into an error
 * dialog.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.DialogButton
import java.util.UUID

internal suspend fun UnloadingFragment.Companion.executeUndoGesendet(
    fragment: PlaneDataFragment<UnloadingFragment>,
    option: PlaneDataExecuter.Option,
    entladeId: UUID,
    oData: UnloadingFragment.Data,
    unloadMethod: UnloadMethod,
    unloadingFragment: UnloadingFragment,
) {
    try {
        val entlade = App.db.entlade.find.recordOrThrow(entladeId)
        val ak = App.db.ak.find.recordOrThrow(entlade.actualAkID)

        // When Actions.isPaketeStatusOk holds for this unloading point, it returns before any
        // logging, dialog or record change.
        if (Actions.isPaketeStatusOk(App.db, entladeId)) return
        App.log.add(
            LogModule.UnloadingPoint,
            LogType.Default,
            Strings.get(
                R.string.logResetUnloadingPoint,
                entlade.idForLog(ak)
            )
        )
        val tour = App.db.tour.find.recordOrThrow(ak.tourNr)
        var undo = Actions.canUndoTourAbgeschlossen(tour)

        // A denied undo only shows the dialog, and control then leaves the try with no records
        // changed.
        if (!undo) {
            fragment.onMain(UndoDenyDialog(ak))
        } else {
            // Suspends until a button is picked in the UndoGesendetRet dialog; only Yes leads to
            // any reset.
            val retval = fragment.onMain(UndoGesendetRet(ak))
            when (retval) {
                DialogButton.Yes -> {
                    Actions.updateAbladeAusgewaehltAm(entladeId)
                    // undo is reused here: it now records whether any order on this unloading
                    // point had a package that needed resetting.
                    undo = false
                    for (rAK in App.db.ak.records) {
                        if (rAK.entladeID == entladeId) {
                            var undoAK = false
                            for (rPS in App.db.ps.records) {
                                // Only packages with a nonzero status are reset. For example,
                                // statuses 0 and 2 on one order reset just the second package and
                                // mark that order.
                                if (rPS.akID == rAK.id && rPS.status != 0) {
                                    Actions.undoGesendetPsRecord(rPS)
                                    undoAK = true
                                }
                            }
                            if (undoAK) {
                                Actions.undoGesendetAkRecord(rAK)
                                undo = true
                            }
                        }
                    }
                    // If no package qualified, the tour and unloading records stay untouched and
                    // the abort is logged below.
                    if (undo) {
                        Actions.undoTourAbgeschlossenRecord(tour)
                        Actions.undoAbladeRecord(entlade)
                        App.db.writeChanges()
                        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
                        UnloadingFragment.Suspended.unload(oData, unloadMethod, entladeId, PackageBarcode(), false)
                    }
                }

                else -> undo = false
            }
            if (!undo) {
                App.log.add(LogModule.UnloadingPoint, LogType.Default, Strings.get(R.string.logReturnAbort))
                return
            }

            // Reached only after the reset branch above has already saved and played its sound.
            App.db.writeChanges()
            SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            unloadingFragment.data.owner.onMain(UndoRefreshFirst(entladeId))
            App.log.add(
                LogModule.UnloadingPoint, LogType.RecordChange,
                Strings.get(R.string.logReturnEdit)
            )
        }
    } catch (e: Exception) {
        // An exception from any lookup, dialog or write above ends the flow in an error dialog
        // posted on the owner's main thread.
        unloadingFragment.data.owner.onMain(UndoErrorDialog(e))
    }
}
