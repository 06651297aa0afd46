/*
 * Returns only the record's sgnFilenameColorized value; the onebit filename is never read here.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeSgnFilenameGetter : (Entladestellen.Record) -> String {
    override operator fun invoke(receiver: Entladestellen.Record) = receiver.sgnFilenameColorized
}
