/*
 * Exposes a Record's versandzielOrt as a plain function through its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielOrtGetter : (Auftraege.Record) -> String by Auftraege.Record::versandzielOrt
