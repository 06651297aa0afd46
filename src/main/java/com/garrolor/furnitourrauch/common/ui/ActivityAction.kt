/*
 * Wraps one activity-result launcher that is registered in onCreate. launch stores a one-shot
 * callback, and the result handler clears it and then calls it with success meaning RESULT_OK.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class ActivityAction(val name: String) {
  data class Result(
    val success: Boolean,
    val data: Intent?,
  )

  fun interface Callback {
    fun done(result: Result)
  }

  private var mLauncher: ActivityResultLauncher<Intent>? = null
  private var mCallback: Callback? = null

  fun onCreate(activity: ComponentActivity) {
    mLauncher = activity.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      val result = Result(
        success = it.resultCode == Activity.RESULT_OK,
        data = it.data,
      )

      // The callback is cleared before it is called, so a callback that launches again keeps the
      // new callback it installs.
      mCallback?.let { callback ->
        mCallback = null

        callback.done(result)
      }
    }
  }

  fun onDestroy() {
    mLauncher = null
  }

  /**
   * Before onCreate or after onDestroy, the callback is stored but nothing is started.
   */
  fun launch(intent: Intent, callback: Callback) {
    mCallback = callback
    mLauncher?.launch(intent)
  }
}
