/*
 * Returns the localized collection_tour_finish_deny_wrongmode text on each call, read through
 * Strings.get.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

internal object FinishDenyWrongMode : () -> String {
    override fun invoke(): String = Strings.get(R.string.collection_tour_finish_deny_wrongmode)
}
