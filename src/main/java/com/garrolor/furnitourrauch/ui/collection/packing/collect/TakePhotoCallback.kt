/*
 * Photo listing callback whose closing hook ignores the child data and logs a window-closing entry
 * tagged with the photo listing title string.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.common.camera.PhotolistingFragment

class TakePhotoCallback : PhotolistingFragment.Data.Callback {
    override fun closing(childdata: PhotolistingFragment.Data) =
        LogAction.windowClosing(R.string.photolisting_fragment_title)
}
