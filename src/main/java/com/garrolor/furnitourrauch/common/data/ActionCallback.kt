/*
 * Callback contract that receives a single result value through done.
 */
package com.garrolor.furnitourrauch.common.data

interface ActionCallback<Result> {
    fun done(result: Result)
}
