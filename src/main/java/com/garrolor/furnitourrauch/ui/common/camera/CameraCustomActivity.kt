/*
 * Runs a full-screen camera screen that shows a live preview on a TextureView, lets the user
 * toggle the flashlight and switch cameras, and on save writes the current preview frame as a JPEG
 * to a URI taken from the launching intent. onCreate binds the views and sets a default result
 * with an empty URI. onResume opens the camera, either at once or through the surface listener
 * once the TextureView is available, and onPause closes it. The current camera, the surfaceReady
 * flag and the flashlight state are shared through data. Every button action first passes isReady
 * and then runs inside llButtons.once.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.Flashlight
import com.garrolor.furnitourrauch.common.data.ImageTools
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.neighborItemOf
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.CameraData
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.CameraInfo
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.CameraSetup
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.CurrentCamera
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.InputValue
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.ReturnValue

class CameraCustomActivity : AppCompatActivity(), WindowHandlerInterface {
    companion object {
        /**
         * The getter reads the simple class name on each access, so the tag is not stored.
         */
        val LOG_TAG:String get() = CameraCustomActivity::class.java.simpleName

        @Suppress("PrivatePropertyName")
        val LOG_CALLINGINFO get() = "CallingInfo"
        fun logCalling(caller: String) {
                Log.d(LOG_CALLINGINFO, caller)
        }

        @Suppress("PrivatePropertyName")
        val LOG_CALLINGINFO_BREAKLINE get() = "-----------------------------------"

    }

    /**
     * Alle der Klasse bekannten Variable.
     */
    internal val data= CameraData()

    // TextureView
    internal lateinit var textureView: TextureView

    // ImageView
    private lateinit var imageView: ImageView

    // Title
    private lateinit var labelTitle: TextView

    // Button (Top Left)
    private lateinit var buttonBack: Button

    // Button (Flashlight)
    private lateinit var buttonFlashlight: ConstraintLayout

    // Button (Flashlight) ImageView
    internal lateinit var buttonFlashlightImage: ImageView

    // Button (Left)
    private lateinit var buttonSwapCamera: ConstraintLayout

    // Button (right)
    private lateinit var buttonSave: ConstraintLayout

    /**
     * Assigned in onCreate from the messages layout; tryIt's error path reads it, so it must be
     * set before any tryIt block can throw.
     */
    internal lateinit var toastHandler: ToastMessages.Handler

    /**
     * Runs process on the calling thread. Any Exception is caught and not rethrown: a coroutine
     * started by Execute.launch shows it in an error dialog on the main thread, so callers
     * continue as if the block had finished.
     */
    internal fun tryIt(process:()->Unit){
        try{process()}
        catch (e: Exception) {
            Execute.launch ({
                Execute.onMain {
                    ToastMessages.errorDialog(toastHandler, e)
                }
            }, toastHandler)
        }
    }


    override val windowHandler: WindowHandler by lazy {
        WindowHandler(this)
    }

    /**
     * The one Intent handed to setResult, both in initResultIntent and again after a successful
     * save; the save replaces its ReturnValue in place.
     */
    internal val resultIntent: Intent by lazy { Intent() }
    /**
     * Holds only the InputValue copied from the launching intent; buttonSaveClick later reads the
     * target image URI from it.
     */
    private val inputIntent: Intent by lazy { Intent() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logCalling(LOG_CALLINGINFO_BREAKLINE)
        logCalling("onCreate")
        setContentView(R.layout.cameracustom_activity)
        windowHandler.onCreate()
        val layoutForMessages = LayouterForMessages(this, findViewById(R.id.layoutForMessages))
        toastHandler = ToastMessages.Handler(this, layoutForMessages)

        textureView = findViewById(R.id.texture_image)

        imageView = findViewById(R.id.image_image)

        buttonFlashlightImage = findViewById(R.id.buttonFlashlight_image)
        labelTitle= findViewById(R.id.labelTitle)
        buttonBack= findViewById(R.id.backButton)
        buttonFlashlight= findViewById(R.id.buttonFlashlight)
        buttonSwapCamera= findViewById(R.id.buttonSwapCamera)
        buttonSave= findViewById(R.id.saveButton)



        initResultIntent()
    }

    private fun initResultIntent() {
        // Copies the caller's InputValue out of getIntent() into inputIntent before anything else
        // reads it.
        InputValue.intender.copy(intent, inputIntent)
        // ReturnValue vorbereiten
        ReturnValue.intender.setIt(resultIntent, ReturnValue(""))
        // Because an empty ReturnValue is set up front, leaving through Back or Close still
        // reports RESULT_OK, but with an empty URI string.
        setResult(RESULT_OK, resultIntent)
        // Das resultIntent wird bei setResult() an die aufrufende Activity zurückgegeben.
    }

    override fun onDestroy() {
        // The window handler is torn down before super.onDestroy, mirroring its onCreate and
        // onPostCreate calls.
        windowHandler.onDestroy()
        super.onDestroy()
        logCalling("onDestroy")
        logCalling(LOG_CALLINGINFO_BREAKLINE)
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        logCalling("onPostCreate")
        windowHandler.onPostCreate()
        tryIt {
            // On a device with a flashlight this turns the flash off. If no camera is current yet,
            // the ?. chain in setFlashlight skips both the call and the icon update. Without a
            // flashlight the icon is set to Disabled directly.
            if (Flashlight.Api.hasFlashlight(this@CameraCustomActivity))
                setFlashlight(false)
            else
                data.flashlight.updateState(buttonFlashlightImage, Flashlight.State.Disabled)
        }

    }
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {

        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            tryIt {
                Log.d(LOG_TAG, "SurfaceTextureListener.onSurfaceTextureAvailable")
                openCamera(width, height)
                // Opening the camera resets readiness, so the buttons stay blocked until a frame
                // arrives in onSurfaceTextureUpdated.
                data.surfaceReady.actual = false
            }
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            tryIt {
                Log.d(LOG_TAG, "SurfaceTextureListener.onSurfaceTextureSizeChanged")
                // Recomputes the preview transform for the new view size, and marks the surface
                // not ready until the next frame.
                CameraSetup.configureTransform(
                    this@CameraCustomActivity,
                    textureView,
                    data,
                    width,
                    height
                )
                data.surfaceReady.actual = false
            }

        }


        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) :Boolean{
            tryIt {
                Log.d(LOG_TAG, "SurfaceTextureListener.onSurfaceTextureDestroyed")
                data.surfaceReady.actual = false
            }
            // Returning false tells TextureView not to release the SurfaceTexture itself; under
            // the platform contract, releasing it then falls to the listener's owner.
            return false
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            tryIt {
                Log.d(LOG_TAG, "SurfaceTextureListener.onSurfaceTextureUpdated")
                // Called for each new preview frame. This is the only place that sets surfaceReady
                // to true, which isDataReady needs before any flashlight, swap or save click is
                // accepted.
                data.surfaceReady.actual = true
            }
        }
    }


    /// Für das Taschenlicht
    private fun setFlashlight(value: Boolean) {
        // The camera returns the resulting Flashlight.State, and only that state is drawn on the
        // icon; with no current camera nothing changes.
        data.currentCamera.value?.setFlashlight(value)
            ?.also { state ->
                data.flashlight.updateState(buttonFlashlightImage,state)
            }
    }
    // --------------------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        logCalling("onResume")
        tryIt {
            // Wenn das Preview zu starten ist..
            if (textureView.isAvailable) {
                // If the surface survived a pause, the camera is reopened directly. Otherwise the
                // listener opens it later from onSurfaceTextureAvailable with the surface's size.
                openCamera(textureView.width, textureView.height)
            } else {
                // Event, wann ein Surface auf Available gesetzt bzw. geaendert wird.
                textureView.surfaceTextureListener = surfaceTextureListener // Sorgt fuer openCamera();
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    /**
     * Opens the selected camera and starts the preview on the TextureView.
     */
    @SuppressLint("MissingPermission")
    internal fun openCamera(width: Int, height: Int) {
        tryIt {
            // The steps run in a fixed order: permission check, camera list, camera selection,
            // preview size, transform, open. The buffer size set below is read from
            // data.preview.requireSize only after these CameraSetup calls have received data.
            CameraSetup.checkPermission(this)
            val manager = CameraInfo.getCameraManager(applicationContext)
            CameraSetup.getCameras(data, manager)
            CameraSetup.selectACamera(data)
            CameraSetup.setupPreviewSize(data, manager)
            CameraSetup.configureTransform(
                this,
                textureView,
                data,
                width,
                height
            )
            CameraSetup.openCamera(data, manager)

            val surfaceTexture = textureView.surfaceTexture
            // Sizes the TextureView buffer to the chosen preview size. If surfaceTexture is null,
            // this step is skipped.
            surfaceTexture?.setDefaultBufferSize(
                data.preview.requireSize.width,
                data.preview.requireSize.height
            )

            runOnUiThread { tryIt {
                // Sets the icon to Off or Disabled according to flashSupported, chosen through
                // ifSet. It is posted to the UI thread because openCamera can be reached from
                // listener callbacks.
                data.flashlight.updateState(buttonFlashlightImage,
                    ifSet(data.currentCamera.value?.flashSupported,
                        { Flashlight.State.Off} ,
                        { Flashlight.State.Disabled})
                ) }
            }
            // The listener is registered before start, so flash changes reported by the camera
            // reach the icon; each update is moved onto the UI thread.
            data.currentCamera.require.flashStateListener.value = object: CurrentCamera.FlashStateInterface {
                override fun update(state: Flashlight.State) {
                    runOnUiThread {
                        tryIt { data.flashlight.updateState(buttonFlashlightImage, state) }
                    }

                }

            }
            // Starts the preview into a new Surface that wraps the TextureView's SurfaceTexture.
            data.currentCamera.require.start(Surface(surfaceTexture))
        }
    }

    fun closeCamera() {
        Log.d(LOG_TAG, "closeCamera()")
        tryIt {
            // Any exception while closing is routed through tryIt to the error dialog, not to the
            // caller.
            data.currentCamera.value?.close()
        }
    }


    // --------------------------------------------------------------------------------------------
    override fun onPause() {
        super.onPause()
        logCalling("onPause")
        // A failure here is only logged, so a pause never throws out of the lifecycle callback.
        try { closeCamera() } catch (e: Exception) { Log.e(LOG_TAG, getMessage(e)) }
    }
    // --------------------------------------------------------------------------------------------
    //
    // RegionBegin: ToolBar
    // --------------------------------------------------------------------------------------------
    override fun onBackPressed() {
        // super.onBackPressed is not called; the screen is left only through buttonCloseHandler,
        // which closes the camera first.
        LogAction.buttonBackPressed()
        logCalling("onBackPressed")
        Log.d(LOG_TAG, "onBackPressed()")
        // Leaving needs no ready camera: closeCamera does nothing without one.
        // Ein Button nach dem anderen ausführen
        llButtons.once("onBackPressed") { tryIt{buttonCloseHandler() }}
    }

    /**
     * ButtonClick: > ToolBar > "Close"
     */
    fun buttonBackClick(view: View) {
        Log.d(LOG_TAG, "buttonBackClick()")
        // Unlike the other buttons, Back is not gated by isReady, so it works before the first
        // frame and after closing.
        LogAction.buttonClick( Strings.get(R.string.common_back_button_text))
        // Leaving needs no ready camera: closeCamera does nothing without one.
        // Ein Button nach dem anderen ausführen
        llButtons.once("buttonBackClick") { tryIt{buttonCloseHandler() }}
    }

    /**
     * ButtonClick-Code: ToolBar > "Close"
     */
    private fun buttonCloseHandler() {
        Log.d(LOG_TAG, "buttonCloseHandler()")
        // The camera is released before finish, so the device is freed even before onPause runs.
        closeCamera()
        finish()
    }
    // --------------------------------------------------------------------------------------------
    //
    // RegionBegin: Button_Flashlight
    // --------------------------------------------------------------------------------------------
    /**
     * ButtonClick: > Button_Bottom_Left > "."
     */
    fun buttonFlashlightClick(view: View) {
        Log.d(LOG_TAG, "buttonFlashlightClick()")
        LogAction.buttonClick( Strings.get(R.string.cameracustom_activity_flashlight_button_text))
        // Wenn die Buttons nicht "Ready" sind, wird die Aktion nicht ausgelöst.
        if (!isReady("buttonFlashlightClick")) return
        // Ein Button nach dem anderen ausführen
        llButtons.once("buttonFlashlightClick") {
            tryIt {
               // data.flashlight.switch chooses between the on and off lambdas; either lambda goes
               // through setFlashlight, which updates the icon from the camera's answer.
               data.flashlight.switch({setFlashlight(true)},{setFlashlight(false)})
            }
        }
    }
    // --------------------------------------------------------------------------------------------
    //
    // RegionBegin: Button_SwapCamera
    // --------------------------------------------------------------------------------------------
    /**
     * ButtonClick: > Button_Bottom_Right > "."
     */
    fun buttonSwapCameraClick(view: View) {
        Log.d(LOG_TAG, "buttonSwapCameraClick()")
        LogAction.buttonClick( Strings.get(R.string.cameracustom_activity_swapcamera_button_text))
        // Wenn die Buttons nicht "Ready" sind, wird die Aktion nicht ausgelöst.
        if (!isReady("buttonSwapCameraClick")) return
        // Ein Button nach dem anderen ausführen
        llButtons.once("buttonFlashlightClick") {
            tryIt {
                // The running camera is closed before another CurrentCamera replaces it in data.
                closeCamera()

                // Reverse the camera
                if (data.cameras.isNotEmpty() ) {
                    // Looks up the entry one step from the current camera's info in data.cameras.
                    // If neighborItemOf returns null, the current camera is kept and simply
                    // reopened.
                    val camera = data.currentCamera.require.info
                    data.cameras.neighborItemOf(camera, 1)?.let {
                        data.currentCamera.value = CurrentCamera(
                            data,
                            it
                        )
                    }
                }

                // Re-start the camera preview
                if (textureView.isAvailable) {
                    // Reopens with the same logic as onResume: at once when the surface is
                    // available, otherwise via the surface listener.
                    openCamera(textureView.width, textureView.height)
                } else {
                    // Event, wann ein Surface auf Available gesetzt bzw. geaendert wird.
                    textureView.surfaceTextureListener = surfaceTextureListener // Sorgt fuer openCamera();
                }

            }
        }

    }

    // --------------------------------------------------------------------------------------------
    //
    // RegionBegin: Button_Right
    // --------------------------------------------------------------------------------------------
    val llButtons = LockList("Buttons")

    // --------------------------------------------------------------------------------------------
    private fun isDataReady(): Boolean {

        // Bereits geschlossen.
        if (data.isClosed) return false

        // Surface ist noch nicht bereit.
        if (data.surfaceReady.actual == false) return false

        return true
    }

    // --------------------------------------------------------------------------------------------
    /**
     * Hier wird unter anderem geprüft, ob ein Close-Signal vorhanden ist. Mit diesem wird dann
     * verhindert, dass im Rahmen eines zu schließenden Lifecycles kein Restart gestartet wird.
     */
    fun isReady(caller:String):Boolean {
        val result= isDataReady()
        // Logged at warning level so that rejected clicks stand out in the log.
        Log.w(LOG_TAG, "isReady(\"$caller\") returned $result")
        return result
    }

    // --------------------------------------------------------------------------------------------
    fun buttonSaveClick(view: View) {

        LogAction.buttonClick( Strings.get(R.string.common_save_button_text))

        // Wenn die Buttons nicht "Ready" sind, wird die Aktion nicht ausgelöst.
        if (!isReady("buttonSaveClick")) return
        // The URI comes from inputIntent. If it is null or empty, the block does nothing more: no
        // picture, no log entry and no change to the result.
        llButtons.once("buttonSaveClick") {
            // -------------------------------------------------------------------------------------
            // Vorbereitungen (i.e. Einlesen der Werte)
            // -------------------------------------------------------------------------------------
            val value = InputValue.intender.getIt(inputIntent)

            val stringImageUri =value?.imageUri

            if (!stringImageUri.isNullOrEmpty()) {
                val imageUri= Uri.parse(stringImageUri)
                App.log.add(
                    LogModule.Camera, LogType.Default,
                    Strings.get(R.string.cameracustom_activity_saving_1of2),
                    listOf(Strings.get(R.string.cameracustom_activity_saving_1of2_path, stringImageUri))
                )

                // The capture runs in a coroutine under a second lock key. Execute.onMain waits
                // for signal.done, so each branch below must call it once; otherwise the
                // suspendable block would not complete.
                Execute.launch({llButtons.suspendableOnce("buttonSaveClick2") {
                    // -------------------------------------------------------------------------------------
                    Execute.onMain<Unit> { signal ->
                        val camera = data.currentCamera.value
                        if (camera == null) {
                            signal.done(Unit)
                        } else if (!camera.takePicture(
                            textureView.bitmap,
                            object : CurrentCamera.BitmapHandler {
                                // The returned Runnable is where the saving happens; this method
                                // only builds it around the URI parsed above.
                                override fun handleBitmap(bitmap: Bitmap): Runnable {

                                    val activity = this@CameraCustomActivity
                                    return Runnable {
                                        // The save, the result update and finish are posted to the
                                        // UI thread. signal.done below is called once
                                        // runOnUiThread returns, not necessarily after the posted
                                        // work.
                                        activity.runOnUiThread {
                                            saveFastShot(bitmap, imageUri)
                                            SoundPlayer.play(
                                                SoundPlayer.Sounds.TakePhoto,
                                                SoundPlayer.Sync.Lazy
                                            )
                                            // This replaces the empty default ReturnValue with the
                                            // saved URI string, and setResult is called again so
                                            // the caller receives it.
                                            ReturnValue.intender.setIt(
                                                resultIntent,
                                                ReturnValue(stringImageUri)
                                            )
                                            setResult(RESULT_OK, resultIntent)
                                            App.log.add(
                                                LogModule.Camera,
                                                LogType.Default,
                                                Strings.get(R.string.cameracustom_activity_saving_2of2)
                                            )
                                            // The screen closes only after a successful capture;
                                            // the camera is released first, then the activity
                                            // finishes.
                                            buttonCloseHandler()
                                        }
                                        signal.done(Unit)
                                    }
                                }
                            })) {
                            signal.done(Unit)
                        }
                    }
                }}, toastHandler)
            }
        }
    }

    /**
     * Saves the bitmap as JPEG to the given uri.
     */
    // --------------------------------------------------------------------------------------------
    private fun saveFastShot(bitmap: Bitmap, imageuri: Uri) {

        Log.d(LOG_TAG, "saveFastShot(\"$imageuri\")")
        // If no stream can be opened, nothing is written, and the check below logs the missing
        // file instead of throwing.
        val os = ImageTools.getOutputStream(imageuri)
        os?.use {
            // Writes JPEG at quality 95; use closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }

        // This only logs a warning and does not change the result, so the caller may still receive
        // the URI of a file that was not written.
        if (!ImageTools.fileExists(imageuri)) Log.w(LOG_TAG, "saveFastShot().imageuri \"$imageuri\" missed.")
    }


}
// ------------------------------------------------------------------------------------------------
