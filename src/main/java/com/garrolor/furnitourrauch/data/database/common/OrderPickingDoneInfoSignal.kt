/*
 * Answers an execution signal by showing an info toast with the Good2 sound and the record's
 * auftragNr in the completion text. The signal is finished with Unit only from the toast's
 * funReturn callback, so whatever waits on the signal stays blocked until that callback fires.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class OrderPickingDoneInfoSignal(
    private val toastHandler: ToastMessages.Handler,
    private val auftrag: Auftraege.Record,
) : (Execute.Signal<Unit>) -> Unit
{
    override fun invoke(signal: Execute.Signal<Unit>)
    {
        ToastMessages.info(
            handler = toastHandler,
            sound = SoundPlayer.Sounds.Good2,
            text = Strings.get(R.string.db_actions_orderCompleted, auftrag.auftragNr),
            funReturn = { signal.done(Unit) }
        )
    }

}
