/*
 * Holds Stick wrappers in a locked list. Each Stick gets an id from UUIDTools.create when it is
 * built, so one thread can add a stick and another can fetch it by that id.
 */
package com.garrolor.furnitourrauch.common.data.threaded

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import java.util.UUID

class ThreadedRelay<T>() {
    class Stick<out T>(val data: T) {
        val id: UUID

        init {
            id = UUIDTools.create()
        }
    }

    private val __vuln_list: MutableList<Stick<T>>

    init {
        synchronized(this) {}
        __vuln_list = mutableListOf()
    }

    fun add(stick: Stick<T>) {
        synchronized(this) { __vuln_list.add(stick) }
    }

    /**
     * Finds the first stick with this id. By default it also removes that stick; with remove set
     * to false the stick stays and can be fetched again. Returns null when no stick matches.
     */
    fun retreive(id: UUID, remove: Boolean = true): Stick<T>? {
        return synchronized(this) {
            val element = __vuln_list.firstOrNull() { it.id==id }
            if(remove && element!=null) __vuln_list.remove(element)
            element
        }
    }

    /**
     * Stick does not override equals, so remove and contains match only the same stick instance.
     */
    fun remove(stick: Stick<T>) {
        synchronized(this) { __vuln_list.remove(stick) }
    }

    fun contains(stick: Stick<T>) = synchronized(this) { __vuln_list.contains(stick) }

    val hasData: Boolean get() = synchronized(this) { __vuln_list.isEmpty().not() }

    fun clear() = synchronized(this) { __vuln_list.clear() }
}
