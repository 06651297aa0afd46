/*
 * Resolves another deny message string resource on each call, usable as the
 * TourFragmentDenyMessage text function.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

object TourFragmentDenyWrongMode :(()->String){
    override fun invoke() = Strings.get(R.string.collection_tour_start_deny_wrongmode)
}
