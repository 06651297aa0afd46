package com.garrolor.furnitourrauch.data.database.internal

// The value comes from the content state, so writing it does nothing.
private object GesendetNoop : (Entladestellen.Record, Boolean) -> Unit {
    /**
     * Ignores both arguments, so reading a record in never changes its gesendet value.
     */
    override fun invoke(record: Entladestellen.Record, value: Boolean) {}
}
