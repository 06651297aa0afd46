/*
 * Turns a Boolean check into a Unit success or failure, so a condition fits the ResultData shape
 * that waitForObject polls.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.ResultData

internal class WaitForTrueCheck(private val getObject: () -> Boolean) : () -> ResultData<Unit, Unit> {
    override fun invoke(): ResultData<Unit, Unit> = if (getObject()) ResultData.newSuccess(Unit)
    else ResultData.newFailure(Unit)
}
