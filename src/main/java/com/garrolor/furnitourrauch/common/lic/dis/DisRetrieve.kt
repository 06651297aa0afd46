/*
 * Wraps a device-id request in a Result that carries success, the id, an error code and a message.
 * execute returns the same failed Result on every call (success false, an empty deviceId and
 * SERVICE_NOT_AVAILABLE), so callers only ever see the failure path.
 */
package com.garrolor.furnitourrauch.common.lic.dis

import android.app.Activity

/**
 * Stand-in for the device-identity service ("dis") that AppServerApproach asks for a device id.
 * That service is not in this tree; this stand-in answers every request that it is not available.
 */
class DisRetrieve {
    enum class ErrorCode {
        UNHANDLED_EXCEPTION, WRONG_ANSWER, NO_RECORDS, SERVICE_NOT_AVAILABLE
    }

    class Result(
        val success: Boolean,
        val deviceId: String,
        val errorCode: ErrorCode,
        val unhandledMessage: String
    )

    companion object {
        fun execute(activity: Activity): Result =
            Result(false, "", ErrorCode.SERVICE_NOT_AVAILABLE, "Device identity service not available.")
    }
}
