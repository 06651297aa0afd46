/*
 * Works as a suspending polling helper: when validate is false from the start, run is never called
 * and null is returned.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.StepDelay

/**
 * Calls run until it returns a value, pausing between calls with a growing StepDelay; gives null
 * once validate says stop (checked before each call).
 */
suspend fun <T> loopWhile(validate: () -> Boolean, run: () -> T?): T? {
    val stepDelay = StepDelay.createDefault()
    while (validate()) {
        // A non-null result returns at once, with no delay after it; a null result leads to a
        // pause and then a new validate check.
        run()?.let { return it }
        stepDelay.delay()
    }
    return null
}
