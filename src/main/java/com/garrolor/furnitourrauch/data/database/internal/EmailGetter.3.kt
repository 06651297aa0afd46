/*
 * Function object returning the email string held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmailGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.email
}
