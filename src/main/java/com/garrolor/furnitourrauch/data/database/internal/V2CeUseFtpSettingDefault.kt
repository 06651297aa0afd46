/*
 * Default supplier that yields an empty string for every record and ignores its argument.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeUseFtpSettingDefault: (Touren.Record) -> String {
    override fun invoke(p1: Touren.Record) = ""
}
