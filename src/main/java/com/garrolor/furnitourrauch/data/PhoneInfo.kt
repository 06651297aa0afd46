/*
 * Reads a one-time snapshot of the device's telephony and network state from system services
 * obtained through App.appContext. Construction captures the active network, its capabilities, the
 * first active subscription and the first cell's dBm reading. The getters therefore report that
 * moment rather than live values, except getProvider, which queries the telephony manager on each
 * call. Each permission-gated read falls back to null, an empty string or the unknown dBm marker
 * when its permission is not granted.
 */
package com.garrolor.furnitourrauch.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat

import com.garrolor.furnitourrauch.common.Timestamp
import com.garrolor.furnitourrauch.common.extensions.ifset

class PhoneInfo {
    private val mTelephonyManager: TelephonyManager =
        App.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val mConnectivityManager: ConnectivityManager =
        App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mSubscriptionManager: SubscriptionManager =
        App.appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
    /**
     * Property initializers run in declaration order, so mNetwork must stay above
     * mNetworkCapabilities; placed below it, getNetworkCapabilities would find it not yet set and
     * return null.
     */
    private val mNetwork = mConnectivityManager.activeNetwork
    private val mNetworkCapabilities = getNetworkCapabilities()
    private val mPrimarySubscriptionInfo = getPrimarySubscriptionInfo()
    /**
     * Declared above the init block so its initializer does not overwrite the value set there. The
     * marker stays when the permission is missing, no cell is reported or the API level is below
     * 30.
     */
    private var mSignalStrengthDbm: Int = SIGNALSTRENGTH_DBM_UNKNOWN

    init {
        // Signal strength of the first reported cell; only read on API 30 and above
        if (ActivityCompat.checkSelfPermission(
                App.appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Below API 30 the loop walks every cell without reading anything; from 30 on it stops
            // after the first entry.
            for (info in mTelephonyManager.allCellInfo) {
                if (Build.VERSION.SDK_INT >= 30) {
                    mSignalStrengthDbm = info.cellSignalStrength.dbm
                    break
                }
            }
        }
    }

    /**
     * Created once per instance, after the cell scan in init has run.
     */
    val calledTimestamp =
        Timestamp()

    private fun getNetworkCapabilities(): NetworkCapabilities? {
        // Gives null when no network was active at construction.
        val network = mNetwork ?: return null
        return mConnectivityManager.getNetworkCapabilities(network)
    }

    fun getProvider(): String = mTelephonyManager.networkOperatorName

    private fun getPrimarySubscriptionInfo(): SubscriptionInfo? {
        if (ActivityCompat.checkSelfPermission(
                App.appContext,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        // Null when the list is null or empty; otherwise the first entry is treated as the primary
        // subscription.
        return mSubscriptionManager.activeSubscriptionInfoList?.firstOrNull()
    }

    fun getOwnerPhoneNumber(): String {
        // Below API 33 the number is never read and an empty string is returned.
        if (Build.VERSION.SDK_INT >= 33) {
            // ifset is handed the captured subscription and two branches: one reads the number by
            // its subscriptionId, guarded by READ_PHONE_NUMBERS, and the other yields an empty
            // string.
            return ifset(mPrimarySubscriptionInfo, {
                if (ActivityCompat.checkSelfPermission(
                        App.appContext,
                        Manifest.permission.READ_PHONE_NUMBERS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ""
                } else {
                    @SuppressLint("HardwareIds")
                    mSubscriptionManager.getPhoneNumber(it.subscriptionId)
                }
            }, { "" })
        }
        return ""
    }

    fun isCellularNetworkAvailable(): Boolean {
        // False when there was no active network or its capabilities could not be read.
        return mNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }

    // Maps the measured dBm value to a percentage via a fixed lookup table
    fun getSignalStrengthInPercent(): Int =
        when (mSignalStrengthDbm) {
            // Worked values: -85 gives 20, and -95 falls in the first range and gives 1. Anything
            // below -100, such as -110, reaches else and gives 0, the same as the unknown marker;
            // every reading of -20 or higher gives 100.
            SIGNALSTRENGTH_DBM_UNKNOWN -> 0
            in -100..-93 -> 1
            -92 -> 3
            -91 -> 6
            -90 -> 8
            -89 -> 10
            -88 -> 13
            -87 -> 15
            -86 -> 17
            -85 -> 20
            -84 -> 22
            -83 -> 24
            -82 -> 26
            -81 -> 28
            -80 -> 30
            -79 -> 32
            -78 -> 34
            -77 -> 36
            -76 -> 38
            -75 -> 40
            -74 -> 42
            -73 -> 44
            -72 -> 46
            -71 -> 48
            -70 -> 50
            -69 -> 51
            -68 -> 53
            -67 -> 55
            -66 -> 56
            -65 -> 58
            -64 -> 60
            -63 -> 61
            -62 -> 63
            -61 -> 64
            -60 -> 66
            -59 -> 67
            -58 -> 69
            -57 -> 70
            -56 -> 71
            -55 -> 73
            -54 -> 74
            -53 -> 75
            -52 -> 76
            -51 -> 78
            -50 -> 79
            -49 -> 80
            -48 -> 81
            -47 -> 82
            -46 -> 83
            -45 -> 84
            -44 -> 85
            -43 -> 86
            -42 -> 87
            -41 -> 88
            -40 -> 89
            in -39..-38 -> 90
            -37 -> 91
            -36 -> 92
            in -35..-34 -> 93
            -33 -> 94
            in -32..-31 -> 95
            in -30..-29 -> 96
            in -28..-27 -> 97
            in -26..-24 -> 98
            in -23..-21 -> 99
            in -20..Int.MAX_VALUE -> 100
            else -> 0
        }

    companion object {
        /**
         * Being below -100, this marker would also map to 0 through else if its explicit branch
         * were removed.
         */
        val SIGNALSTRENGTH_DBM_UNKNOWN = -999
    }
}
