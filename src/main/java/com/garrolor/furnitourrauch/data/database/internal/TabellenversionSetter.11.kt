package com.garrolor.furnitourrauch.data.database.internal

/**
 * Deliberately ignores the value, so a read version number never changes the record.
 */
internal object TabellenversionSetter : (Touren.Record.(Int) -> Unit) by ({ })
