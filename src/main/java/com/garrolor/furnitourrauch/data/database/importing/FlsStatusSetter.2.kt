package com.garrolor.furnitourrauch.data.database.importing

/**
 * Sets the value of a specific field in a record.
 */
internal val FlsStatusSetter = { r: ImportPS.Record, v: Int -> r.flsStatus = v }
