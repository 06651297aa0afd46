/*
 * Declares one top-level read-only property per record field, each delegated to a typed helper
 * (string, bool, date, time, dateTime, intNumber, deccur, double) that receives the field name as
 * its first argument. Because each property is delegated, reading it goes through the helper's
 * getValue instead of a stored value. Some helpers also get a lambda as a second argument, which
 * only the helper can invoke.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

val uuid by string(name = "Unique_ID")
/**
 * This is the only bool field given a lambda, which yields true; the other bool fields pass the
 * field name alone.
 */
val bAuftragEingelesen by bool("B_Auftrag_eingelesen", { true })
val sAuftragseigenschaft by string("S_Auftragseigenschaft")
/**
 * Every date, time and dateTime field in this file passes a lambda returning that type's MIN
 * constant.
 */
val tourDatum by date("D_Tour_Datum", { LocalDate.MIN })
val tourNr by string("S_Tour_Nr")
val nachnahmePresent by bool("B_Nachnahme")
/**
 * Only this deccur call passes a second argument, the locale tag "en-US"; rechnungsBetrag passes
 * the field name alone.
 */
val nachnahmeWert by deccur("N_NN_Wert", "en-US")
val auftragsEingangsDatum by date("D_Auftrag_Eingang_Datum", { LocalDate.MIN })
val auftragsEingangsUhrzeit by time("D_Auftrag_Eingang_Uhrzeit", { LocalTime.MIN })
val versandzielName1 by string("S_VZ_Name1")
val versandzielName2 by string("S_VZ_Name2")
val versandzielName3 by string("S_VZ_Name3")
val versandzielName4 by string("S_VZ_Name4")
val versandzielStrasse by string("S_VZ_Strasse")
val versandzielLand by string("S_VZ_L")
val versandzielPlz by string("S_VZ_PLZ")
val versandzielOrt by string("S_VZ_Ort")
val zielVersanddatum by date("D_Zielversand_Datum", { LocalDate.MIN })
val selbstabholer by bool("B_Selbstabholer")
val transportTyp by string("S_Transport_Typ")
val telefonVA by string("S_Telefon_VA")
val telefonVALetzterAnrufErgebnis by string("S_Tel_VA_Letzter_Anruf_Ergebnis")
val telefonVALetzterAnrufAm by dateTime("D_Tel_VA_Letzter_Anruf_Am", { LocalDateTime.MIN })
val telefonKD by string("S_Telefon_KD")
val telefonKDLetzterAnrufErgebnis by string("S_Tel_KD_Letzter_Anruf_Ergebnis")
val telefonKDLetzterAnrufAm by dateTime("D_Tel_KD_Letzter_Anruf_Am", { LocalDateTime.MIN })
val rechnungsNr by intNumber("#_Auftrag_Nr")
val rechnungsBetrag by deccur("N_Rechnungs_Betrag")
val rechnungsDatum by date("D_Rechnungs_Datum", { LocalDate.MIN })
val rechnungsTime by time("D_Rechnungs_Uhrzeit", { LocalTime.MIN })
val teile by intNumber("N_Anzahl_Teile")
val fehlteile by string("Fehlteile")
val discount by double("Rabatt")
val dateTimeScannEingang by dateTime("D_Scann_Eingang_Datum", { LocalDateTime.MIN })
val bemerkung by string("S_Bemerkung")
val stellplatzGesetzt by bool("B_Stellplatz_Gesetzt")
val einlagern by bool("B_Einlagern")
val stellplatz by string("Stellplatz")
val standort by string("Standort")
val produktionsAuftraegeDone by bool("B_Produktionsauftraege_Erledigt")
val versandDone by bool("B_Versand_Erledigt")
val labelDruckExecuted by bool("B_Label_Druck_ausgef√ºhrt")
val labelDruckUrsprungsLand by string("S_LDASTRING") // missnamed !
val labelDruckUhrzeit by time("D_Label_Druck_Uhrzeit", { LocalTime.MIN })
val auftragNeuAnlageQuelle by string("Auftrag_Neuanlage_Quelle")
/**
 * Like fehlteile, stellplatz and standort, the last two field names carry no type prefix.
 */
val auftragNeuAnlageBenutzerName by string("Auftrag_Neuanlage_Benutzer_Name")
