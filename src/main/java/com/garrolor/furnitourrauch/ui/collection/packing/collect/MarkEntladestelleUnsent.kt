/*
 * Turns off the isGesendet flag on an Entladestellen record's content state.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

/** Mark entlade not sent */
internal object MarkEntladestelleUnsent : (Entladestellen.Record) -> Unit {
    override fun invoke(entlade: Entladestellen.Record) {
        // The check skips the setter when the flag is already false, so an unsent record is left
        // untouched.
        if (entlade.contentState.isGesendet) {
            entlade.contentState.setGesendet(false)
        }
    }
}
