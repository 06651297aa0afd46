/*
 * Plays the Good sound and completes the signal from the playback callback, so whoever waits on it
 * resumes only after that callback runs.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.data.Execute
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private object ShowDeleteSound : Lambda<Unit>(1), Function1<Execute.Signal<Unit>, Unit> {

	override fun invoke(it: Execute.Signal<Unit>) {
		// The signal completes with Unit, as it carries no value.
		SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy, { it.done(Unit) })
	}
}
