/*
 * Looks up records by a key through a supplied record source and match function, with variants
 * that return -1 or null when nothing matches and variants that throw IdMissedException.
 * getRecords is called again on every lookup, so results follow the current list, and each search
 * returns the first match in list order.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.isNull

class Find<Record : Any, By>(
    val subjectname: LangText,
    val getRecords: () -> List<Record>,
    val comparer: (Record, By) -> Boolean,
    val byToText: (By) -> String
)
{

    /**
     * Builds the key text for the exception message; byToText is only reached with a non-null key.
     */
    private fun nullableByToText(by: By): String
    {
        return when (by)
        {
            null -> "<null>"
            else -> byToText(by)
        }
    }

    fun index(by: By): Int
    {
        return when (by)
        {
            null -> -1
            else -> getRecords().indexOfFirst { comparer(it, by) }
        }
    }

    fun record(by: By): Record?
    {
        return when (by)
        {
            null -> null
            else -> getRecords().firstOrNull { comparer(it, by) }
        }
    }

    fun exists(by: By): Boolean = record(by).be

    fun notExists(by: By): Boolean = record(by).isNull()

    /**
     * The -1 from index, whether from a null key or from no match, becomes an IdMissedException
     * with the subjectname text and the key text.
     */
    fun indexOrThrow(by: By): Int
    {
        val n = index(by)
        return when (n)
        {
            -1 ->
            {
                throw IdMissedException(subjectname.text, nullableByToText(by))
            }
            else -> n
        }
    }

    fun recordOrThrow(by: By): Record
    {
        val n = record(by)
        return when (n)
        {
            null ->
            {
                throw IdMissedException(subjectname.text, nullableByToText(by))
            }
            else -> n
        }
    }
}
