/*
 * Opens a file in another app through a FileProvider content URI and reports success or an error
 * message instead of throwing.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.App
import java.io.File

class ShareFile {
    companion object {
        val LOG_TAG: String = ShareFile::class.java.simpleName

        fun share(activity: Activity, file: File): ResultData<Unit, String> {
            val result: ResultData<Unit, String> = try {
                // The authority string must match the provider declared in the manifest.
                val uri = FileProvider.getUriForFile(activity, "com.garrolor.furnitourrauch.fileprovider", file)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Lets the receiving app read the content URI without file access of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The MIME type comes from the provider's lookup for that URI.
                intent.setDataAndType(uri, App.fileContext.contentResolver.getType(uri))
                activity.startActivity(intent)

                ResultData.newSuccess(Unit)
            } catch (ex: IllegalArgumentException) {
                val message = "The selected file can't be shared: $file"
                Log.e(LOG_TAG, message)
                ResultData.newFailure(message)
            }
            catch (ex: Exception) {
                val message = ex.getMessage()
                Log.e(LOG_TAG, message)
                ResultData.newFailure(message)
            }
            return result
        }
    }
}
