@file:JvmName("TextSelectionKt")

package com.garrolor.furnitourrauch.common.data

fun String.selectAll() = TextSelection.selectAll(this)

/**
 * Builds a selection from startIndex and a length, e.g. "hello".selectByLength(1,3) covers "ell".
 */
fun String.selectByLength(startIndex:Int,length:Int) = TextSelection(this, StringRange.byLength(startIndex,length))
// plain forms, as FormatterText calls them
@JvmName("selectAllOf") fun selectAll(text: String) = text.selectAll()
@JvmName("selectByLengthOf") fun selectByLength(text: String, startIndex: Int, length: Int) = text.selectByLength(startIndex, length)
fun String.selectByEndExclusive(start:Int,endExclusive:Int) = TextSelection(this, StringRange.byEndExclusive(start,endExclusive))
fun String.selectByEndInclusive(start:Int,endInclusive:Int) = TextSelection(this, StringRange.byEndInclusive(start,endInclusive))
/**
 * Lets the caller compute the range from the string itself.
 */
fun String.selectBy(method:(String) -> StringRange) = TextSelection(this, method(this))
