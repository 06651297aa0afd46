/*
 * Reads a record's nveBarcode by delegating invocation to the property reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object NveBarcodeGetter : (ImportPS.Record) -> String by ImportPS.Record::nveBarcode
