/*
 * Classifies the stored licence key once, at construction, into one State. isDemo and hasReporting
 * are derived from that state, so a changed key needs a new instance.
 */
package com.garrolor.furnitourrauch.common.lic

import com.garrolor.furnitourrauch.data.App
import org.threeten.bp.LocalDate

/**
 * The state of the licence key stored in App.config.license.key, read anew on each construction.
 */
class CurrentKeyInfo {
    enum class State {
        NONE, INVALID, VALID, DEMO_VALID, DEMO_EXPIRED
    }

    val state: State = evaluate(App.config.license.key.value)

    val isDemo: Boolean get() = state == State.DEMO_VALID || state == State.DEMO_EXPIRED

    /**
     * The reporting option comes with a full licence, not with the demo.
     */
    val hasReporting: Boolean get() = state == State.VALID

    private fun evaluate(stored: String): State {
        if (stored.isEmpty()) return State.NONE
        val keyInfo = KeyInfo(stored)
        if (keyInfo.keyIsValid) return State.VALID
        // A key that is neither a full key nor this device's demo key, or whose demo check throws,
        // counts as INVALID.
        val startDay = try { Demo.startDay(keyInfo) } catch (e: Exception) { null } ?: return State.INVALID
        val today = LocalDate.now().toEpochDay()
        // Example: start day 100 is valid on days 100 to 129 and expired from day 130 on; a start
        // day later than today also counts as expired.
        return if (today >= startDay && today < startDay + Demo.DAYS) State.DEMO_VALID else State.DEMO_EXPIRED
    }
}
