/*
 * Holds the action, category and barcode extra key that MiscellaneousBroadcast listens for.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous

class MiscellaneousSettings(
    val intentAction: String,
    val intentCategory: String,
    val intentBarcode: String,
    )
