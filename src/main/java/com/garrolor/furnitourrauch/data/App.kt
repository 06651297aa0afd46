/*
 * Sets up and holds the process-wide state that the rest of the app reads through App's companion:
 * the contexts, the data directory, the config, the log, the activity tracker and the handlers of
 * the current window. The lateinit fields are filled once in onCreate, which Android runs before
 * any activity is created, so App.x is ready by the time screens use it. Per-client, per-activity
 * and config values are read through getters on every access, while cryptParameter is built once,
 * on first use.
 */
package com.garrolor.furnitourrauch.data

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrolor.furnitourrauch.common.data.crypt.CryptParameter
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.ui.ActivityTracker
import com.garrolor.furnitourrauch.common.ui.KeyboardHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.Config
import com.garrolor.furnitourrauch.data.database.DB
import com.garrolor.furnitourrauch.data.logfile.Logfile
import com.garrolor.furnitourrauch.ui.common.password.DebugMode
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import java.io.File

/**
 * The application (named in the manifest). Its companion holds what the whole app reaches as
 * App.x; onCreate sets it up in the order the members need each other.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Both contexts are the application context, which lives as long as the process, so
        // keeping it in a static field holds no activity.
        mAppContext = applicationContext
        mFileContext = applicationContext
        // AppDirectories, the config files and the log file all live below this folder
        mDirectory = filesDir
        mConfig = Config()
        mLog = Logfile.newInstance()
        // The tracker is registered last, so currentActivity follows every activity created after
        // onCreate.
        mActivityTracker = ActivityTracker().also { registerActivityLifecycleCallbacks(it) }
    }

    companion object {
        /**
         * Each lateinit field throws UninitializedPropertyAccessException if it is read before
         * onCreate has set it.
         */
        private lateinit var mAppContext: Context
        private lateinit var mFileContext: Context
        private lateinit var mDirectory: File
        private lateinit var mConfig: Config
        private lateinit var mLog: Logfile

        private lateinit var mActivityTracker: ActivityTracker

        /**
         * The JvmName stops the property getter from clashing on the JVM with getAppContext below,
         * which is the method Java code calls. config, currentWindowHandler and currentKeyboard
         * follow the same pattern.
         */
        @get:JvmName("appContextValue")
        val appContext: Context get() = mAppContext
        fun getAppContext(): Context = mAppContext

        val fileContext: Context get() = mFileContext

        /**
         * The app's data root.
         */
        val directory: File get() = mDirectory

        /**
         * Resolves name against the data root, so getFile("x.txt") is directory/x.txt; nothing is
         * created on disk.
         */
        fun getFile(name: String): File = File(directory, name)

        @get:JvmName("configValue")
        val config: Config get() = mConfig
        fun getConfig(): Config = mConfig

        val log: Logfile get() = mLog

        /**
         * The database of the current client: it follows AppDirectories.clients.setCurrent.
         */
        val db: DB get() = AppDirectories.clients.currentForced.db

        /**
         * These are created with the App class, before onCreate runs, so they must not read the
         * lateinit fields above while they are being built.
         */
        val debugMode = DebugMode()
        val installDevice = InstallDevice()
        val debugTracker = DebugTracker()

        /**
         * Delegates to the tracker registered in onCreate and is null when the tracker reports no
         * activity.
         */
        val currentActivity: Activity? get() = mActivityTracker.currentActivity

        /**
         * The window handler of the current activity; null while that activity has none (before
         * its onCreate sets it up, after its onDestroy drops it) or is no WindowHandlerInterface.
         */
        @get:JvmName("currentWindowHandlerValue")
        val currentWindowHandler: WindowHandler?
            get() = (currentActivity as? WindowHandlerInterface)?.let { runCatching { it.windowHandler }.getOrNull() }
        /**
         * Java callers reach the property through this method. The property's runCatching turns
         * any exception thrown while reading windowHandler into null.
         */
        fun getCurrentWindowHandler(): WindowHandler? = currentWindowHandler

        /**
         * Null whenever there is no current window handler.
         */
        @get:JvmName("currentKeyboardValue")
        val currentKeyboard: KeyboardHandler? get() = currentWindowHandler?.keyboard
        fun getCurrentKeyboard(): KeyboardHandler? = currentKeyboard

        /**
         * Encrypts the config values stored encrypted (CJEncrypted*). Its private key is this
         * device's id, so encrypted values stay bound to the device that wrote them.
         */
        val cryptParameter by lazy { CryptParameter(LicenseInfo.deviceID) }

        /**
         * The terminal id as device.json holds it.
         */
        val terminalID: String get() = config.device.root.terminalId.value

        /**
         * The terminal id offered while none is set: the device id.
         */
        fun getDefaultTerminalID(): String = LicenseInfo.deviceID

        /**
         * Read from AppInfo on every access.
         */
        val info_version: String get() = AppInfo.version
        val appID: String get() = AppInfo.id

        /**
         * Shows an error toast on the main thread, for code that has no toast handler.
         */
        fun toastError(message: String) {
            // Posting to the main looper lets this be called from any thread; the toast appears
            // once the main thread runs the posted block.
            Handler(Looper.getMainLooper()).post {
                // The current activity is looked up when the posted block runs, and the
                // application context is used if no activity is current at that moment.
                Toast.makeText(currentActivity ?: appContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
