/*
 * Function object that turns a photo item into its export name by delegating to
 * PhotoExport.toExportname.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoExport
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem

internal object ExportItemName : (PhotoItem) -> String {
    override fun invoke(it: PhotoItem) = PhotoExport.toExportname(it)
}
