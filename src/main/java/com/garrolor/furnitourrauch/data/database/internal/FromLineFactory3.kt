/*
 * Creates a fresh Entladestellen.Record through its no-argument constructor on each invocation.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FromLineFactory3 : () -> Entladestellen.Record {
    override fun invoke() = Entladestellen.Record()
}
