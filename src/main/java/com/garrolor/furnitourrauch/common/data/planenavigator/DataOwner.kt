/*
 * Holds shared content that resume sets and pause clears, and runs callbacks on the main thread.
 * When content is present and the caller is already on main, applyOnMain runs the callback at once
 * without checking getBe. Otherwise launchOnMain starts a task through Execute that waits in
 * waitFor until the content is non-null and passes getBe(), and then runs the callback through
 * Execute.onMain.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import com.garrolor.furnitourrauch.common.data.StepDelay
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.data.Execute

class DataOwner<Content>
{
    private val mContent = ThreadedStruct<Content?>(null)

    var content
        get() = mContent.actual
        set(value) {
            mContent.actual = value
        }

    fun resume(content: Content) {
        mContent.actual = content
    }

    fun pause() {
        mContent.actual = null
    }

    fun applyOnMain(scope: (Content) -> Unit) {
        // A null content or a call off the main thread goes to launchOnMain, which defers the
        // callback until waitFor returns.
        mContent.actual?.let {
            if (Execute.isMainThread())
                scope(it)
            else
                launchOnMain(scope)
        } ?: launchOnMain(scope)
    }

    fun launchOnMain(scope: (Content) -> Unit) {
        Execute.launch(
            {
                onMain(scope)
            },
            "launchOnMain"
        )
    }

    suspend fun onMain(process: (Content) -> Unit) {
        val result = this.waitFor()
        Execute.onMain { process(result) }
    }

    // Polls until content is set and valid
    suspend fun waitFor(): Content {
        val delay = StepDelay.createDefault()
        while (true) {
            // There is no timeout; while the content stays null or fails getBe, this loop keeps
            // delaying.
            mContent.actual?.let { if (it.getBe()) return it }
            delay.delay()
        }
    }
}
