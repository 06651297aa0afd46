/*
 * Turns off the Gesendet flag of an Entladestellen record's content state, skipping the write when
 * it is off.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

internal object XxResetGesendetSecond : (Entladestellen.Record) -> Unit {
    override fun invoke(entlade: Entladestellen.Record) {
        if (entlade.contentState.isGesendet) {
            entlade.contentState.setGesendet(false)
        }
    }
}
