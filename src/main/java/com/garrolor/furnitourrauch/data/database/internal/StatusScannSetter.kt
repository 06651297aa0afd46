/*
 * Assigns the given Teile.StatusScanns value to the record's statusScann property, replacing the
 * old one.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusScannSetter : (Teile.Record, Teile.StatusScanns) -> Unit by { r, v -> r.statusScann = v }
