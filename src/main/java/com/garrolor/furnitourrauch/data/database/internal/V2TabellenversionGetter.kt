package com.garrolor.furnitourrauch.data.database.internal

// The V2 layout always reports table version 2.
internal object V2TabellenversionGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(record: Entladestellen.Record) = 2
}
