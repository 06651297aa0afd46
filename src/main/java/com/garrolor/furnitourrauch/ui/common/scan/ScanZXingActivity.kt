/*
 * Runs a full-screen barcode scanner that decodes camera frames until the first hit, stores its
 * text and format in the result intent, plays a scan sound and then finishes. The on-screen back
 * button, the system back gesture and the end of a scan all go through backRequest, which logs the
 * action, switches off the torch when it is on and finishes. setFlashlight keeps the camera torch,
 * isFlashOn and the flashlight icon in step. If no scan value was stored, onDestroy sets the
 * result to canceled.
 */
package com.garrolor.furnitourrauch.ui.common.scan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.BackRequestInterface
import com.garrolor.furnitourrauch.common.controls.Intender
import com.garrolor.furnitourrauch.common.data.Flashlight
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import java.io.Serializable

class ScanZXingActivity : AppCompatActivity(), WindowHandlerInterface, BackRequestInterface {
    private val TAG = "ScanQRActivity"

    //#region data
    private val mWindowHandler by lazy { WindowHandler(this) }
    override val windowHandler: WindowHandler
        get() = mWindowHandler

    /**
     * Shared by the scan callback and onDestroy, so onDestroy can tell whether a scan value was
     * stored.
     */
    private val resultIntent by lazy { Intent() }
    val flashlight = Flashlight()
    private lateinit var imageFlashlight: ImageView
    private lateinit var barcodeView: DecoratedBarcodeView
    private var isFlashOn = false

    //#endregion
    //#region create

    data class ReturnValue(
            val text: String,
            val format: BarcodeFormat,
    ) : Serializable {
        companion object {
            /**
             * The scan callback writes the value and onDestroy checks for it through this one
             * instance, under the key "Scanned".
             */
            val intender = Intender<ReturnValue>("Scanned", ReturnValue::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowHandler.onCreate()

        setContentView(R.layout.scan_zxing_activity)
        imageFlashlight = findViewById(R.id.imageFlashlight)
        barcodeView = findViewById(R.id.zxscan)
        // Only barcodes in the listed formats are decoded.
        barcodeView.barcodeView.decoderFactory =
                DefaultDecoderFactory(
                        listOf(
                                BarcodeFormat.AZTEC,
                                BarcodeFormat.CODABAR,
                                BarcodeFormat.CODE_39,
                                BarcodeFormat.CODE_93,
                                BarcodeFormat.CODE_128,
                                BarcodeFormat.DATA_MATRIX,
                                BarcodeFormat.EAN_8,
                                BarcodeFormat.EAN_13,
                                BarcodeFormat.MAXICODE,
                                BarcodeFormat.PDF_417,
                                BarcodeFormat.QR_CODE,
                                BarcodeFormat.RSS_14,
                                BarcodeFormat.RSS_EXPANDED,
                                BarcodeFormat.UPC_A,
                                BarcodeFormat.UPC_E,
                                BarcodeFormat.UPC_EAN_EXTENSION,
                        )
                );
        // Applies any scan options carried by the intent that launched this activity.
        barcodeView.initializeFromIntent(intent)
        // decodeContinuous keeps calling the callback for every decode, so the callback pauses the
        // view itself to keep to one result.
        barcodeView.decodeContinuous(callback)
        barcodeView.setStatusText("")

        // The back gesture goes through backRequest as well, so it is logged and the torch is
        // switched off just as with the on-screen button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backRequest()
            }
        })
    }

    /**
     * This property initializer runs while the activity is constructed, before onCreate, so
     * callback is already set when it is passed to decodeContinuous.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Pausing first keeps a second result from arriving while the sound plays.
            barcodeView.pause()
            Log.e(TAG, "Barcode result = \"" + result.text + "\"")
            ReturnValue.intender.setIt(resultIntent, ReturnValue(result.text, result.barcodeFormat))
            // The result is set to OK here; onDestroy then finds the stored value and leaves this
            // result alone.
            setResult(RESULT_OK, resultIntent)
            //playSound
            SoundPlayer.play(SoundPlayer.Sounds.Scan, SoundPlayer.Sync.Lazy, {
                // The activity only finishes once the sound player runs this callback.
                backRequest()
            })
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // unused
        }
    }

    //#endregion
    //#region flashlight
    fun setFlashlight(value: Boolean) {
        // Switches the camera torch first, then records the state and updates the icon to match.
        if (value) {
            barcodeView.setTorchOn()
        } else {
            barcodeView.setTorchOff()
        }
        isFlashOn = value
        flashlight.updateState(imageFlashlight, value)
    }
    //#endregion
    //#region create

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        windowHandler.onPostCreate()

        //set keyboard
        val keyboard = windowHandler.keyboard
        keyboard.hide()

        //flashlight
        if (Flashlight.Api.hasFlashlight(this)) {
            setFlashlight(false)
        } else {
            flashlight.updateState(imageFlashlight, Flashlight.State.Disabled)
        }
    }

    //endregion
    //#region stop
    override fun onResume() {
        super.onResume()
        // The camera preview and decoding run only while the activity is in the foreground.
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    //#endregion
    //#region destroy
    override fun onDestroy() {
        windowHandler.onDestroy()

        //check result not set at success
        val result = ReturnValue.intender.contains(resultIntent)
        if (!result) {
            setResult(RESULT_CANCELED, resultIntent)
        }

        super.onDestroy()
    }

    //#endregion
    //#region callback
    @Suppress("UNUSED_PARAMETER")
    fun buttonBackClick(view: View) {
        backRequest()
    }

    override fun backRequest() {
        LogAction.buttonBackPressed()

        //flashlight: switch off
        if (flashlight.isOn()) {
            setFlashlight(false)
        }

        //finish
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun buttonFlashlightClick(view: View) {
        // Flashlight.switch decides which of the two lambdas runs; both go through setFlashlight,
        // so the torch and the icon change together.
        flashlight.switch(
                onTurnOn = { setFlashlight(true) },
                onTurnOff = { setFlashlight(false) }
        )
    }
    //endregion
}
