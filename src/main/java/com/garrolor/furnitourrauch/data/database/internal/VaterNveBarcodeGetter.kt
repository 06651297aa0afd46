/*
 * Exposes the record's vaterNveBarcode string as a function from record to string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VaterNveBarcodeGetter : (Teile.Record) -> String by Teile.Record::vaterNveBarcode
