/*
 * Clears the isGesendet flag on a record's contentState, calling setGesendet(false) only when the
 * flag is currently set.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

internal object UpdateAkAbgearbeitetReset : (Entladestellen.Record) -> Unit
{
    override fun invoke(entlade: Entladestellen.Record)
    {
        if (entlade.contentState.isGesendet) {
            entlade.contentState.setGesendet(false)
        }
    }
}
