/*
 * Models a photo by time ID, subject type and subject, and maps it to and from file names. Its
 * name joins those three parts with underscores. Each Typed view appends a type ending to give the
 * file name of the original or resized image, and resolves that name in the current client's
 * photos directory. Parsing reads the parts back from a file name by position, so building and
 * parsing must keep the same part order.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipSubject
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTimeID
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipPacking
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipUnloadingpoint

import java.io.File

class PhotoItem(val timeID: PipTimeID, val subjecttyp: Subjecttyp, val subject: PipInterface) :
    PipInterface {
    val original: Typed by lazy {
        Typed(
            this,
            PipTyp.original
        )
    }
    val resized: Typed by lazy { Typed(this, PipTyp.resized) }

    companion object {
        const val PART_SEPARATOR = "_"
        const val SUBPART_SEPARATOR = "-"

        fun tryParse(filename: String): PhotoItem? {
            val timeIDStr = StringTools.splitValue(filename, PART_SEPARATOR, 0, "")
            val subjectTypStr = StringTools.splitValue(filename, PART_SEPARATOR, 1, "")
            val subject = StringTools.splitValue(filename, PART_SEPARATOR, 2, "")

            // An unparsable time ID rejects the whole name, while an unknown subject type only
            // falls back to None.
            val timeID = PipTimeID.tryParse(timeIDStr) ?: return null
            return PhotoItem(timeID, Subjecttyp.converter.toSelf(subjectTypStr), PipSubject(subject))
        }

        fun tryParse(file: File): PhotoItem? {
            return tryParse(file.name)
        }

        /**
         * Parses the given file's name and returns the file of the requested type in the same
         * directory, or null when the name does not parse.
         */
        fun tryGetFileOfTyp(file: File, typ: PipTyp): File? {
            return tryParse(file)?.let { File(file.parent, Typed(it, typ).filename) }
        }
    }

    fun asUnloadingpoint(): PipUnloadingpoint? = PipUnloadingpoint.tryParse(subject.name)

    fun asPacking(): PipPacking? = PipPacking.tryParse(subject.name)

    override val name: String
        get() = timeID.name + PART_SEPARATOR + subjecttyp.id + PART_SEPARATOR + subject.name

    class Typed(val photoItem: PhotoItem, val typ: PipTyp) {
        val filename: String
            get() = photoItem.name + PART_SEPARATOR + typ.fileending

        val file: File
            get() = AppDirectories.clients.currentForced.photos.getFile(filename)
    }
}
