/*
 * Creates a fresh Teile record with default constructor values on every call.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object LineConverterRecordFactory2 : () -> Teile.Record {
    override fun invoke() = Teile.Record()
}
