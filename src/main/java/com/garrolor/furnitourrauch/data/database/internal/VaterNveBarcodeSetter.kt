/*
 * Overwrites the record's vaterNveBarcode with the given string on each call.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VaterNveBarcodeSetter : (Teile.Record, String) -> Unit by { r, v -> r.vaterNveBarcode = v }
