/*
 * Resolves a deny message from a string resource on every call, matching the text function
 * TourFragmentDenyMessage takes.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

object TourFragmentDenyOtherStarted : (() -> String) {
    override fun invoke() = Strings.get(R.string.collection_tour_start_deny_oherstarted)
}
