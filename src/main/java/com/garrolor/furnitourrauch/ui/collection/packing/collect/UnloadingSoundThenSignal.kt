/*
 * Plays the Good sound with Sync.Full and resolves the given signal from the funDone callback, so
 * the signal completes when the player calls it.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.data.Execute

/** Play unloading sound, then resolve signal */
internal object UnloadingSoundThenSignal : (Execute.Signal<Unit>) -> Unit {
    override fun invoke(signal: Execute.Signal<Unit>) {
        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Full, funDone = UnloadingSoundDone(signal))
    }
}
