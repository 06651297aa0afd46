/*
 * Clears the gesendet flag of an Entladestellen record, calling setGesendet(false) only when the
 * flag is currently set.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

internal object ResetGesendetFlag : (Entladestellen.Record) -> Unit{
    override fun invoke(entlade: Entladestellen.Record) {
        if (entlade.contentState.isGesendet)
            entlade.contentState.setGesendet(false)
    }
}
