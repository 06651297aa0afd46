/*
 * Predicate that is true when an export item has no lines.
 */
package com.garrolor.furnitourrauch.ui.send

internal object ExportItemHasNoLines : (SendData.ExportItem) -> Boolean {
    override fun invoke(it: SendData.ExportItem) = it.lines.isEmpty()
}
