/*
 * Polls a supplier until it reports success, after an optional start delay, pausing by a default
 * step delay between tries. An optional interrupter bounds the polling; once it stops validating,
 * a Unit failure comes back.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StepDelay
import kotlinx.coroutines.delay

internal suspend fun waitForObject(waitOptions: Execute.WaitFor.Options?, getObject: () -> ResultData<*, *>): ResultData<*, *> {
    val stepDelay = StepDelay.createDefault()

    // A zero start delay is skipped; otherwise the first poll waits that many milliseconds.
    waitOptions?.startDelay?.let {
        if (it.isNotZero) {
            delay(it.toMillis.long)
        }
    }
    // With no options or no factory the interrupter is null, and the loop then runs until the
    // supplier succeeds.
    val interrupter = (waitOptions?.createInterrupter ?: { null })()
    interrupter?.initialize()

    // Poll until the object is available or the interrupter gives up
    while (interrupter == null || interrupter.validate()) {
        val result = getObject()
        if (result.isSuccess) {
            return result
        }
        stepDelay.delay()
    }
    // Reached only after the interrupter's validate returns false.
    return ResultData.newFailure<Unit, Unit>(Unit)
}
