package com.garrolor.furnitourrauch.data.database.importing

/**
 * Loads the value of a specific field from a record.
 *
 * @return Value of the field
 */
internal val ImportPSLadefolgeGetter = { r: ImportPS.Record -> r.ladefolge }
