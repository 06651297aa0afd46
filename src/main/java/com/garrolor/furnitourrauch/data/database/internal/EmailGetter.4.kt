/*
 * Reads the email String from the given Auftraege.Record and returns it unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val EmailGetter: (Auftraege.Record) -> String = { r: Auftraege.Record -> r.email }
