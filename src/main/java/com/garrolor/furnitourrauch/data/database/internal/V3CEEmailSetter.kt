/*
 * Overwrites a record's email with the given string; no format check or trimming happens here.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEEmailSetter : (Record, String) -> Unit by { r, s -> r.email = s }
