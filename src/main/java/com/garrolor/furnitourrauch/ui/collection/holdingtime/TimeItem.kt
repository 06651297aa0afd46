/*
 * Represents a signed duration in whole minutes and renders it as localized text. The secondary
 * constructor folds hours and minutes into one total, and both parts are derived back from it
 * carrying the total's sign, so -90 gives -1 hour and -30 minutes.
 */
package com.garrolor.furnitourrauch.ui.collection.holdingtime

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import kotlin.math.abs
import kotlin.math.sign

data class TimeItem(val totalMinutes: Int) {
    constructor(hourPart: Int, minutePart: Int) : this(hourPart * MINUTES_PER_HOUR + minutePart)

    val hourPart:Int
        get() = totalMinutes.sign * (abs(totalMinutes) / MINUTES_PER_HOUR)
    val minutePart:Int
        get() = totalMinutes.sign * (abs(totalMinutes) % MINUTES_PER_HOUR)


    val text: String
        get() {
            // Zero yields the dedicated no-time string, and under an hour shows only minutes.
            // Whole hours drop the minutes, so 120 gives only the hours plural, while 135 combines
            // 2 hours and 15 minutes.
            return when {
                totalMinutes == 0 -> Strings.get(R.string.holdingtime_no)
                hourPart == 0 -> Strings.getPlural(R.plurals.holdingtime_minutes, minutePart)
                else -> {
                    val hours = Strings.getPlural(R.plurals.holdingtime_hours, hourPart)
                    if (minutePart != 0) {
                        val minutes = Strings.getPlural(R.plurals.holdingtime_minutes, minutePart)
                        Strings.get(R.string.holdingtime_combined, hours, minutes)
                    } else {
                        hours
                    }
                }
            }
        }

    companion object {
        val MINUTES_PER_HOUR = 60
    }
}
