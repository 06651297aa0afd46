/*
 * Builds an interrupter with Timeout.of for the stored timeframe each time it is invoked.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.timeframe.Timeframe

internal class WaitForTimeoutInterrupter(private val timeout: Timeframe) : () -> Execute.WaitFor.Interrupter? {
    override fun invoke(): Execute.WaitFor.Interrupter? = Execute.WaitFor.Timeout.of(timeout)
}
