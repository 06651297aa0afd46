/*
 * Adds null-tolerant checks on LocalisatorData, where a null receiver never has a location or
 * direction and a fix at exactly 0,0 counts as no location.
 */
@file:JvmName("LocalisatorDataKt")

package com.garrolor.furnitourrauch.gps

import com.garrolor.furnitourrauch.common.extensions.isNull

val LocalisatorData?.hasLocation: Boolean
    get() {
        if (this == null) return false
        return if (location.latitude == 0.0 && location.longitude == 0.0) {
            false
        } else {
            true
        }
    }
val LocalisatorData?.hasDirection: Boolean
    get() {
        this ?: return false
        if (this.speedKmh.isNull()) return false
        if (this.bearing.isNull()) return false
        // Direction fails only when bearing and speed are both zero.
        return !(bearing == 0f && speedKmh == 0f)
    }
