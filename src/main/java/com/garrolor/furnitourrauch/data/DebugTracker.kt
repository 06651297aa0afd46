/*
 * Tracks named items, each given a new id, in a list that add, remove and list all guard with one
 * lock.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.extensions.UUIDTools

class DebugTracker {
    class Item(val name: String) {
        val id = UUIDTools.create()
        val text = "$id.$name"
    }

    private val mLocker = Any()
    private val mItems = mutableListOf<Item>()

    fun add(item: Item) {
        synchronized(mLocker) { mItems.add(item) }
    }

    fun remove(item: Item) {
        synchronized(mLocker) { mItems.remove(item) }
    }

    /**
     * Returns a copy made under the lock, so later adds or removes don't change it.
     */
    fun list(): List<Item> {
        val result = mutableListOf<Item>()

        synchronized(mLocker) {
            result.addAll(mItems)
        }

        return result
    }
}
