/*
 * Ignores both the record and the value, so calling it never changes the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourenTabellenversionSetter : ((Touren.Record, Int) -> Unit) by ({ _, _ -> })
