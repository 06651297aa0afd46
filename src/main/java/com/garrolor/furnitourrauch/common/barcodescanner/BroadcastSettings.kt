/*
 * Holds the settings handed to every scanner source when it registers.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous.MiscellaneousSettings

class BroadcastSettings(val miscellaneous: MiscellaneousSettings)
