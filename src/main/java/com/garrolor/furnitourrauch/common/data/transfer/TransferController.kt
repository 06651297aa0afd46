/*
 * Holds the observable state of one transfer run: status text, progress, direction, result, start
 * and cancel flags, and a pending UI request. A companion registry tracks running controllers and
 * republishes their list after each add or remove. Every value assigned to status is appended to a
 * message log, and its trimmed view collapses consecutive repeats. Cancelling only sets a flag,
 * and throwWhenCancelled turns it into an IllegalArgumentException wherever it is called.
 * getUiWhenReady keeps posting to the main thread until a TransferUI answer is present.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedQueue
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.data.Execute

import java.math.BigDecimal

import kotlinx.coroutines.delay

class TransferController {
    enum class Direction {None, Import, Export}

    companion object {
        const val SILENTERROR = "[SILENTERROR]"

        /**
         * Backing registry; the observable below only ever receives listAll snapshots taken after
         * each change.
         */
        private val mCurrentlyRunning = ThreadedQueue<TransferController>()
        val currentlyRunning = ObservableData<List<TransferController>>(listOf(), "TransferController.currentlyRunningRemove")
        fun currentlyRunningAdd(item: TransferController) {
            mCurrentlyRunning.add(item)
            currentlyRunning.value = mCurrentlyRunning.listAll()
        }

        fun currentlyRunningRemove(item: TransferController) {
            mCurrentlyRunning.remove(item)
            currentlyRunning.value = mCurrentlyRunning.listAll()
        }
    }

    interface Processor {
        fun execute(controller: TransferController)
    }

    class Request<T> {
        var result: T? = null
    }

    class StatusMessages {
        private val mLocker = Any()
        private var mMessages = mutableListOf<String>()
        /**
         * Removes only adjacent repeats and rechecks the same index after a removal, so a run of
         * any length collapses: [a, a, a, b, a] becomes [a, b, a].
         */
        private fun removeDuplicateNeigbours(list: MutableList<String>) {
            var pointer = 0
            while (pointer < list.size-1) {
                if (list[pointer] == list[pointer+1]) {
                    list.removeAt(pointer)
                } else {
                    pointer++
                }
            }
        }
        fun add(message: String) {synchronized(mLocker) {mMessages.add(message)}}
        /**
         * Copies the log under the lock, then removes repeats outside it, so the stored list keeps
         * every message and add is never blocked by the trimming.
         */
        val trimmed: List<String> get() {
            val result = mutableListOf<String>()
            synchronized(mLocker) {result.addAll(mMessages)}
            removeDuplicateNeigbours(result)
            return result
        }
    }

    var processor: Processor? = null
    val statusMessages = StatusMessages()

    // Every status change is recorded in the status message list
    private var statusBinder = RepositoryObservable.Binder<String>(object : RepositoryObserver<String> {
        override fun onNotify(notifyData: String) {
            statusMessages.add(notifyData)
        }
    })
    val status = ObservableData("", "status")
    /**
     * Runs after status exists, because property initialisers and init blocks execute in
     * declaration order.
     */
    init {
        statusBinder.register(status.onChange)
    }
    val progress = ObservableData(BigDecimal.ONE, "progress")
    val result = ObservableData<ResultData<String, String>?>(null, "result")
    val resultMessageShown = ObservableData(false, "resultMessageShown")
    val transferUi = ObservableData(Request<TransferUI>(), "transferUi")
    val direction = ObservableData(Direction.None, "direction")
    val started = ObservableData(false, "started")
    val cancelled = ObservableData(false, "cancelled")

    /**
     * True from start until a result is set, whatever cancelled holds.
     */
    val isBusy: Boolean get() = started.value and isNull(result.value)
    /**
     * Without throwImmediately only the flag is set, and the transfer stops wherever
     * throwWhenCancelled is next called.
     */
    fun triggerCancel(throwImmediately: Boolean) {
        cancelled.value = true
        if (throwImmediately) throwWhenCancelled()
    }
    fun throwWhenCancelled() {
        if (cancelled.value) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_cancelled))
    }

    // Polls on the main thread every 300 ms until the UI request has been answered
    suspend fun getUiWhenReady(): TransferUI {
        // Holder that lets the main-thread block return an absent answer; the loop tests its
        // value, not the holder itself.
        class Nullable<T>(value: T?) {val value: T? = value}
        var result: Nullable<TransferUI> = Nullable(null)
        while (result.value == null) {
            result = Execute.onMain<Nullable<TransferUI>> {
                transferUi.value = Request()
                it.done(Nullable<TransferUI>(transferUi.value.result.castToAnythingNullable()))
            }
            if (result.value == null) delay(300)
        }
        return result.value!!
    }
}
