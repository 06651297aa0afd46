package com.garrolor.furnitourrauch.data.database.importing

/**
 * Sets the value of a specific field in a record.
 */
internal val ImportPSBuchstabenkuerzelSetter =
    { r: ImportPS.Record, v: String -> r.buchstabenkuerzel = v }
