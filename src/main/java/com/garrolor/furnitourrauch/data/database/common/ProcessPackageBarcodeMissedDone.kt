/*
 * Callback for the package-missed message that completes the stored signal with Unit when invoked.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute.Signal

internal class ProcessPackageBarcodeMissedDone(private val signal: Signal<Unit>) : () -> Unit {

    override fun invoke() = signal.done(Unit)
}
