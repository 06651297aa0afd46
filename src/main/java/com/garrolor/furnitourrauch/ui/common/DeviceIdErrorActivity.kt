/*
 * Shows an error screen with the text from the launching intent's "Message" extra, logs that text,
 * and closes when its back button handler runs.
 */
package com.garrolor.furnitourrauch.ui.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garrolor.furnitourrauch.R

class DeviceIdErrorActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deviceiderror_activity)
        // Without extras the text view keeps its layout text; a missing key shows an empty string.
        intent.extras?.let {
            val errorMessage = it.getString("Message") ?: ""
            findViewById<TextView>(R.id.errorText).text = errorMessage
            Log.d("DeviceIdErrorActivity", errorMessage)
        }
    }

    fun buttonBackClick(view: View)
    {
        finish()
    }
}
