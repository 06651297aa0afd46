/*
 * Runs a repeating suspend loop that calls the callback each time a scheduled instant passes,
 * sleeping in slices of at most one second so stop requests and schedule changes are noticed.
 * State, the stop flag, the interval and the next tick sit in ThreadedStruct holders shared by the
 * loop coroutine and its callers. start or executeStart enter looper, which first waits for any
 * running loop to end, then marks Running and ticks until the callback returns false or wantStop
 * is set. stop sets the flag and suspends until the state leaves Running, while executeStop only
 * sets the flag.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.Stopwatch
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.data.Execute
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class LoopTimer(
    val name: String,
    val logOption: LogOption = LogOption.Minimal,
    intervalMillis: Long,
    val callback: Callback
)
{
    interface Callback
    {
        /**
         * Method called every tick.
         * @return If True it keeps looping, otherwise the loop stops.
         */
        suspend fun tick(owner: LoopTimer): Boolean
        suspend fun errorOccured(owner: LoopTimer, e: Exception)
    }

    enum class LogOption
    {
        Full,
        Tick,
        Minimal
    }

    enum class State
    {
        Idle,
        Running,
        Stopped,
        Error
    }

    private val mState = ThreadedStruct(State.Idle)
    val state get() = mState.actual

    private val mWantStop = ThreadedStruct(false)
    var wantStop
        get() = mWantStop.actual
        set(value) { mWantStop.actual = value }

    private val mInterval = ThreadedStruct(0L)
    var interval
        get() = mInterval.actual
        set(value)
        {
            mInterval.actual = value
            // Changing the interval also reschedules the next tick from now, so a shorter interval
            // applies without waiting out the old one.
            mNextTick.actual = Instant.now().plusMillis(value)
        }

    /**
     * Instant.MIN marks the timer as unscheduled: remaining then returns null, and looper
     * schedules a full interval before the first tick.
     */
    private val mNextTick = ThreadedStruct(Instant.MIN)
    val nextTick: Instant
        get()
        {
            return mNextTick.actual
        }

    fun resetNextTick()
    {
        mNextTick.actual = Instant.now().plusMillis(interval)
    }

    fun immediateTick()
    {
        mNextTick.actual = Instant.now()
    }

    fun stopTick()
    {
        // Instant.MAX keeps remaining positive, so looper keeps sleeping in one-second slices
        // without ticking until resetNextTick, immediateTick or a new interval reschedules it.
        mNextTick.actual = Instant.MAX
    }

    init
    {
        mInterval.actual = intervalMillis
    }

    /**
     * Returns null while unscheduled, ZERO once the tick is due or overdue, and otherwise the time
     * left until nextTick.
     */
    fun remaining(): Duration?
    {
        val next = mNextTick.actual
        if (next == Instant.MIN)
        {
            return null
        }
        val now = Instant.now()
        if (now >= next)
        {
            return Duration.ZERO
        }
        val remaining = Duration.between(now, next)
        return remaining
    }

    suspend fun stop()
    {
        Log.d(LOG_TAG, "${name}: stop called")
        stopInternal()
    }

    private suspend fun stopInternal()
    {
        Log.d(LOG_TAG, "${name}: stopInternal starting")
        mWantStop.actual = true
        // Polls every 10 ms until no loop is Running; Idle, Stopped and Error all count as
        // finished.
        while (true)
        {
            when (mState.actual)
            {
                State.Idle, State.Stopped, State.Error -> break
                else -> delay(10)
            }
        }
        Log.d(LOG_TAG, "${name}: stopInternal done")
    }

    suspend fun delayFrame(timeMillis: Long)
    {
        val actual = Between.apply(timeMillis, 0L, MAX_UNCANCELLABLE_DELAY_MS, false)
        delay(actual)
        when (logOption)
        {
            LogOption.Full -> Log.d(LOG_TAG, "${name}: delayFrame($timeMillis ms) ended after $actual ms.")
            else -> {}
        }
    }

    suspend fun start()
    {
        Log.d(LOG_TAG, "${name}: start called.")
        looper()
    }

    private suspend fun looper()
    {
        Log.d(LOG_TAG, "${name}: looper - initializing")
        // Waits for an earlier loop on this instance to exit, but leaves wantStop true.
        stopInternal()
        Log.d(LOG_TAG, "${name}: looper - starting")
        mState.actual = State.Running
        // Must come after stopInternal, or the new loop would see the leftover stop flag and exit
        // at its first check.
        mWantStop.actual = false
        try
        {
            Log.d(LOG_TAG, "${name}: looper - running")
            val sw = Stopwatch()
            sw.start()
            while (true)
            {
                if (mWantStop.actual)
                {
                    break
                }
                val remaining = remaining()
                if (remaining == null)
                {
                    resetNextTick()
                    sw.restart()
                    delayFrame(interval)
                }
                else if (remaining == Duration.ZERO)
                {
                    sw.stop()
                    when (logOption)
                    {
                        LogOption.Full, LogOption.Tick -> Log.d(LOG_TAG, "${name}: looper - tick after ${sw.duration.toMillis()} ms.")
                        else -> {}
                    }
                    val proceed = callback.tick(this)
                    // Checks the flag again because a stop may be requested while the callback
                    // runs; breaking here skips rescheduling.
                    if (!proceed || mWantStop.actual)
                    {
                        break
                    }
                    resetNextTick()
                    sw.restart()
                    delayFrame(interval)
                }
                else
                {
                    // Caps each sleep at one second: with 2500 ms left it sleeps 1000, 1000, then
                    // 500 ms, checking wantStop between slices.
                    delayFrame(remaining.coerceAtMost(Duration.ofMillis(MAX_UNCANCELLABLE_DELAY_MS)).toMillis())
                }
            }
            mState.actual = State.Stopped
            sw.stop()
            Log.d(LOG_TAG, "${name}: looper - stopped succesfully")
        }
        catch (e: Exception)
        {
            // Error also ends any stopInternal wait, just as Stopped does.
            mState.actual = State.Error
            callback.errorOccured(this, e)
            Log.d(LOG_TAG, "${name}: looper - stopped by error")
        }
    }

    fun executeStop()
    {
        Log.d(LOG_TAG, "${name}: executeStop called.")
        mWantStop.actual = true
    }

    fun executeStart()
    {
        Log.d(LOG_TAG, "${name}: executeStart called.")
        // Returns at once; the loop runs in the launched coroutine, so the state may still be Idle
        // when this returns.
        Execute.launch({ looper() }, LOG_TAG)
    }

    companion object
    {
        val LOG_TAG = LoopTimer::class.java.simpleName
        val MAX_UNCANCELLABLE_DELAY_MS: Long = 1000
    }
}
