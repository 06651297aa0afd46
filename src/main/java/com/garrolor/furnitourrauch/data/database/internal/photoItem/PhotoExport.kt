/*
 * Builds the export file name of a photo, or an empty string when its subject type is None or its
 * subject name does not parse as that type.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem

class PhotoExport {
    companion object {
        fun toExportname(photo: PhotoItem): String = when (photo.subjecttyp) {
            Subjecttyp.None -> ""
            Subjecttyp.Unloadingpoint -> if (photo.asUnloadingpoint() != null) createName(photo) else ""
            Subjecttyp.Packing -> if (photo.asPacking() != null) createName(photo) else ""
        }

        private fun createName(item: PhotoItem) = item.name + "." + item.original.typ.extension
    }
}
