package com.garrolor.furnitourrauch.data.database.internal

// The table version is fixed; read values are ignored.
internal object V2TabellenversionSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(record: Entladestellen.Record, version: Int) {}
}
