@file:JvmName("TextSelectionKt")

package com.garrolor.furnitourrauch.common.data

fun String.selectAll() = TextSelection.selectAll(this)

/**
 * Builds a selection from start and a length, e.g. "hello".selectByLength(1,3) covers "ell".
 */
fun String.selectByLength(start:Int,length:Int) = TextSelection(this, StringRange.byLength(start,length))
fun String.selectByEndExclusive(start:Int,endExclusive:Int) = TextSelection(this, StringRange.byEndExclusive(start,endExclusive))
fun String.selectByEndInclusive(start:Int,endInclusive:Int) = TextSelection(this, StringRange.byEndInclusive(start,endInclusive))
/**
 * Lets the caller compute the range from the string itself.
 */
fun String.selectBy(method:(String) -> StringRange) = TextSelection(this, method(this))
