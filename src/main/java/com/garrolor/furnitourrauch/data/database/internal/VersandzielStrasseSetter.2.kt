/*
 * Writes a String into a Record's versandzielStrasse by delegating to that property's setter
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielStrasseSetter : (Auftraege.Record, String) -> Unit by Auftraege.Record::versandzielStrasse.setter
