/*
 * Keeps a described list of LockItem entries guarded by the locker monitor, where the public
 * methods take locker and delegate to the _vuln_ helpers. Because those helpers assume locker is
 * already held, compound steps such as find-then-remove stay under one lock. The scope and
 * suspendableScope helpers add an item for the length of a block and remove it in finally. The
 * once and suspendableOnce helpers additionally skip the block when an item with the same
 * description is already listed. Every add and remove is logged together with the list's state.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log
import com.garrolor.furnitourrauch.common.Between

class LockList(val description:String) {
val LOG_TAG = LockList::class.java.simpleName
	protected var locker = Any()
	protected var items = mutableListOf<LockItem>()
	val snapshot: List<LockItem>
		get() {
			return synchronized(locker) {
				// Copies under the lock, so callers can iterate the result while other threads
				// change items.
				mutableListOf<LockItem>().also { it.addAll(items) }
			}
		}

	fun getPrevious(x: LockItem): LockItem? {
		return getPrevious { it == x }
	}

	fun getPrevious(funIsMatch: (item:LockItem) -> Boolean): LockItem? {
		return synchronized(locker) {
			_vuln_getPrevious(funIsMatch)
		}
	}

	fun getLast(funIsMatch: (item:LockItem) -> Boolean): LockItem? {
		return synchronized(locker) {
			_vuln_getLast(funIsMatch)
		}
	}


	val isLocked: Boolean
		get() {
			// True when at least one item reports isLocked; an empty list gives false.
			return contains { it.isLocked }
		}
	val isEmpty: Boolean
		get() {
			synchronized(locker) {
				return items.isEmpty()
			}
		}
	// function forms, as most callers call them
	@JvmName("isLockedFn") fun isLocked(): Boolean = isLocked
	@JvmName("isEmptyFn") fun isEmpty(): Boolean = isEmpty

	fun contains(item: LockItem): Boolean {
		synchronized(locker) {
			return items.contains(item)
		}
	}

	fun contains(funIsMatch: (item: LockItem) -> Boolean): Boolean {
		return get(funIsMatch) != null
	}

	fun containsDescription(description:String): Boolean {
		return contains { it.description == description }
	}

	fun get(funIsMatch: (item: LockItem) -> Boolean): LockItem? {
		synchronized(locker) { return _vuln_get(funIsMatch) }
	}

	// The _vuln_ members expect the caller to hold locker.
	protected fun _vuln_getLast(funIsMatch: (item:LockItem) -> Boolean): LockItem? {
		// Walks backwards, so the most recently added match wins, unlike _vuln_get, which returns
		// the earliest one.
		for (i in items.size - 1 downTo 0) {
			val item: LockItem = items[i]
			if (funIsMatch(item)) {
				return item
			}
		}
		return null
	}


	/**
	 * Scans from the end: for items [a, b, c], a match on c returns b, and a match on a returns
	 * null because nothing precedes index 0.
	 */
	protected fun _vuln_getPrevious(funIsMatch: (item:LockItem) -> Boolean): LockItem? {
		for (i in items.size - 1 downTo 0) {
			if (funIsMatch(items[i])) return if (i >= 1) items[i-1]  else null
		}
		return null
	}

	protected fun _vuln_get(funIsMatch: (item: LockItem) -> Boolean): LockItem? {
		for (item in items) {
			if (funIsMatch(item)) return item
		}
		return null
	}


	fun remove(funIsMatch: (item: LockItem) -> Boolean): Boolean {
		synchronized(locker) {
			// Only the first match is removed; other matching items stay listed.
			val item: LockItem? = _vuln_get(funIsMatch)
			return item != null && _vuln_remove(item)
		}
	}


	fun add(item: LockItem) {
		synchronized(locker) { _vuln_add(item) }
	}


	fun remove(item: LockItem): Boolean {
		synchronized(locker) { return _vuln_remove(item) }
	}

	fun removeAll() {
		synchronized(locker) {
			Log.d(LOG_TAG, "All items removed from $stateDescription")
			items.clear()
		}
	}

	fun removeFirst():Boolean {
		synchronized(locker) {
			// Whether index 0 exists is checked in _vuln_remove(index), which returns false
			// instead of removing when the index is out of range.
			return _vuln_remove(0)
		}
	}

	fun removeLast():Boolean {
		synchronized(locker) {
			// An empty list passes -1 here, which the same bounds check handles.
			return _vuln_remove(items.size-1)
		}
	}

	inline fun <T> scope(lockItemDescription:String, funScoped:()->T):T {
		// The item is removed in finally, so it leaves the list even when the block throws; being
		// inline, the block may also return from the caller.
		val item = LockItem(lockItemDescription)
		add(item)
		try {
			return funScoped()
		} finally {
			remove(item)
		}
	}

	inline fun <T> scope(item:LockItem, funScoped:()->T):T {
		add(item)
		try {
			return funScoped()
		} finally {
			remove(item)
		}
	}

	inline fun once(lockItemDescription:String, funScoped:()->Unit) {
		// The check and the add run under one monitor on this list, shared with suspendableOnce,
		// so only one caller runs the block.
		val item = LockItem(lockItemDescription)
		synchronized(this) {
			// Returning here leaves once without adding an item or running the block.
			if(contains { it.description == lockItemDescription }) return
			add(item)
		}
		try {
			funScoped()
		} finally {
			remove(item)
		}
	}
	/**
	 * Same add-run-remove pattern as scope, but the item stays listed across the block's
	 * suspension points.
	 */
	suspend fun <T> suspendableScope(item:LockItem, funScoped:suspend ()->T):T {
		add(item)
		try {
			return funScoped()
		} finally {
			remove(item)
		}
	}

	suspend fun <T> suspendableScope(lockItemDescription:String, funScoped:suspend ()->T):T {
		val item = LockItem(lockItemDescription)
		add(item)
		try {
			return funScoped()
		} finally {
			remove(item)
		}
	}
	suspend fun suspendableOnce(lockItemDescription:String, funScoped:suspend ()->Unit) {
		val item = LockItem(lockItemDescription)
		synchronized(this) {
			if(contains { it.description == lockItemDescription }) return
			add(item)
		}
		try {
			funScoped()
		} finally {
			remove(item)
		}
	}

	/**
	 * Counts items whose isLocked is true; for example, three items with one locked give 1.
	 */
	val lockedCount: Int
		get() {
			var count = 0
			synchronized(locker) {
				for (item in items) {
					if (item.isLocked) {
						count++
					}
				}
			}
			return count
		}
	val stateDescription: String
		get() {
			return "\"$description\". Items count = ${items.size}"
		}

	val stateDescriptionInDetail: String
		get() {
			return synchronized(locker) {
				// Builds a header line plus one "index|name|description" line per item, joined
				// with CRLF.
				StringTools.join(buildList {
					add("\"$description\". Items count = ${items.size}. Items:")
					for (i in 0 until items.size) {
						val item: LockItem = items[i]
						add("  $i|${item.name}|${item.description}")
					}
				}, "\r\n") { it}
			}
		}


	protected fun _vuln_add(item: LockItem) {
		items.add(item)
		Log.d(LOG_TAG, "LockItem \"${item.name}\" added to $stateDescription")
	}

	protected fun _vuln_remove(item: LockItem): Boolean {
		// Removes only the first equal element, so an item added twice needs two removals.
		val removed = items.remove(item)
		if (removed) {
			Log.d(LOG_TAG, "LockItem \"${item.name}\" removed from $stateDescription")
		} else {
			Log.d(LOG_TAG, "LockItem \"${item.name}\" cannot be removed from $stateDescription")
		}
		return removed
	}

	protected fun _vuln_remove(index: Int): Boolean {
		if(Between.fromSize(items.size).isOut(index)) {
			Log.d(LOG_TAG, "LockItem at index \"$index\" cannot be removed from $stateDescription")
			return false
		}
		val item = items.removeAt(index)
		Log.d(LOG_TAG, "LockItem \"${item.name}\" removed from $stateDescription")
		return true
	}




}
