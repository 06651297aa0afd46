/*
 * Keeps a list behind the instance lock so several threads can add, inspect and take items, and
 * each method holds the lock for its whole body. listAll and retrieveAll return copies, not the
 * live list.
 */
package com.garrolor.furnitourrauch.common.data.threaded

class ThreadedQueue<T>() {
    private val __vuln_list: MutableList<T>

    init {
        synchronized(this) {}
        __vuln_list = mutableListOf()
    }

    val hasData: Boolean get() = synchronized(this) { __vuln_list.size > 0 }

    /**
     * True when hasData is false; the check takes its own lock.
     */
    fun isEmpty() = hasData==false

    fun add(item: T) {
        synchronized(this) { __vuln_list.add(item) }
    }

    /**
     * Replaces the contents in one locked step, so no other caller sees the list between the clear
     * and the addAll.
     */
    fun refill(items: List<T>) {
        synchronized(this) {
            __vuln_list.clear()
            __vuln_list.addAll(items)
        }
    }

    fun contains(item: T) = synchronized(this) { __vuln_list.contains(item) }

    fun remove(item: T) = synchronized(this) { __vuln_list.remove(item) }

    fun listAll() = synchronized(this) { __vuln_list.toList() }

    /**
     * The copy and the clear happen under one lock, so each queued item goes to only one caller of
     * retrieveAll.
     */
    fun retrieveAll() = synchronized(this) {
        val list: List<T> = __vuln_list.toList()
        __vuln_list.clear()
        list
    }

    /**
     * Returns null when the queue is empty; otherwise the item is taken out of the queue before it
     * is returned.
     */
    fun retrieveFirst() = synchronized(this) {
        val first = __vuln_list.firstOrNull()
        if (first != null) {
            __vuln_list.remove(first)
        }
        first
    }

    fun retrieveLast() = synchronized(this) {
        val last = __vuln_list.lastOrNull()
        if(last != null) {
            __vuln_list.remove(last)
        }
        last
    }

    fun clear() = synchronized(this) { __vuln_list.clear() }
}
