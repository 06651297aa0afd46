/*
 * Writes an Int into a Record's versandzielNr by delegating to that property's setter reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielNrSetter : (Auftraege.Record, Int) -> Unit by Auftraege.Record::versandzielNr.setter
