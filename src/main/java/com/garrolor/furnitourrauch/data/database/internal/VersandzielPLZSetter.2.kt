/*
 * Writes a String into a Record's versandzielPLZ by delegating to that property's setter
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielPLZSetter : (Auftraege.Record, String) -> Unit by Auftraege.Record::versandzielPLZ.setter
