/*
 * Label provider that always yields an empty string.
 */
package com.garrolor.furnitourrauch.data.database.common

internal object UnterschriftEmptyLabel : () -> String
{
    override fun invoke(): String = ""
}
