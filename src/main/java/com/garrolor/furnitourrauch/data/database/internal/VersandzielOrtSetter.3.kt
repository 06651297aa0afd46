/*
 * Writes a String into a Record's versandzielOrt by delegating to that property's setter
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielOrtSetter : (Auftraege.Record, String) -> Unit by Auftraege.Record::versandzielOrt.setter
