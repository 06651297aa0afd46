/*
 * Reads a record's ab value, usable as a plain function.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object AbGetter : (Auftraege.Record) -> String by { it.ab }
