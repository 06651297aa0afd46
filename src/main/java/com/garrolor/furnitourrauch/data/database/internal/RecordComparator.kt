/*
 * Fits Comparers.ak to a comparator signature that takes nullable records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.common.Comparers

internal object RecordComparator : (Auftraege.Record?, Auftraege.Record?) -> Int {
    /**
     * Both records must be non-null, because a null argument throws NullPointerException.
     */
    override fun invoke(
        record1: Auftraege.Record?,
        record2: Auftraege.Record?,
    ): Int = Comparers.ak(record1!!, record2!!)
}
