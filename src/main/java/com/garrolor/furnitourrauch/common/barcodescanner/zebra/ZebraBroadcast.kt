/*
 * Links the app to the Zebra DataWedge service through broadcast intents, in two directions.
 * Decoded barcodes arriving at the receiver go into a repository, which callers watch through
 * observable. The same receiver also steers the scanner plugin toward an enabled or disabled
 * target. register subscribes to scanner status notifications and then registers the receiver, and
 * enableScanner records the target and asks for the current status. Each status reply or
 * notification stores mScannerState and runs scannerStateChanged, which usually sends one plugin
 * command plus a new status request, so the loop repeats until a state stops it.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.zebra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastHelper
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastInterface
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastSettings
import com.garrolor.furnitourrauch.common.barcodescanner.DecodedResult
import com.garrolor.furnitourrauch.common.data.AutoID
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.iIf

class ZebraBroadcast : BroadcastInterface {
    /**
     * Target the scanner is being steered toward; NONE means no steering is in progress.
     */
    enum class SetTo {
        NONE,
        ENABLE,
        DISABLE;
    }

    /**
     * Plugin commands, turned into DataWedge command strings by executeCommand.
     */
    enum class Commands {
        ENABLE,
        RESUME,
        SUSPEND,
        DISABLE;
    }

    /**
     * Status strings compared with mScannerState; any other value falls into the else branches of
     * scannerStateChanged.
     */
    class States {
        companion object {
            const val EXTERNAL_CONNECTED = "CONNECTED"
            const val EXTERNAL_DISCONNECTED = "DISCONNECTED"
            const val IDLE = "IDLE"
            const val DISABLED = "DISABLED"
            const val SCANNING = "SCANNING"
            const val WAITING = "WAITING"
        }
    }

    /**
     * Lets unregister call unregisterReceiver only after a register that has not yet been undone.
     */
    private var mIsRegistered = ThreadedStruct(false)
    private var mScannerState: String? = null
    /**
     * Last value passed to enableScanner; unlike mSetTo it is never reset to NONE, so the NONE
     * branch can start steering again.
     */
    private var mCurrentEnableScannerValue = SetTo.NONE
    private var mSetTo = SetTo.NONE
    /**
     * Null means no suspend has been tried in the current disable run; only the ENABLE branch
     * resets it to null.
     */
    private var mDisableRetries: Int? = null

    /**
     * Decoded scans are stored here and reach callers through observable.
     */
    private val repository = Repository<ScanResult>("ZebraBroadcast", 100)
    override val observable = RepositoryObservable(repository)


    /**
     * The notification subscription is sent before the receiver is registered, so a status sent
     * back at once could arrive before the receiver is listening.
     */
    override fun register(contextWrapper: ContextWrapper, settings: BroadcastSettings) {
        registerToReceiveScannerNotifications(contextWrapper)

        val filter = IntentFilter()
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addAction(Strings.get(R.string.zebra_datawedge_scanner_action))
        // RESULT_ACTION brings replies to GET_SCANNER_STATUS. NOTIFICATION_ACTION brings the
        // scanner status notifications requested above.
        filter.addAction("com.symbol.datawedge.api.RESULT_ACTION")
        filter.addAction("com.symbol.datawedge.api.NOTIFICATION_ACTION")

        BroadcastHelper.registerReceiver(contextWrapper, receiver, filter)
        mIsRegistered.actual = true
    }

    override fun unregister(contextWrapper: ContextWrapper) {
        if (!mIsRegistered.actual) {
            return
        }

        contextWrapper.unregisterReceiver(receiver)
        mIsRegistered.actual = false
    }

    private val isOkToSuspend: Boolean
        get() = ifSet(mScannerState, {
            it == States.WAITING
                    || it == States.SCANNING
        }, {
            false
        })

    /**
     * SEND_RESULT asks DataWedge for a reply carrying RESULT_SCANNER_STATUS, which the receiver's
     * last branch handles.
     */
    private fun requestState(context: Context) {
        val state = "requestState"
        logDebug(state)
        val intent = Intent()
        intent.setAction("com.symbol.datawedge.api.ACTION")
        intent.putExtra("com.symbol.datawedge.api.GET_SCANNER_STATUS", "")
        intent.putExtra("SEND_RESULT", "true")
        intent.putExtra("com.symbol.datawedge.api.RESULT_CATEGORY", Intent.CATEGORY_DEFAULT)
        context.sendBroadcast(intent)
    }

    /**
     * For example, enableScanner(ctx, false) sets both fields to DISABLE, and the status reply
     * then runs the DISABLE branch of scannerStateChanged.
     */
    override fun enableScanner(context: Context, enable: Boolean) {
        logDebug("==== enableScanner ====: $enable")
        mCurrentEnableScannerValue = iIf(enable, { SetTo.ENABLE }, { SetTo.DISABLE })
        mSetTo = mCurrentEnableScannerValue
        requestState(context)
    }

    /**
     * The local copies shadow the fields, so every decision uses the values read on entry, while
     * writes go through this.
     */
    private fun scannerStateChanged(context: Context) {
        val mSetTo = mSetTo
        val mScannerState = mScannerState
        logDebug("scannerStateChanged: setTo=$mSetTo, state=$mScannerState")

        when (mSetTo) {
            SetTo.ENABLE -> {
                // Clearing the counter means a later disable starts again with a fresh set of
                // suspend attempts.
                mDisableRetries = null
                when (mScannerState) {
                    States.EXTERNAL_DISCONNECTED,
                    States.DISABLED,
                    -> executeCommandAndRequestState(context, Commands.ENABLE)
                    States.EXTERNAL_CONNECTED,
                    States.IDLE,
                    -> executeCommandAndRequestState(context, Commands.RESUME)
                    // In SCANNING or WAITING no command is sent, only one more status request,
                    // which then lands in the NONE branch.
                    States.SCANNING,
                    States.WAITING,
                    -> {
                        // already active, stop driving the state.
                        this.mSetTo = SetTo.NONE
                        requestState(context)
                    }
                    else -> executeCommandAndRequestState(context, Commands.ENABLE)
                }
            }
            SetTo.DISABLE -> {
                when (mScannerState) {
                    // In these states no command and no status request is sent, so mSetTo stays
                    // DISABLE until DataWedge reports a new status on its own.
                    States.EXTERNAL_CONNECTED,
                    States.IDLE,
                    -> {
                        // nothing to do in these states.
                    }
                    States.EXTERNAL_DISCONNECTED,
                    States.DISABLED,
                    -> this.mSetTo = SetTo.NONE
                    // we are already disabled.
                    States.SCANNING,
                    States.WAITING,
                    -> {
                        // suspend is tried a few times before falling back to disable.
                        val retries = mDisableRetries
                        // If the state stays SCANNING or WAITING, the passes go like this: null
                        // sets 2 and suspends, 2 sets 1 and suspends, 1 sets 0 and suspends, and 0
                        // sends DISABLE. So three suspends come first, then DISABLE on every later
                        // pass.
                        when {
                            retries == null -> {
                                mDisableRetries = 2
                                executeCommandAndRequestState(context, Commands.SUSPEND)
                            }
                            retries > 0 -> {
                                mDisableRetries = retries - 1
                                executeCommandAndRequestState(context, Commands.SUSPEND)
                            }
                            else -> executeCommandAndRequestState(context, Commands.DISABLE)
                        }
                    }
                    // from all other states we simply disable.
                    else -> executeCommandAndRequestState(context, Commands.DISABLE)
                }
            }
            // When steering has stopped and the scanner drops to IDLE, the last requested value is
            // applied again. For example, after an enable ended in SCANNING, an IDLE report sets
            // mSetTo back to ENABLE, and the next reply sends RESUME.
            SetTo.NONE -> {
                if (mScannerState == States.IDLE) {
                    when (mCurrentEnableScannerValue) {
                        SetTo.ENABLE,
                        SetTo.DISABLE,
                        -> {
                            this.mSetTo = mCurrentEnableScannerValue
                            requestState(context)
                        }
                        SetTo.NONE -> {
                            // nothing requested yet.
                        }
                    }
                }
            }
        }
    }

    /**
     * The when covers every Commands value, so each command maps to exactly one plugin string.
     */
    private fun executeCommand(context: Context, command: Commands) {
        val commandString = when (command) {
            Commands.ENABLE -> "ENABLE_PLUGIN"
            Commands.RESUME -> "RESUME_PLUGIN"
            Commands.SUSPEND -> "SUSPEND_PLUGIN"
            Commands.DISABLE -> "DISABLE_PLUGIN"
        }

        logDebug("executeCommand: $commandString")

        val intent = Intent().apply {
            action = "com.symbol.datawedge.api.ACTION"
            putExtra("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN", commandString)
        }
        context.sendBroadcast(intent)
    }

    /**
     * The status request after each command sends the result back into scannerStateChanged and
     * keeps the loop going.
     */
    private fun executeCommandAndRequestState(context: Context, command: Commands) {
        executeCommand(context, command)
        requestState(context)
    }

    /**
     * Scanner status changes for this package are then sent to the receiver on NOTIFICATION_ACTION
     * with a bundle under the NOTIFICATION extra.
     */
    private fun registerToReceiveScannerNotifications(context: Context) {
        val bundle = Bundle().apply {
            putString("com.symbol.datawedge.api.APPLICATION_NAME", context.packageName)
            putString("com.symbol.datawedge.api.NOTIFICATION_TYPE", "SCANNER_STATUS")
        }
        sendDataWedgeIntentWithExtra(
            context,
            "com.symbol.datawedge.api.ACTION",
            "com.symbol.datawedge.api.REGISTER_FOR_NOTIFICATION",
            bundle
        )
    }

    private fun sendDataWedgeIntentWithExtra(
        context: Context,
        action: String,
        extraKey: String,
        extraValue: String
    ) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extraValue)
        context.sendBroadcast(dwIntent)
    }

    private fun sendDataWedgeIntentWithExtra(
        context: Context,
        action: String,
        extraKey: String,
        extraValue: Bundle
    ) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extraValue)
        context.sendBroadcast(dwIntent)
    }

    /**
     * The action picks the path: scan data, status notification, or any other intent that carries
     * a status reply.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == Strings.get(R.string.zebra_datawedge_scanner_action)) {
                try {
                    // Missing extras become empty strings. Any exception while building or
                    // forwarding the result is logged and swallowed, so onReceive still returns
                    // normally.
                    val decodedResult = DecodedResult(
                        source = intent.getStringExtra(Strings.get(R.string.zebra_datawedge_intent_key_source)) ?: "",
                        type = intent.getStringExtra(Strings.get(R.string.zebra_datawedge_intent_key_label_type)) ?: "",
                        contentAsText = intent.getStringExtra(Strings.get(R.string.zebra_datawedge_intent_key_data_string)) ?: "",
                    )
                    DecodedResult.notifyReceived(repository, decodedResult, ZebraBarcodetyp::toBarcodeTyp)
                } catch (e: Exception) {
                    logDebug("Scan exeption: ${e.getMessage()}")
                }
            } else if (action.equals("com.symbol.datawedge.api.NOTIFICATION_ACTION")) {
                if (intent.hasExtra("com.symbol.datawedge.api.NOTIFICATION")) {
                    val notification = intent.getBundleExtra("com.symbol.datawedge.api.NOTIFICATION")!!
                    // Only SCANNER_STATUS notifications update the state; other types are ignored.
                    if (notification.getString("NOTIFICATION_TYPE") == "SCANNER_STATUS") {
                        // scanner status notification.
                        mScannerState = notification.getString("STATUS")
                        scannerStateChanged(context)
                    }
                }
            } else {
                // Intents with other actions count only if they carry RESULT_SCANNER_STATUS.
                if (intent.hasExtra("com.symbol.datawedge.api.RESULT_SCANNER_STATUS")) {
                    // response to the scanner status request
                    mScannerState = intent.getStringExtra("com.symbol.datawedge.api.RESULT_SCANNER_STATUS")
                    scannerStateChanged(context)
                }
            }

        }
    }

    companion object {
        val LOG_TAG = "ZebraBroadcast"
        private val autoId = AutoID()
        /**
         * autoId.next() numbers each log line, which helps follow the order of the command and
         * status loop.
         */
        private fun logDebug(text: String) {
            Log.d(LOG_TAG, "Scanner event ${autoId.next()}: $text")
        }
    }
}
