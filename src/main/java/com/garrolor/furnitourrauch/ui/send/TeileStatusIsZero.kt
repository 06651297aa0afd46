/*
 * Predicate matching Teile records whose status equals exactly zero.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.data.database.internal.Teile

internal object TeileStatusIsZero : (Teile.Record) -> Boolean {
    override fun invoke(it: Teile.Record) = it.status == 0
}
