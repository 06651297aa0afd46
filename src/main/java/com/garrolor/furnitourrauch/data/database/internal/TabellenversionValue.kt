/*
 * Returns the constant 3 for any record, whatever the record contains.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TabellenversionValue : ((Touren.Record) -> Int) by ({ 3 })
