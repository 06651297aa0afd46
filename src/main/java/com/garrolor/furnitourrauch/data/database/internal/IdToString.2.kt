/*
 * Turns a UUID into its standard hyphenated string form via UUID.toString.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdToString : (UUID) -> String {
    override fun invoke(id: UUID): String {
        return id.toString()
    }
}
