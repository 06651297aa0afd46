/*
 * Text provider that always yields an empty string.
 */
package com.garrolor.furnitourrauch.data.database.common

internal object UnterschriftEmptyText : () -> String
{
    override fun invoke() = ""
}
