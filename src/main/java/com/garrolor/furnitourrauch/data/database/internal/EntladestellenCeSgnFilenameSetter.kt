/*
 * Sets sgnFilenameColorized, then always overwrites sgnFilenameOnebit with a fixed marker string,
 * so any earlier onebit value is lost.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeSgnFilenameSetter : (Entladestellen.Record, String) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: String) {
        receiver.sgnFilenameColorized = p1
        receiver.sgnFilenameOnebit = "#SIGNATURE_NEEDCOPYFROM_COLOR"
    }
}
