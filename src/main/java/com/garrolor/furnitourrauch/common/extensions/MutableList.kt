/*
 * Changes lists in place by trimming from the front, removing an index range, or adding only
 * absent items. Removals rebuild the list by clearing it and re-adding the kept elements.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.common.Limit
import kotlin.math.min

fun <E> MutableList<E>.removeFirstItemsWhenOversized(
	maxSize: Int,
	removeAdditionalSize: Int = 0
): Boolean {
	// Removes min(size, size - maxSize + removeAdditionalSize) items. For example, size 10,
	// maxSize 8 and extra 3 remove 5 items and keep indices 5..9. A count below 1 returns false
	// and leaves the list unchanged.
	return when {
		size <= maxSize -> false
		else -> min(
			size,
			size - maxSize + removeAdditionalSize
		).let {
			when (it) {
				1 -> removeAt(0)
				in 2..Int.MAX_VALUE -> (it until size)
					.map { index -> get(index) }
					.also { clear() }
					.let(::addAll)

				else -> return@removeFirstItemsWhenOversized false
			}
			return@removeFirstItemsWhenOversized true
		}
	}
}

fun <T> MutableList<T>.removeRange(range: IntRange) {
	val fromIndex = range.first
	val toIndex = range.last
	val limit = Limit.from(this)

	if (limit.isOut(fromIndex)) {
		throw IndexOutOfBoundsException("fromIndex $fromIndex is not between 0 and $lastIndex")
	}
	if (limit.isOut(toIndex)) {
		throw IndexOutOfBoundsException("toIndex $toIndex is not between 0 and $lastIndex")
	}
	// An IntRange whose first exceeds last passes both bound checks but is rejected here.
	if (fromIndex > toIndex) {
		throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
	}

	val rangeElements = filterIndexed { index, _ -> index !in range }
	this.clear()
	this.addAll(rangeElements)
}

fun <E> MutableList<E>.addOnDemand(item: E): Boolean {
	if (contains(item)) return false
	return add(item)
}
