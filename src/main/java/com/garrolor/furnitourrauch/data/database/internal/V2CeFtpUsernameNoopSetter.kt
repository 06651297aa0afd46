/*
 * String setter that drops the incoming value and leaves the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeFtpUsernameNoopSetter: (Touren.Record, String) -> Unit {
    override fun invoke(p1: Touren.Record, p2: String) {
        // The value is ignored.
    }
}
