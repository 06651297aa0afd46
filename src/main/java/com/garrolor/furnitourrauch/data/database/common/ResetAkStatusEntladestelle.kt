/*
 * Clears the sent flag on an Entladestellen record's content state. The check means setGesendet is
 * called only when the flag is currently set.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

internal object ResetAkStatusEntladestelle : (Entladestellen.Record) -> Unit {

    override fun invoke(entlade: Entladestellen.Record) {
        if (entlade.contentState.isGesendet) entlade.contentState.setGesendet(false)
    }
}
