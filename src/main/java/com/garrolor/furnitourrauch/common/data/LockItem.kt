/*
 * Describes one holder of a lock-list entry, with an optional tag and a flag saying whether it
 * locks. Each construction takes the next number from a counter shared by all instances, so names
 * run #1, #2 and on in creation order.
 */
package com.garrolor.furnitourrauch.common.data

import java.util.concurrent.atomic.AtomicInteger

/**
 * One entry of a LockList. Equality is identity (no data class): two items with the same
 * description are different entries, so nested or parallel scopes remove only their own item.
 * An item with isLocked = false is held in the list without locking it (e.g. a skipper marked by tag).
 */
class LockItem(val description: String, val tag: Any? = null, val isLocked: Boolean = true) {
	/** Unique per instance, tells apart items of the same description in the log. */
	val name: String = "#${counter.incrementAndGet()}"

	override fun toString(): String = "$name|$description"

	companion object {
		/**
		 * AtomicInteger keeps the numbers distinct even when items are created on several threads
		 * at once.
		 */
		private val counter = AtomicInteger()
	}
}
