/*
 * Compares two possibly null values by settling the null cases first and calling the supplied
 * function only when both are present.
 */
package com.garrolor.furnitourrauch.common.data

class NullableComparisons
{

	companion object
	{
		const val EQUALS = 0
		const val X_IS_SMALLER = -1
		const val X_IS_BIGGER = 1

		// The caller picks the result for each null case, so one routine can return an ordering,
		// an equality or any other type.
		fun <Value, Return>compare(nullableX:Value?, nullableY:Value?, valuedFun:(x:Value, y:Value) -> Return, bothAreNull:Return, xIsNull:Return, yIsNull:Return):Return
		{

			return if (nullableX == null)
			{
				if (nullableY == null)
					bothAreNull
				else
					xIsNull
			}
			else
			{
				if (nullableY == null)
					yIsNull
				else
					valuedFun(nullableX, nullableY)
			}
		}

		// Null sorts first: compare(null, 5, f) gives X_IS_SMALLER (-1), compare(5, null, f) gives
		// X_IS_BIGGER (1), and two nulls give EQUALS (0).
		fun <T>compare(nullableX:T?, nullableY:T?, valuedCompare:(x:T, y:T) -> Int):Int
		{

			return if (nullableX == null)
			{
				if (nullableY == null)
					EQUALS
				else
					X_IS_SMALLER
			}
			else
			{
				if (nullableY == null)
					X_IS_BIGGER
				else
					valuedCompare(nullableX, nullableY)
			}
		}
		fun <T>isSame(nullableX:T?, nullableY:T?, valuedIsSame:(x:T, y:T) -> Boolean):Boolean
		{

			return if (nullableX == null)
			{
				if (nullableY == null)
					true
				else
					false
			}
			else
			{
				if (nullableY == null)
					false
				else
					valuedIsSame(nullableX, nullableY)
			}
		}


	}
}
