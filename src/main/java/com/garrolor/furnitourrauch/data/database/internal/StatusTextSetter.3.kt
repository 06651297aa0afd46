/*
 * Function object that writes a String into an Auftraege record's statusText.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StatusTextSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.statusText = v
    }
}
