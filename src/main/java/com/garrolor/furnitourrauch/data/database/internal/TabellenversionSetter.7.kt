package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenTabellenversionSetter : (Entladestellen.Record, Int) -> Unit {
    // The table version is fixed by the layout, so the read value is ignored.
    override fun invoke(
        record: Entladestellen.Record,
        tabellenversion: Int
    ) {
    }
}
