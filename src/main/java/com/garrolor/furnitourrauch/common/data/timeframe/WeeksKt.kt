/*
 * Extension properties let Int and Long values such as 1234.weeks build Weeks instances.
 */
@file:JvmName("WeeksKt")

package com.garrolor.furnitourrauch.common.data.timeframe

val Int.weeks: Weeks
    get() = Weeks(this)

val Long.weeks: Weeks
    get() = Weeks(this)
