/*
 * Suspends for a delay that grows by stepMs on each call and is capped at endMs.
 */
package com.garrolor.furnitourrauch.common.data

import kotlinx.coroutines.delay

class StepDelay(val startMs: Long, val endMs: Long, val stepMs: Long)
{
    companion object
    {
        fun createDefault(): StepDelay = StepDelay(50, 300, 20)
    }

    private var mCurrent: Long = startMs

    suspend fun delay()
    {
        delay(mCurrent)

        // The net gain is stepMs, so the defaults wait 50, 70, …, 290 ms, and then 300 ms on every
        // later call.
        mCurrent++

        mCurrent += stepMs - 1

        if (mCurrent > endMs) mCurrent = endMs
    }
}
