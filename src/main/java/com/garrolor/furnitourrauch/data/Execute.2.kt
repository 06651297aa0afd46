/*
 * Runs blocks of work on the calling thread, a given dispatcher or the main thread, and turns
 * callback-style completion into suspending calls; it also offers fire-and-forget launches with
 * error handlers and polling waits. Each call builds a ScopeInfo with a fresh id from autoId and a
 * short stack Trace, and its runningInformer sits in the shared mRunning list while the call is
 * active, where getRunning reads the descriptions back. Its ChronoCheck records the steps INIT,
 * THREAD_LAUNCH, PROCESS_START, PROCESS_RETURN and THREAD_RETURN and logs when they arrive out of
 * order. onCurrent, onDispatcher and onMain hand the work a Signal whose done or failed resumes
 * the waiting coroutine with a Result, and failures are logged and rethrown. Task and Coordinator
 * pair launches with an ObservableStack so join can wait until the tracked launches have finished,
 * and waitForObject polls a getter until it succeeds or its WaitFor interrupter stops it.
 */
package com.garrolor.furnitourrauch.data

import android.os.Looper
import android.util.Log

import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.data.AutoID
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.Nullable
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.repository.ObservableStack
import com.garrolor.furnitourrauch.common.data.timeframe.Timeframe
import com.garrolor.furnitourrauch.common.data.timeframe.plus
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.threeten.bp.Instant

class Execute {
    /**
     * Lets an object supply its work and its error handling as two suspend methods and start them
     * with the companion launch or launchIO, so an implementation only writes onProcess and
     * onError.
     */
    interface Process {
        suspend fun onProcess()

        suspend fun onError(ex: Exception)
        fun launchIO() {
            // Qualified with Execute so the call reaches the companion launchIO that takes two
            // handlers, not this interface's own parameterless launchIO.
            Execute.launchIO(::onProcess, ::onError)
        }

        fun launch() {
            Execute.launch(::onProcess, ::onError)
        }
    }

    /**
     * Pairs a suspend piece of work with the handler that receives any Exception it throws; the
     * launch methods register it on a Coordinator so others can join on it.
     */
    class Task(
        val process: suspend () -> Unit,
        val errorHandler: suspend (Exception) -> Unit,
    ) {

        /**
         * Wraps a suspend factory, so a Task is built only when create is called from inside a
         * coroutine.
         */
        class Creator(val create: suspend () -> Task)


        /**
         * Puts a fresh marker on the coordinator's stack before launching on Dispatchers.Default,
         * and removes that marker after process returns or after errorHandler has handled the
         * exception. The marker is added synchronously, so a join issued right after this call
         * already sees a non-empty stack. The call returns once the coroutine is launched, not
         * when the work ends.
         */
        suspend fun launch(coordinator: Coordinator) {
            /**
             * Any compares by identity, so each launch's marker is distinct from every other
             * launch's marker.
             */
            val runner = Any()
            coordinator.stack.add(runner)
            launch(
                process = {
                    process()
                    coordinator.stack.remove(runner)
                },
                errorHandler = {
                    errorHandler(it)
                    coordinator.stack.remove(runner)
                }
            )
        }

        /**
         * Same bookkeeping as launch, but the work runs on Dispatchers.IO through the companion
         * launchIO.
         */
        suspend fun launchIO(coordinator: Coordinator) {
            val runner = Any()
            coordinator.stack.add(runner)
            launchIO(
                process = {
                    process()
                    coordinator.stack.remove(runner)
                },
                errorHandler = {
                    errorHandler(it)
                    coordinator.stack.remove(runner)
                }
            )
        }
    }

    /**
     * Tracks running Task launches as markers on an observable stack; an empty stack means no
     * tracked launch is still working.
     */
    class Coordinator {

        val stack = ObservableStack<Any>("Coordinator.stack")

        /**
         * Polls until the stack is empty. With no options, waitForObject falls back to Options
         * whose interrupter is null, so the wait has no time limit; options with a Timeout make it
         * return false if loopWhile stops before the stack empties.
         */
        suspend fun join(
            waitOptions: WaitFor.Options? = null,
        ): Boolean {
            val waitResult = waitForObject(
                waitOptions = waitOptions,
                getObject = {
                    if (stack.isEmpty) {
                        // The Unit payload carries nothing; only success versus failure matters to
                        // the wait.
                        ResultData.newSuccess(Unit)
                    } else {
                        ResultData.newFailure(Unit)
                    }
                },
            )
            return waitResult.isSuccess
        }

    }

    /**
     * Bundles what one Execute call reports about itself. Only dispatchMode, id and trace take
     * part in the data class equality; the two body properties are built anew for each instance.
     */
    data class ScopeInfo(
        val dispatchMode: String,
        val id: Long,
        val trace: Trace,
    ) {
        /**
         * The entry kept in mRunning while the call is active. For dispatchMode "onMain", id 7 and
         * a one-frame trace it reads onMain#7 = "Foo.kt:12/Foo.bar" followed by a carriage return
         * and a line feed.
         */
        val runningInformer = LockItem(
            "$dispatchMode#$id = \"${trace.messageShort}\"\r\n"
        )

        /**
         * Named like the informer, e.g. onMain#7, so its warnings can be matched to the running
         * entry.
         */
        val chronoCheck = ChronoCheck(
            logtag = LOG_TAG,
            "$dispatchMode#$id"
        )
    }

    /**
     * Records the step constants one call passes through and flags any step lower than one
     * recorded before it. Equal steps in a row are accepted, so the double THREAD_RETURN of the
     * suspending calls, giving 0, 1, 2, 4, 4, still passes.
     */
    class ChronoCheck(
        val logtag: String,
        val name: String,
    ) {
        companion object {
            const val INIT = 0
            const val THREAD_LAUNCH = 1
            const val PROCESS_START = 2
            const val PROCESS_RETURN = 3
            const val THREAD_RETURN = 4
        }


        /**
         * Guards vulnList, because steps are added both from the thread running the work and from
         * the thread resuming the waiter.
         */
        private val locker = Any()
        private val vulnList = mutableListOf<Int>()

        // Returns false as soon as a step was added after a later step
        private fun vulnCheck(): Boolean {
            var last: Int? = null
            // Scans the whole list on every call, so once one pair is out of order, every later
            // check and add also reports false. For 0, 1, 2, 4, 3 the pair 4 then 3 fails.
            for (value in vulnList) {
                val lastValue = last
                if (lastValue != null) {
                    if (lastValue > value) {
                        return false
                    }
                }

                last = value
            }
            return true
        }

        /**
         * Reads the same order result under the lock; launch uses it once its coroutine has ended.
         */
        fun check(): Boolean {
            return synchronized(locker) {
                vulnCheck()
            }
        }

        /**
         * The append and the order check run under one lock so no other add slips between them;
         * the warning is logged after the lock is released.
         */
        fun add(value: Int) {
            val vulnCheck = synchronized(locker) {
                vulnList.add(value)
                vulnCheck()
            }

            if (!vulnCheck) {
                Log.w(
                    logtag,
                    "$name failed with chronostep $value"
                )
            }
        }
    }

    /**
     * A slice of the current thread's stack used to label running calls and their log output;
     * messageShort is computed once, when the Trace is built.
     */
    data class Trace(
        val elements: List<StackTraceElement>,
    ) {
        val messageShort = printAll(elements, Companion::shortFormat)

        companion object {
            // Captures the stack and keeps frames firstIndex through lastIndex, both inclusive.
            // With the defaults that is indices 5 to 10, at most six frames, skipping the five
            // innermost ones.
            fun create(
                firstIndex: Int = 5,
                lastIndex: Int = firstIndex + 5,
            ): Trace {
                val elements = Thread.currentThread().stackTrace
                val wanted = sub(
                    elements = elements,
                    firstIndex = firstIndex,
                    lastIndex = lastIndex,
                )
                return Trace(
                    elements = wanted
                )
            }

            // Visits indices in ascending order and reads one only when the Limit built from the
            // array size accepts it. A firstIndex above lastIndex gives an empty range and an
            // empty list.
            fun sub(
                elements: Array<StackTraceElement>,
                firstIndex: Int,
                lastIndex: Int = firstIndex,
            ): List<StackTraceElement> {
                val limit = Limit.fromSize(elements.size)

                return buildList {
                    for (index in firstIndex..lastIndex) {
                        if (limit.isIn(index)) {
                            add(elements[index])
                        }
                    }
                }
            }

            // Keeps the text after the last dot: "com.example.Foo" becomes "Foo", and a name
            // without a dot is returned as is. Nested class names keep their "$" part, so
            // "a.Outer$Inner" gives "Outer$Inner".
            private fun shortFormatToShortClassName(className: String): String {
                val dotIndex = className.lastIndexOf('.')

                val shortName = if (dotIndex == -1) {
                    className
                } else {
                    className.substring(dotIndex + 1, className.length)
                }
                return shortName
            }

            // Formats one frame as file:line/Class.method, e.g. "Foo.kt:12/Foo.bar" for class
            // "a.b.Foo". A missing file name prints as "null" through the string template, and a
            // frame without line information shows a negative number.
            fun shortFormat(
                element: StackTraceElement,
            ): String {
                val className = shortFormatToShortClassName(
                    className = element.className
                )
                val methodName = element.methodName
                val lineNumber = element.lineNumber
                val fileName = element.fileName

                return "$fileName:$lineNumber/$className.$methodName"
            }

            // Converts the list to an array and delegates to the array overload.
            fun printAll(
                list: List<StackTraceElement>,
                print: (StackTraceElement) -> String,
            ): String {
                return printAll(
                    array = list.toTypedArray(),
                    print = print,
                )
            }

            // Applies print to each element in order and joins the texts with newline separators;
            // an empty input gives the fixed text "No trace info" rather than an empty string.
            fun printAll(
                array: Array<StackTraceElement>,
                print: (StackTraceElement) -> String,
            ): String {
                val infoList = mutableListOf<String>()
                for (element in array) {
                    val elementInfo = print(element)

                    infoList.add(elementInfo)
                }

                if (infoList.isEmpty()) {
                    return "No trace info"
                }
                return StringTools.join(infoList, "\n") { it }
            }
        }
    }

    /**
     * A ResultData whose success value is an untyped Any and whose failure is an Exception; Signal
     * passes it to the waiting coroutine, which casts the success value to the caller's type.
     */
    class Result(
        isSuccesful: Boolean,
        nullableSuccessData: Nullable.Val<Any>,
        nullableFailureData: Nullable.Val<Exception>,
    ) : ResultData<Any, Exception>(isSuccesful, nullableSuccessData, nullableFailureData) {

        companion object {
            /**
             * Sets the success value and leaves the failure empty; newFailure below is its mirror.
             */
            fun newSuccess(value: Any): Result {
                return Result(
                    true,
                    Nullable.Val(
                        nullable = value
                    ),
                    Nullable.Val(
                        nullable = null
                    ),
                )
            }

            fun newFailure(value: Exception): Result {
                return Result(
                    false,
                    Nullable.Val(
                        nullable = null
                    ),
                    Nullable.Val(
                        nullable = value
                    ),
                )
            }
        }
    }


    /**
     * Handed to the work of onCurrent, onDispatcher and onMain; done and failed invoke the
     * callback, which resumes the suspended caller. Inside this class the type parameter Result
     * hides the outer Result class, which is why the builders are written Execute.Result. The work
     * has to report exactly once, because every report resumes the same continuation.
     */
    class Signal<Result : Any>(
        val trace: Trace,
        val callback: Callback,
    ) {
        fun interface Callback {
            fun onReturn(returned: Execute.Result)
        }

        /**
         * Carries the Trace of the signal together with its message.
         */
        class SignalException(
            val trace: Trace,
            override val message: String = "",
        ) : IllegalArgumentException(message)


        /**
         * Boxes the typed value into an Execute.Result success; the suspending call casts it back
         * to its type parameter.
         */
        fun done(result: Result) {
            callback.onReturn(
                Execute.Result.newSuccess(
                    value = result,
                )
            )
        }

        fun failed(e: Exception) {
            callback.onReturn(
                Execute.Result.newFailure(
                    value = e,
                )
            )
        }

        /**
         * Wraps the message in an IllegalArgumentException so the waiter rethrows it like any
         * other failure.
         */
        fun failed(message: String) {
            callback.onReturn(
                Execute.Result.newFailure(
                    value = IllegalArgumentException(message),
                )
            )
        }

        /**
         * Reports any Exception thrown by block as a failure. A block that returns normally
         * reports nothing, so it still has to call done itself.
         */
        fun tryBlock(block: () -> Unit) {
            try {

                block()

            } catch (ex: Exception) {
                failed(ex)
            }
        }
    }

    /**
     * Options and interrupters that bound the polling in waitForObject.
     */
    class WaitFor {
        /**
         * startDelay postpones the first poll; createInterrupter is called once per wait, after
         * that delay, and may return null for no limit.
         */
        class Options(
            val startDelay: Timeframe = Timeframe.Zero,
            val createInterrupter: () -> Interrupter?,
        )

        /**
         * initialize is called once before polling starts, and validate is given to loopWhile to
         * decide whether polling may go on.
         */
        interface Interrupter {
            fun initialize()
            fun validate(): Boolean
        }


        /**
         * Allows polling until duration has passed since initialize. For a duration of 2 seconds
         * initialized at time t, validate returns true up to and including t plus 2 seconds.
         * initialize must run first, because validate reads the lateinit maxInstant.
         */
        class Timeout(
            val duration: Timeframe,
        ) : Interrupter {
            companion object {
                /**
                 * A null timeout gives a null interrupter, which waitForObject treats as no time
                 * limit.
                 */
                fun of(
                    timeout: Timeframe?,
                ): Timeout? {
                    return timeout?.let {
                        Timeout(
                            duration = it,
                        )
                    }
                }
            }

            private lateinit var maxInstant: Instant

            override fun initialize() {
                val nowInstant = Instant.now()
                maxInstant = nowInstant.plus(duration)
            }

            override fun validate(): Boolean {
                val nowInstant = Instant.now()
                return nowInstant <= maxInstant
            }
        }

        companion object {

            /**
             * Adapts a nullable getter value for waitForObject: a non-null object becomes a
             * success, null becomes a failure with Unit.
             */
            fun <TObject : Any> resultByNullable(
                obj: TObject?
            ): ResultData<TObject, Unit> {
                return if (obj != null) {
                    ResultData.newSuccess(obj)
                } else {
                    ResultData.newFailure(Unit)
                }
            }

        }
    }

    companion object {

        /**
         * Source of the ids that tell ScopeInfo entries apart across all calls.
         */
        private val autoId = AutoID()

        val LOG_TAG = Execute::class.java.simpleName
        /**
         * Holds the informers of the calls now active: onCurrent, onDispatcher, onMain and launch
         * add and remove their own, and waitForObject passes its informer to suspendableScope.
         */
        internal val mRunning = LockList(
            description = "Execute.Running"
        )
        /**
         * Compares the main looper's thread with the current thread.
         */
        fun isMainThread(): Boolean {
            return Looper.getMainLooper().isCurrentThread
        }


        /**
         * Runs process on the calling thread and suspends until it reports through the Signal or
         * throws; the trace is captured here, before delegating.
         */
        suspend fun <Result : Any> onCurrent(
            process: (Signal<Result>) -> Unit
        ): Result {
            return onCurrentInternal(
                trace = Trace.create(),
                process = process,
            )
        }

        /**
         * Records INIT, registers the informer, then suspends and runs process directly inside the
         * suspend block; after resumption it unregisters and either rethrows the failure or
         * returns the cast success. process may call done or failed at once or later from another
         * thread. Until one of them, or a thrown exception, resumes the continuation, the caller
         * stays suspended and the informer stays in mRunning.
         */
        private suspend fun <Result : Any> onCurrentInternal(
            trace: Trace,
            process: (Signal<Result>) -> Unit,
        ): Result {
            val id = autoId.next()
            val scopeInfo = ScopeInfo(
                dispatchMode = "onCurrent",
                id = id,
                trace = trace,
            )
            val chronoCheck = scopeInfo.chronoCheck
            chronoCheck.add(ChronoCheck.INIT)
            mRunning.add(scopeInfo.runningInformer)

            // suspendCoroutine lets the callback-style completion resume this coroutine with the
            // Execute.Result given to the Signal callback.
            val returned = suspendCoroutine<Execute.Result> { continuation ->
                val signalCallback =
                    Execute.Signal.Callback { result ->
                        chronoCheck.add(ChronoCheck.THREAD_RETURN)
                        continuation.resume(result)
                    }
                val signal = Signal<Result>(
                    trace = trace,
                    callback = signalCallback,
                )


                // Both steps are recorded before process runs, since here the work does not switch
                // threads.
                chronoCheck.add(ChronoCheck.THREAD_LAUNCH)
                chronoCheck.add(ChronoCheck.PROCESS_START)
                try {
                    process(signal)
                } catch (ex: java.lang.Exception) {
                    // An exception thrown synchronously by process becomes a failure result; it is
                    // logged here and again after resumption.
                    Log.e(LOG_TAG, "Process failed: ${ex.getMessage()}")
                    chronoCheck.add(ChronoCheck.PROCESS_RETURN)
                    continuation.resume(
                        Execute.Result.newFailure(
                            value = ex,
                        )
                    )
                }
            }

            // Recorded again after resuming; two equal steps in a row still pass the order check.
            chronoCheck.add(ChronoCheck.THREAD_RETURN)

            mRunning.remove(scopeInfo.runningInformer)

            // Logs the current thread after resumption, the message and the stack trace, then
            // rethrows the original exception to the caller. Looper.myLooper() is null on a thread
            // without a looper, which prints "null".
            returned.withFailure {
                Log.e(
                    LOG_TAG,
                    """
                                onCurrent
                                failed
                                thread: ${Looper.myLooper()?.thread?.name ?: "null"}
                                ${it.getFailure().message?.let { "with:\n$it" } ?: ""}
                                ${Log.getStackTraceString(it.getFailure())}
                            """.trimIndent()
                )
                throw it.getFailure()
            }

            // A failure was rethrown above, so returned holds a success here.
            val castResult = castToAnything<Result>(
                returned.getSuccess(),
            )
            return castResult
        }

        /**
         * Variant for work with no value: done(Unit) is signalled once process returns, and an
         * exception from process reaches the caller as the thrown failure.
         */
        suspend fun onCurrent(
            process: () -> Unit,
        ) {
            onCurrentInternal<Unit>(
                trace = Trace.create(),
                process = {
                    process()
                    it.done(Unit)
                }
            )
        }

        suspend fun <Result : Any> onDispatcher(
            dispatcher: CoroutineDispatcher,
            process: suspend (Signal<Result>) -> Unit,
        ): Result {
            return onDispatcherInternal(
                trace = Trace.create(),
                dispatcher = dispatcher,
                process = process,
            )
        }

        /**
         * Like onCurrentInternal, but process is launched in a coroutine on dispatcher, so it may
         * suspend, and this call resumes only when the Signal fires or process throws. If process
         * returns without calling done or failed, the caller stays suspended.
         */
        private suspend fun <Result : Any> onDispatcherInternal(
            trace: Trace,
            dispatcher: CoroutineDispatcher,
            process: suspend (Signal<Result>) -> Unit,
        ): Result {
            val id = autoId.next()
            val scopeInfo = ScopeInfo(
                dispatchMode = "onDispatcher",
                id = id,
                trace = trace,
            )
            val chronoCheck = scopeInfo.chronoCheck
            chronoCheck.add(ChronoCheck.INIT)
            mRunning.add(scopeInfo.runningInformer)

            val returned = suspendCoroutine<Execute.Result> { continuation ->
                val signalCallback = Execute.Signal.Callback {
                    chronoCheck.add(ChronoCheck.THREAD_RETURN)
                    continuation.resume(it)
                }
                val signal = Signal<Result>(
                    trace = trace,
                    callback = signalCallback,
                )

                // CoroutineScope adds its own Job when the context has none, so the launched work
                // is not a child of the caller's coroutine.
                val coroutineScope = CoroutineScope(
                    dispatcher
                )


                // Recorded before launch, because the coroutine may start on another thread right
                // away and record PROCESS_START.
                chronoCheck.add(ChronoCheck.THREAD_LAUNCH)
                coroutineScope.launch {
                    try {
                        chronoCheck.add(ChronoCheck.PROCESS_START)
                        process(signal)
                    } catch (ex: Exception) {
                        // Only a thrown exception records PROCESS_RETURN; a normal return records
                        // nothing here, since the Signal callback records THREAD_RETURN.
                        chronoCheck.add(ChronoCheck.PROCESS_RETURN)
                        continuation.resume(
                            Execute.Result.newFailure(
                                value = ex,
                            )
                        )
                    }
                }
            }
            chronoCheck.add(ChronoCheck.THREAD_RETURN)

            mRunning.remove(scopeInfo.runningInformer)

            returned.withFailure {
                Log.e(
                    LOG_TAG,
                    """
                                onDispatcher
                                thread: ${Looper.myLooper()?.thread?.name ?: "null"}
                                ${it.getFailure().message?.let { "with:\n$it" } ?: ""}
                                ${Log.getStackTraceString(it.getFailure())}
                            """.trimIndent()
                )
                throw it.getFailure()
            }

            // castToAnything turns the untyped success value, the one passed to Signal.done, back
            // into Result.
            return castToAnything(
                returned.getSuccess(),
            )
        }

        /**
         * Runs suspend work on dispatcher and signals done(Unit) after it returns.
         */
        suspend fun onDispatcher(
            dispatcher: CoroutineDispatcher,
            process: suspend () -> Unit,
        ) {
            onDispatcherInternal<Unit>(
                trace = Trace.create(),
                dispatcher = dispatcher,
                process = {
                    process()
                    it.done(Unit)
                }
            )
        }

        suspend fun <Result : Any> onMain(
            process: (Signal<Result>) -> Unit,
        ): Result {
            return onMainInternal(
                trace = Trace.create(),
                process = process,
            )
        }

        /**
         * Same flow as onDispatcherInternal, with the work launched on Dispatchers.Main in a new
         * scope.
         */
        private suspend fun <Result : Any> onMainInternal(
            trace: Trace,
            process: (Signal<Result>) -> Unit,
        ): Result {
            val id = autoId.next()
            val scopeInfo = ScopeInfo(
                dispatchMode = "onMain",
                id = id,
                trace = trace,
            )
            val chronoCheck = scopeInfo.chronoCheck
            chronoCheck.add(ChronoCheck.INIT)
            mRunning.add(scopeInfo.runningInformer)

            val returned = suspendCoroutine<Execute.Result> { continuation ->
                val signalCallback = Execute.Signal.Callback {
                    chronoCheck.add(ChronoCheck.THREAD_RETURN)
                    continuation.resume(it)
                }
                val signal = Signal<Result>(
                    trace = trace,
                    callback = signalCallback,
                )

                chronoCheck.add(ChronoCheck.THREAD_LAUNCH)
                // Dispatchers.Main posts the work to the main looper rather than running it
                // inline, even when the caller is already on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        chronoCheck.add(ChronoCheck.PROCESS_START)
                        process(signal)
                    } catch (ex: Exception) {
                        chronoCheck.add(ChronoCheck.PROCESS_RETURN)
                        continuation.resume(
                            Execute.Result.newFailure(
                                value = ex,
                            )
                        )
                    }
                }
            }
            chronoCheck.add(ChronoCheck.THREAD_RETURN)

            mRunning.remove(scopeInfo.runningInformer)

            returned.withFailure {
                Log.e(
                    LOG_TAG,
                    """
                                onMain
                                thread: ${Looper.myLooper()?.thread?.name ?: "null"}
                                ${it.getFailure().message?.let { "with:\n$it" } ?: ""}
                                ${Log.getStackTraceString(it.getFailure())}
                            """.trimIndent()
                )
                throw it.getFailure()
            }

            return castToAnything(
                returned.getSuccess(),
            )
        }

        /**
         * Runs a plain block on the main thread and signals done(Unit) after it returns.
         */
        suspend fun onMain(
            process: () -> Unit,
        ) {
            onMain<Unit> {
                process()
                it.done(Unit)
            }
        }

        /**
         * Runs process on the main thread and returns its value through Signal.done; a thrown
         * exception is rethrown to the caller.
         */
        suspend fun <Result : Any> onMainGet(
            process: () -> Result,
        ): Result {
            return onMain<Result> {
                val processedResult = process()
                it.done(processedResult)
            }
        }

        /**
         * Fire-and-forget on Dispatchers.Default: it returns right after the coroutine is
         * launched, and exceptions from process go to errorHandler, not to the caller.
         */
        fun launch(
            process: suspend () -> Unit,
            errorHandler: suspend (Exception) -> Unit,
        ) {
            launch(
                dispatcher = Dispatchers.Default,
                process = process,
                errorHandler = errorHandler,
            )
        }

        fun launchIO(
            process: suspend () -> Unit,
            errorHandler: suspend (Exception) -> Unit,
        ) {
            launch(
                dispatcher = Dispatchers.IO,
                process = process,
                errorHandler = errorHandler,
            )
        }

        /**
         * Labels the ScopeInfo "launch onCurrent" whatever the dispatcher and runs process in a
         * new scope on dispatcher. Normal completion records 0, 1, 2, 3, 4; on an exception
         * PROCESS_RETURN is recorded before errorHandler runs, so the order is the same. After the
         * informer is removed, an out-of-order record is reported once more as an error with the
         * captured trace.
         */
        private fun launch(
            dispatcher: CoroutineDispatcher,
            process: suspend () -> Unit,
            errorHandler: suspend (Exception) -> Unit,
        ) {
            val trace = Trace.create()
            val id = autoId.next()
            val scopeInfo = ScopeInfo(
                dispatchMode = "launch onCurrent",
                id = id,
                trace = trace,
            )
            val chronoCheck = scopeInfo.chronoCheck
            chronoCheck.add(ChronoCheck.INIT)
            mRunning.add(scopeInfo.runningInformer)


            val coroutineScope = CoroutineScope(dispatcher)
            // Recorded before launch so it comes before PROCESS_START, which the coroutine may
            // record on another thread at once.
            chronoCheck.add(ChronoCheck.THREAD_LAUNCH)

            coroutineScope.launch {
                try {
                    chronoCheck.add(ChronoCheck.PROCESS_START)
                    process()
                    chronoCheck.add(ChronoCheck.PROCESS_RETURN)
                } catch (ex: Exception) {
                    chronoCheck.add(ChronoCheck.PROCESS_RETURN)

                    errorHandler(ex)
                }
                chronoCheck.add(ChronoCheck.THREAD_RETURN)

                mRunning.remove(scopeInfo.runningInformer)

                // add has already warned at each bad step; this summary ties the failure to the
                // trace of the launching call.
                if (!chronoCheck.check()) {
                    val returnedCallTrace = scopeInfo.trace.messageShort

                    Log.e(
                        LOG_TAG,
                        """
                                launch
                                last called: $returnedCallTrace
                                Chronocheck has been wrong
                                thread: ${Looper.myLooper()?.thread?.name ?: "null"}
                            """.trimIndent()
                    )
                }
            }
        }

        /**
         * Launches on Dispatchers.Default and logs the exception message under the given tag.
         */
        fun launch(
            process: suspend () -> Unit,
            logtag: String,
        ) {
            launch(
                process = process,
                errorHandler = { exception ->
                    Log.e(
                        logtag, """
                                Processing failed.
                                Error occurred:
                                ${exception.message}
                            """.trimIndent()
                    )
                },
            )
        }

        /**
         * Launches on Dispatchers.Default; on failure it switches to the main thread through
         * onMain to show an error toast with the exception message.
         */
        fun launch(
            process: suspend () -> Unit,
            toastHandler: ToastMessages.Handler,
        ) {
            launch(
                process = process,
                errorHandler = { exception ->
                    onMain {
                        ToastMessages.error(
                            toastHandler,
                            "Fehler in der Bearbeitung\n" +
                                """
                                    Error occurred:
                                    ${exception.message}
                                """.trimIndent()
                        )
                    }
                },
            )
        }


        /**
         * Adapts a Boolean getter to waitForObject. Without a timeout the interrupter is null and
         * the wait ends only when getObject returns true; with one it returns false when loopWhile
         * stops without a success.
         */
        suspend fun waitForTrue(
            getObject: () -> Boolean,
            timeout: Timeframe? = null,
        ): Boolean {
            val resultData = waitForObject(
                waitOptions = WaitFor.Options(
                    createInterrupter = {
                        WaitFor.Timeout.of(
                            timeout = timeout
                        )
                    },
                ),
                getObject = {
                    val value = getObject()
                    if (value) {
                        ResultData.newSuccess(Unit)
                    } else {
                        ResultData.newFailure(Unit)
                    }
                },
            )

            return resultData.isSuccess
        }

        /**
         * Runs inside mRunning.suspendableScope with this call's informer: it waits startDelay,
         * creates and initializes the interrupter, then polls getObject through loopWhile. The
         * interrupter is made after the delay, so a Timeout counts from there; a 500 ms delay with
         * a 2 s timeout gives up about 2.5 s after the call.
         */
        suspend fun <TObject : Any> waitForObject(
            getObject: () -> ResultData<TObject, Unit>,
            waitOptions: WaitFor.Options? = null,
        ): ResultData<TObject, Unit> {
            val id = autoId.next()
            // Starts one frame further in than the default, keeping indices 4 to 9.
            val trace = Trace.create(
                firstIndex = 4
            )
            val scopeInfo = ScopeInfo(
                dispatchMode = "waitForObject",
                id = id,
                trace = trace,
            )

            val returned = mRunning.suspendableScope(
                item = scopeInfo.runningInformer
            ) {
                // With no options there is no start delay, and Timeout.of(null) yields no
                // interrupter, so polling has no time limit.
                val options = waitOptions ?: WaitFor.Options(
                    createInterrupter = {
                        WaitFor.Timeout.of(
                            timeout = null
                        )
                    }
                )

                if (!options.startDelay.isModeAbsolutZero) {
                    val millis = options.startDelay.milliseconds

                    delay(millis)
                }

                val interrupter = options.createInterrupter()


                // With no interrupter nothing is initialized, and the validate lambda below counts
                // a null interrupter as always valid.
                interrupter?.initialize()

                // Without an interrupter the polling only ends on success
                val returned = loopWhile(
                    validate = {
                        interrupter?.validate() ?: true
                    },
                    run = {
                        val resultData = getObject()
                        if (resultData.isSuccess != false) {
                            // A success is handed back so loopWhile stops; null asks for another
                            // poll.
                            return@loopWhile resultData
                        }

                        return@loopWhile null
                    }
                ) as ResultData<TObject, Unit>?

                returned ?: ResultData.newFailure(Unit)
            }

            // Holds a failure with Unit when loopWhile returned null, that is, when polling
            // stopped without a success.
            return returned
        }

        /** The property form TestSimpleActivity reads; the same as getRunning(). */
        val running: List<String>
            /**
             * JvmName keeps this getter from compiling to getRunning(), which would clash on the
             * JVM with the function below; Java callers see running().
             */
            @JvmName("running") get() = getRunning()

        /**
         * Reads a snapshot of mRunning and returns each item's description; for entries made in
         * this class that is the ScopeInfo informer text.
         */
        fun getRunning(): List<String> {
            return buildList {
                for (lockItem in mRunning.snapshot) {
                    val itemDescription = lockItem.description
                    add(itemDescription)
                }
            }
        }
    }
}
