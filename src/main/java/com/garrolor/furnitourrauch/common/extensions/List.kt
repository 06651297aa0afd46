/*
 * Small list helpers for copying, finding a neighbour by offset, emptiness-aware predicates,
 * joining strings and acting on the first or last item. Every neighbour function ends in the
 * top-level neighborIndex, which returns -1 for invalid input; the Item variants map -1 to null.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.data.StringTools

fun <E> List<E>.copyOf(): List<E> {
	return buildList {
		addAll(this@copyOf)
	}
}

fun neighborIndex(
	itemsCount: Int,
	currentIndex: Int,
	distance: Int,
	circleMode: Boolean = true
): Int {
	// Both modes return -1 for an empty list or an out-of-range currentIndex, and a single-item
	// list always gives 0 whatever the distance.
	val adjacentIndex = currentIndex + distance
	when (circleMode) {
		true -> when {
			itemsCount < 1 -> return -1
			currentIndex < 0 -> return -1
			currentIndex > itemsCount - 1 -> return -1
			itemsCount == 1 -> return 0
			else -> return adjacentIndex.modulo(itemsCount)
		}

		else -> when {
			itemsCount < 1 -> return -1
			currentIndex < 0 -> return -1
			currentIndex > itemsCount - 1 -> return -1
			itemsCount == 1 -> return 0
			// Without circle mode, a target outside Between.fromSize(itemsCount) gives -1 instead
			// of wrapping.
			Between.fromSize(itemsCount).isIn(adjacentIndex).not() ->
				return -1

			else -> return adjacentIndex
		}
	}
}

fun <E> List<E>.neighborIndex(
	currentIndex: Int,
	distance: Int,
	circleMode: Boolean = true
): Int {
	return neighborIndex(
		itemsCount = size,
		currentIndex = currentIndex,
		distance = distance,
		circleMode = circleMode
	)
}

fun <E> List<E>.neighborItem(
	currentIndex: Int,
	distance: Int,
	circleMode: Boolean = true
): E? {
	return neighborIndex(
		currentIndex = currentIndex,
		distance = distance,
		circleMode = circleMode
	).let {
		when {
			it < 0 -> null
			else -> get(it)
		}
	}
}

fun <E> List<E>.neighborIndexOf(
	currentItem: E,
	distance: Int,
	circleMode: Boolean = true
): Int {
	// indexOf picks the first equal item, and its -1 for a missing item is rejected by
	// neighborIndex.
	return neighborIndex(
		currentIndex = indexOf(currentItem),
		distance = distance,
		circleMode = circleMode
	)
}

fun <E> List<E>.neighborItemOf(
	currentItem: E,
	distance: Int,
	circleMode: Boolean = true
): E? {
	return neighborIndexOf(
		currentItem = currentItem,
		distance = distance,
		circleMode = circleMode
	).let {
		when {
			it < 0 -> null
			else -> get(it)
		}
	}
}

inline fun <E> List<E>.isAny(
	predicate: (E) -> Boolean,
	whenEmpty: Boolean
): Boolean {
	// whenEmpty replaces Kotlin's fixed empty-list results, which are false for any and true for
	// all in isAll.
	return when {
		isEmpty() -> whenEmpty
		else -> any(predicate)
	}
}

inline fun <E> List<E>.isAll(
	predicate: (E) -> Boolean,
	whenEmpty: Boolean
): Boolean {
	return when {
		isEmpty() -> whenEmpty
		else -> all(predicate)
	}
}

fun List<String>.join(
	delimiter: String = "\n",
	itemTextOrRemove: (String) -> String? = { it }
): String {
	return StringTools.join(
		iterable = this,
		delimiter = delimiter,
		itemTextOrRemove = itemTextOrRemove
	)
}

inline fun <E> List<E>.onFirst(action: (E) -> Unit) {
	// A null first element is treated like an empty list, so action is not called.
	firstOrNull()?.let(action)
}

inline fun <E> List<E>.onLast(action: (E) -> Unit) {
	lastOrNull()?.let(action)
}
