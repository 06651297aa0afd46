/*
 * Compares values where either side may be null, placing nulls by SortPosition constants, and
 * extends this to records compared by one extracted field. Companion functions return the
 * comparison value, while the instance methods store it in result and report whether the two sides
 * differ, so a caller can test one key after another and then read result.
 */
package com.garrolor.furnitourrauch.data.database.common

class CompareObject
{
    var result: Int = 0

    companion object
    {
        // Both null gives STAY, only x null gives DOWN and only y null gives UP; compareRequired
        // runs only when both are non-null.
        fun <T : Any> compareNullable(x: T?, y: T?, compareRequired: (T, T) -> Int): Int
        {
            return when
            {
                x == null ->
                {
                    when (y)
                    {
                        null -> SortPosition.STAY
                        else -> SortPosition.DOWN
                    }
                }
                y == null -> SortPosition.UP
                else      -> compareRequired(x, y)
            }
        }

        fun <T : Comparable<T>> compareNullable(x: T?, y: T?): Int
        {
            return compareNullable(x, y) { xf, yf -> (xf).compareTo(yf) }
        }

        // Record is bound to Any, so the null branches never fire here and only the extracted
        // fields are compared.
        fun <Record : Any, Field> compareField(x: Record, y: Record, fieldOf: (Record) -> Field, compare: (Field, Field) -> Int): Int = compareNullable(x, y) { xr, yr -> compare(fieldOf(xr), fieldOf(yr)) }

        fun <Record : Any, Field : Comparable<Field>> compareField(x: Record, y: Record, fieldOf: (Record) -> Field): Int = compareNullable(x, y) { xr, yr -> (fieldOf(xr)).compareTo(fieldOf(yr)) }
    }

    // result is overwritten on every call; true means the comparison was anything other than
    // SortPosition.STAY.
    fun <Record : Any, Field> differs(x: Record, y: Record, fieldOf: (Record) -> Field, compare: (Field, Field) -> Int): Boolean
    {
        result = compareField(x, y, fieldOf, compare)
        return result != SortPosition.STAY
    }

    fun <Record : Any, Field : Comparable<Field>> differs(x: Record, y: Record, fieldOf: (Record) -> Field): Boolean
    {
        result = compareField(x, y, fieldOf)
        return result != SortPosition.STAY
    }

    fun <Record : Any> differsMethod(x: Record, y: Record, compare: (Record, Record) -> Int): Boolean
    {
        result = compare(x, y)
        return result != SortPosition.STAY
    }
}
