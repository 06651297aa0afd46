/*
 * Small test helpers: a failed assumption throws, and tryIt runs a block and logs its start and
 * outcome.
 */
package com.garrolor.furnitourrauch.common

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.iIf

class Test {
    companion object {

        fun assume(result: Boolean) {
            if (!result) {
                throw IllegalArgumentException("Test failed.")
            }
        }

        fun tryIt(description: String, action: () -> Unit): Boolean {
            Log.d("Test", "$description started")

            val result = try {
                action()
                true
            } catch (e: Exception) {
                false
            }


            Log.d(
                "Test", "Test of \"$description\" " +
                        "${iIf(result, "was successful", " failed")}"
            )

            return result
        }
    }
}
