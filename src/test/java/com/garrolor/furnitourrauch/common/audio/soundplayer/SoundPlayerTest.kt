package com.garrolor.furnitourrauch.common.audio.soundplayer

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import java.time.Duration

/**
 * SoundPlayer plays its raw sounds through the MediaPlayerPool's MediaPlayers (Robolectric's
 * player, which plays any sound for the length given here); a queued sound waits for the one
 * before it to complete.
 */
@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {
    private val soundLength = 1000L

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle(10)
            Thread.sleep(5)
        }
    }

    @Before
    fun noSoundOfAnEarlierTestQueued() = SoundPlayer.current.removeAll()

    @Test
    fun aQueuedSoundPlaysWhenTheSoundBeforeItIsDone() {
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(soundLength.toInt(), 0) }
        val done = mutableListOf<String>()
        // Sound1 has no fixed length: it is done when its player reports completion
        SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.No, funDone = { done.add("first") })
        SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.Full, funDone = { done.add("queued") })
        // the same kind of play again: its queue entry is told apart from the one before by identity
        SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.Full, funDone = { done.add("third") })

        // half way through the first sound nothing is done, the second one still waits
        idle(soundLength / 2)
        Thread.sleep(300)
        idle(0)
        assertTrue(done.isEmpty())

        idleUntil { done.size == 3 }
        assertEquals(listOf("first", "queued", "third"), done)
    }

    @Test
    fun syncCallsBackAfterTheSoundBeforeItIsDone() {
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(soundLength.toInt(), 0) }
        val done = mutableListOf<String>()
        SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.No, funDone = { done.add("sound") })
        SoundPlayer.sync { done.add("sync") }

        idleUntil { done.size == 2 }
        assertEquals(listOf("sound", "sync"), done)
    }

    @Test
    fun aFullSoundOfNoLengthIsDone() {
        // the player completes at once, before the caller starts waiting for it
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(0, 0) }
        var done = false
        SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.Full, funDone = { done = true })

        idleUntil { done }
        assertTrue(done)
    }

    @Test
    fun aPoolHoldsAsManyPlayersAsAsked() {
        var created = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> created++ }
        MediaPlayerPool(RuntimeEnvironment.getApplication(), maxSize = 3)
        assertEquals(3, created)
    }
}
