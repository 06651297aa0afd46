/*
 * Plays short app sounds from raw resources through a shared MediaPlayerPool, at a volume held as
 * a 0..1 scalar that can also be read and set as a percent. Every real play call appends a
 * LockItem to the shared LockList current. Lazy and Full plays then poll every 50 ms on an IO
 * coroutine until getPrevious finds nothing ahead of their item, so queued sounds play one after
 * another. The pool's completion callback removes the item, which lets the next waiter start.
 * Callers react through funDuring and funDone, and wait or sync queue a callback behind everything
 * already queued.
 */
package com.garrolor.furnitourrauch.common.audio.soundplayer

import android.util.Log
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.data.Execute
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Has no instance state; callers use the companion's members, so the queue, pool and volume are
 * shared by every caller in the process.
 */
class SoundPlayer {
    companion object {
        /**
         * 0
         */
        private const val SOUND_NONE = 0
        /**
         * Built on first access with maxSize = 10 and shared by every play call.
         */
        internal val pool: MediaPlayerPool by lazy { MediaPlayerPool(maxSize = 10) }
        /**
         * Queue of LockItems for sounds and waits in progress; an item's position decides when it
         * may start, and removing it lets the one behind it go.
         */
        internal val current = LockList("SoundPlayer current")
        val LOG_TAG ="SoundPlayer"

        /**
         * value should be between 0..1f
         */
        private val mVolumeAsRawScalar = ThreadedStruct(1f)
        /**
         * Default volume for play, read from and written to the ThreadedStruct above, which starts
         * at 1f.
         */
        var volumeAsRawScalar: Float
            get() = mVolumeAsRawScalar.actual
            set(value) { mVolumeAsRawScalar.actual = value }
        /**
         * Divides by 100 before Between(0f, 1f, false).apply, so 75 becomes 0.75f and 100 becomes
         * 1f.
         */
        fun toVolumeAsRawScalar(percent: Int): Float =
            Between(0f, 1f, false).apply(percent / 100f)

        /**
         * value should be between 0..100 (%)
         */
        var volumeAsPercent: Int
            get() = toVolumeAsPercent(volumeAsRawScalar)
            set(value) { volumeAsRawScalar = toVolumeAsRawScalar(value) }
        /**
         * Scales by 100 and truncates with toInt before Between(0, 100, false).apply, so 0.257f
         * becomes 25.7 and then 25, not 26.
         */
        fun toVolumeAsPercent(rawScalar: Float): Int =
            Between(0, 100, false).apply((rawScalar * 100f).toInt())


        /**
         * Override a sound's duration in milliseconds,
         * with 50 ms appended.
         */
        private fun overrideSoundLengthMillisseconds(sound: Sounds): Long? = when (sound) {
            // Sounds not listed here, such as Sound1, Warning and TakePhoto, get null, and that
            // null is passed on to the pool; Scan, for example, gives 91 + 50 = 141 ms.
            Sounds.ScanDenied -> 500L + 50
            Sounds.gpsTick -> 150L + 50
            Sounds.gpsStatus -> 250L + 50
            Sounds.gpsConnect -> 200L + 50
            Sounds.gpsDisconnect -> 200L + 50
            Sounds.gpsNoSignal -> 200L + 50
            Sounds.gpsUpdateLocation -> 250L + 50
            Sounds.Good -> 185L + 50
            Sounds.Good2 -> 200L + 50
            Sounds.Scan -> 91L + 50
            Sounds.Bad -> 500L + 50
            else -> null
        }

        /**
         * The volumeAsRawScalar parameter defaults to the companion property as read at call time
         * and shadows it inside this method, so a later volume change does not affect a sound
         * already requested.
         */
        fun play(
            sound: Sounds,
            sync: Sync = Sync.Full,
            funDuring: () -> Unit = {},
            funDone: () -> Unit = {},
            volumeAsRawScalar: Float = this.volumeAsRawScalar
        ) {
            // Exhaustive when over Sounds, so a new enum entry needs a resource here before this
            // compiles.
            val rawResourceId: Int = when (sound) {
                Sounds.None -> SOUND_NONE
                Sounds.Bad -> R.raw.bad2
                Sounds.Good -> R.raw.good
                Sounds.Good2 -> R.raw.good2
                Sounds.gpsTick -> R.raw.gps_p_tick
                Sounds.gpsConnect -> R.raw.gps_connect
                Sounds.gpsDisconnect -> R.raw.gps_disconnect
                Sounds.gpsNoSignal -> R.raw.gps_nosignal
                Sounds.gpsStatus -> R.raw.gps_status
                Sounds.gpsUpdateLocation -> R.raw.gps_update_location
                Sounds.Scan -> R.raw.scan
                Sounds.ScanDenied -> R.raw.scan_denied
                Sounds.Sound1 -> R.raw.sound1
                Sounds.TakePhoto -> R.raw.camshot3
                Sounds.Warning -> R.raw.warning
            }
            // None plays nothing: both callbacks run at once on the calling thread and the queue
            // is not touched, so a None call does not wait behind queued sounds.
            if (rawResourceId == SOUND_NONE) {
                funDuring()
                funDone()
            } else {
                // Only work done on the calling thread reaches this catch, such as playSound in
                // the No branch; exceptions thrown inside the launched coroutines do not propagate
                // here.
                try {
                    val overrideSoundLengthMills = overrideSoundLengthMillisseconds(sound)
                    Log.d(LOG_TAG, "play $sound $sync")
                    when (sync) {
                        Sync.No -> {
                            // No still enqueues its item, so Lazy and Full calls made after it
                            // wait until this sound's callback removes it, even though this sound
                            // itself starts without waiting.
                            val lockItem = LockItem("SoundPlayer play no sync")
                            current.add(lockItem)
                            pool.playSound(
                                volumeAsRawScalar = volumeAsRawScalar,
                                rawResourceId = rawResourceId,
                                overrideSoundLengthMillisseconds = overrideSoundLengthMills,
                            ) {
                                // funDone runs from the pool's completion callback, before the
                                // item is removed from the queue.
                                funDone()
                                current.remove(lockItem)
                            }
                            // funDuring runs on the calling thread right after playSound returns.
                            funDuring()
                        }

                        Sync.Lazy -> {
                            // queued on the calling thread, so sounds play in the order they are asked for
                            val lockItem = LockItem("SoundPlayer play lazy")
                            current.add(lockItem)
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // Polls every 50 ms until getPrevious returns null for this
                                    // item; the loop variable serves only as the retry count in
                                    // the log.
                                    for (beforePlayExecutions in 1..Int.MAX_VALUE) {
                                        if (current.getPrevious(lockItem) == null) break
                                        delay(50)
                                        Log.d(LOG_TAG, "SoundPlayer play lazy beforePlayExecutions=$beforePlayExecutions")
                                    }

                                    pool.playSound(
                                        volumeAsRawScalar = volumeAsRawScalar,
                                        rawResourceId = rawResourceId,
                                        overrideSoundLengthMillisseconds = overrideSoundLengthMills,
                                    ) {
                                        current.remove(lockItem)
                                    }
                                    Execute.onMain {
                                        funDuring()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    throw e
                                } finally {
                                    // In finally, so funDone is posted to main even when the wait
                                    // or playSound throws; the catch prints and rethrows that
                                    // exception first.
                                    Execute.onMain {
                                        funDone()
                                    }
                                }
                            }
                        }

                        Sync.Full -> {
                            val lockItem = LockItem("SoundPlayer play full sync")
                            current.add(lockItem)
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    for (beforePlayExecutions in 1..Int.MAX_VALUE) {
                                        if (current.getPrevious(lockItem) == null) break
                                        delay(50)
                                        Log.d(LOG_TAG, "SoundPlayer play full sync beforePlayExecutions=$beforePlayExecutions")
                                    }
                                    pool.playSound(
                                        volumeAsRawScalar = volumeAsRawScalar,
                                        rawResourceId = rawResourceId,
                                        overrideSoundLengthMillisseconds = overrideSoundLengthMills,
                                    ) {
                                        current.remove(lockItem)
                                    }
                                    // Posted once the sound has started, before the wait for its
                                    // end below.
                                    Execute.onMain {
                                        funDuring()
                                    }
                                    val waitDoneJob = CoroutineScope(Dispatchers.IO).launch {
                                        for (waitDoneExecutions in 1..Int.MAX_VALUE) {
                                            // Finishes once the completion callback has removed
                                            // this item, so the caller waits until its sound is
                                            // done, also when that happened before the first check.
                                            if (!current.contains(lockItem)) break
                                            delay(50)
                                            Log.d(LOG_TAG, "SoundPlayer play full sync waitDoneExecutions=$waitDoneExecutions")
                                        }
                                    }
                                    // join suspends this coroutine until the poll ends, so funDone
                                    // is posted only after the completion callback has removed the
                                    // item.
                                    waitDoneJob.join()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    throw e
                                } finally {
                                    // funDone is posted from a new IO coroutine, so it is
                                    // scheduled on both success and failure.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        Execute.onMain {
                                            funDone()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun sync(funDone: () -> Unit = {}) {
            // Sounds.None would take the immediate branch in play, so this waits in the queue
            // until the sounds already queued are done.
            wait(funDone)
        }

        /**
         * Adds its item inside the coroutine, so its place in the queue is taken when the
         * coroutine runs rather than at the call.
         */
        fun wait(funDone: () -> Unit) {
            // This catch only sees exceptions from launch itself; failures inside the coroutine
            // body do not come back here.
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    val lockItem = LockItem("SoundPlayer wait")
                    current.add(lockItem)

                    for (beforePlayExecutions in 1..Int.MAX_VALUE) {
                        if (current.getPrevious(lockItem) == null) break
                        delay(50)
                        Log.d(LOG_TAG, "SoundPlayer wait beforePlayExecutions=$beforePlayExecutions")
                    }
                    // Removed as soon as nothing is ahead of it and before funDone is posted, so
                    // sounds queued behind this wait are held only briefly and may start while
                    // funDone is still pending on main.
                    current.remove(lockItem)
                    Execute.onMain {
                        funDone()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Each entry needs a branch in play's when; an optional fixed length goes in
     * overrideSoundLengthMillisseconds.
     */
    enum class Sounds {
        None, //0
        Bad,
        Good,
        Good2,
        Scan,
        ScanDenied,
        Sound1,
        Warning,
        TakePhoto,
        gpsTick,
        gpsConnect,
        gpsDisconnect,
        gpsNoSignal,
        gpsStatus,
        gpsUpdateLocation
    }

    /**
     * Full waits in the queue and then waits until its own sound is done before calling
     * funDone. Lazy waits in the queue and calls funDone right after starting. No plays
     * immediately.
     */
    enum class Sync {
        Full,
        Lazy,
        No
    }
}
