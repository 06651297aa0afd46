/*
 * Returns a record's dateiZeile as an Int, read directly with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEDateiZeileGetter : (Record) -> Int by { it.dateiZeile }
