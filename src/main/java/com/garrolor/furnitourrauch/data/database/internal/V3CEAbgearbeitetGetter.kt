/*
 * Reports a record as abgearbeitet exactly when its state says isVerarbeitet, read without any
 * conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEAbgearbeitetGetter : (Record) -> Boolean by { it.state.isVerarbeitet }
