package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.data.ResultData

/** Rethrows the failure held by the result. */
private fun rethrowOnMainInternal(it: ResultData<Any, Exception>): Nothing {
    // Never returns normally.
    throw it.getFailure()
}
