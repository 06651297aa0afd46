/*
 * Stores the given string in the record's nveBarcode property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeSetter : (Teile.Record, String) -> Unit by { r, v -> r.nveBarcode = v }
