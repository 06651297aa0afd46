/*
 * Collects byte chunks that writers add and gives them to a reader as one joined array, with a
 * flag that makes reads report BlockedRead instead of data. Every access to the chunk list and the
 * flag locks on the buffer instance, so write, readAll, hasData and clear can run on different
 * threads. A readAll that returns data also empties the list.
 */
package com.garrolor.furnitourrauch.common.data.threaded

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.bytes.BytesOperations

class ThreadedBuffer() {
    enum class State { BlockedRead, NoData, HasData }
    class ReadReturn(
        val state: State,
        val buf: ByteArray
    ) { val text get() = BytesCv.toString(buf) }

    private val __vuln_list: MutableList<ByteArray>

    private var __vuln_blockRead: Boolean

    var blockRead
        get() = synchronized(this) { __vuln_blockRead }
        set(value) = synchronized(this) { __vuln_blockRead = value }

    init {
        synchronized(this) {
            __vuln_blockRead = false
        }

        __vuln_list = mutableListOf()
    }

    fun write(buf: ByteArray) {
        // Empty arrays are dropped. The input is copied before it is queued, so later changes the
        // caller makes to its array do not reach the reader.
        if (buf.any()){
            val copy = buf.copyOf()
            synchronized(this) { __vuln_list.add(copy) }
        }
    }

    /**
     * Retries only while the result is BlockedRead, yielding with sleep(0) between tries; NoData
     * or HasData ends the loop at once. With retrysOnBlocking 2 it makes at most three reads and
     * returns the last one, which may still be BlockedRead.
     */
    fun readAll(retrysOnBlocking: Int): ReadReturn {
        var rr = readAll()
        var retrys = retrysOnBlocking
        while (rr.state == State.BlockedRead && retrys>0){
            Thread.sleep(0)
            retrys--
            rr = readAll()
        }
        return rr
    }

    fun readAll(): ReadReturn {
        return synchronized(this) {
            if(__vuln_blockRead){ ReadReturn(State.BlockedRead, byteArrayOf())}
            else {
                if(__vuln_list.size < 1){ ReadReturn( State.NoData, byteArrayOf()) }
                else {
                    // Joining a snapshot and clearing inside the same lock means a chunk written
                    // meanwhile is neither lost nor returned twice; chunks [1,2] and [3] come back
                    // together as one HasData result.
                    val buf = BytesOperations.join(__vuln_list.toList())
                    __vuln_list.clear()
                    ReadReturn(State.HasData, buf)
                }
            }
        }
    }

    val hasData: Boolean get() = synchronized(this) { __vuln_list.size > 0 }

    fun clear() {
        synchronized(this) {
            // Clearing also lifts the read block.
            __vuln_blockRead = false
            __vuln_list.clear()
        }
    }
}
