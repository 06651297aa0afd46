/*
 * Function object that turns a UUID into its standard hyphenated string form.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdToString : (UUID) -> String {
    override fun invoke(id: UUID): String = id.toString()
}
