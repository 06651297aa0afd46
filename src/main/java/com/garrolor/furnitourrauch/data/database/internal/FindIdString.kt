/*
 * Turns a UUID into its standard hyphenated text form through toString.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal data object FindIdString : (UUID) -> String {
    override fun invoke(id: UUID) = id.toString()
}
