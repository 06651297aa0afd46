/*
 * Mirrors DebugMode for install-device mode: a per-instance flag, shared password and driver
 * constants, and a gate for running actions.
 */
package com.garrolor.furnitourrauch.ui.common.password

import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.data.App

class InstallDevice
{
    var isActive    : Boolean = false

    companion object
    {
        val password : String = "04105installdevice95894"
        val driver   : String = ""

        // Runs the action in parallel, only while install-device mode is active
        fun autoExecute(action: () -> Unit)
            {

                // Gates on the shared App.installDevice flag, so setting isActive on any other
                // InstallDevice instance has no effect here.
                if (App.installDevice.isActive)
                {
                    parallelize(200L) { action() }
                }
            }
    }
}
