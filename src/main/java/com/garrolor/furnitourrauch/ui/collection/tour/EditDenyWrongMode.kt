/*
 * Returns the localized collection_tour_edit_deny_wrongmode text on each call, read through
 * Strings.get.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

internal object EditDenyWrongMode : () -> String {
    override fun invoke(): String = Strings.get(R.string.collection_tour_edit_deny_wrongmode)
}
