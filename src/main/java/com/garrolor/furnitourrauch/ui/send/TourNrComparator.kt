/*
 * Sorts export items ascending by tourNr using compareValues, which places nulls before values.
 */
package com.garrolor.furnitourrauch.ui.send

internal class TourNrComparator : Comparator<SendData.ExportItem> {
    override fun compare(
        o1: SendData.ExportItem,
        o2: SendData.ExportItem
    ) = compareValues(o1.tourNr, o2.tourNr)
}
