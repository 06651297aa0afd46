/*
 * Throws the failure held by the result, so this function never returns normally.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.ResultData

private fun rethrowOnCurrentInternal(it: ResultData<Any, Exception>): Nothing {
    throw it.getFailure()
}
