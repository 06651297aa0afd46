/*
 * String setter that drops the incoming value and leaves the record as it is.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeUseFtpSettingNoopSetter: (Touren.Record, String) -> Unit {
    override fun invoke(p1: Touren.Record, p2: String) {
        // The value is ignored.
    }
}
