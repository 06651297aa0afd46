/*
 * Reads a record's vaterNveBarcode by delegating invocation to the property reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VaterNveBarcodeGetter : (ImportPS.Record) -> String by ImportPS.Record::vaterNveBarcode
