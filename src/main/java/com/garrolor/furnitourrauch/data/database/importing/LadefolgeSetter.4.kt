package com.garrolor.furnitourrauch.data.database.importing

/**
 * Sets the value of a specific field in a record.
 */
internal val ImportPSLadefolgeSetter = { r: ImportPS.Record, v: String -> r.ladefolge = v }
