/*
 * Measures wall-clock time between start() and stop() and logs the result in milliseconds. A
 * duration is only produced after start and then stop have both run. scope() wraps a block in
 * restart and stop.
 */
package com.garrolor.furnitourrauch.common

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.ifset
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class Stopwatch {
    var startedAt: Instant? = null
    var stoppedAt: Instant? = null

    fun start(): Unit {
        startedAt = Instant.now()
    }

    fun stop(): Unit {
        stoppedAt = Instant.now()
    }

    /**
     * Setting the JVM name stops this property's getter from clashing with the explicit
     * getDuration() method.
     */
    val duration: Duration @JvmName("durationProp") get() = getDuration()

    fun getDuration(): Duration {


        // If either instant is unset the result is Duration.ZERO and no exception is thrown.
        val start = startedAt ?: return Duration.ZERO
        val stop = stoppedAt ?: return Duration.ZERO


        return Duration.between(start, stop)
    }

    fun reset(): Unit {
        startedAt = null
        stoppedAt = null
    }

    fun restart() {
        reset()
        start()
    }

    fun scope(action:() -> Unit) {
        // Restarting clears any earlier stop time. If the action throws, stop() is skipped and
        // getDuration() then returns zero.
        restart()
        action()
        stop()
    }

    fun log(subject: String): Unit {

        val logMessage = "Stopwatch result for ${subject}: "  +
                getDuration().ifset({ it.toMillis().toString() + " ms" }, { "-" }) + "."

        Log.d(LOG_TAG, logMessage)
    }


    companion object {

        val LOG_TAG: String = Stopwatch::class.java.simpleName
    }

}
