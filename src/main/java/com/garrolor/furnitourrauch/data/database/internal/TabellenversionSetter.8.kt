package com.garrolor.furnitourrauch.data.database.internal

// The table version is fixed, so the read value is ignored
internal object TeileTabellenversionSetter : (Teile.Record, Int) -> Unit by { _, _ -> }
