/*
 * Returns the record's statusScann value, typed as Teile.StatusScanns, through a property
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusScannGetter : (Teile.Record) -> Teile.StatusScanns by Teile.Record::statusScann
