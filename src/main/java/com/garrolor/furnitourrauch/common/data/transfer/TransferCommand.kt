package com.garrolor.furnitourrauch.common.data.transfer

import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import java.io.File

class TransferCommand {

    interface Interface {
        /**
         * Runs only after the command has succeeded and receives the command itself, so the action
         * can read its result fields such as downloaded or files.
         */
        var actionAfterSuccess: (suspend (Interface) -> Unit)?
    }

    open class Base : Interface {
        override var actionAfterSuccess: (suspend (Interface) -> Unit)? = null
    }

    /**
     *
     * @property remoteFilename [m]: Name of the Remote File
     * @property messageWhenMissed  [o]: Message if the file cannot be found
     */
    class FileMustExists(
        val remoteFilename: String,
        val messageWhenMissed: String? = null,
    ) : Base()

    /**
     *
     * @property remoteFilename
     * @property deleted
     */
    class FileDelete(val remoteFilename: String) : Base() {
        var deleted: Boolean = false
    }

    enum class Executemode {
        /**
         * The command is executed always, regardless of the hash.
         */
        Always,

        /**
         * The command is executed if the hash of the local and remote file differ.
         */
        WhenHashDiffers
    }

    class FileReceive(
        localDirectory: File = AppDirectories.transfer.pending.directory.forced,
        filenameLocal: String,
        filenameLocalFileHashFromRemote: String? = null,
        filenameRemote: String? = null,
        val convertToUtf8: Boolean,

        val executemode: Executemode = Executemode.Always,

        /**
         * Message if the file cannot be found
         */
        val messageWhenMissed: String? = null,
        val mustExists: Boolean = true,

        ) : Base(), Filenaming.Interface {


        /**
         * The remote name falls back to the local name, so only filenameLocal is required; for
         * "stock.txt" both sides use "stock.txt".
         */
        override val filenaming = Filenaming(
            localDirectory = localDirectory,
            local = filenameLocal,
            localFileHashFromRemote = filenameLocalFileHashFromRemote ?: "$filenameLocal.hash",
            remote = filenameRemote ?: filenameLocal
        )

        /**
         * [io]: The Hash provided by the Remote File
         */
        var remoteHash = ""

        /**
         * The Result of the local hash comparison
         *
         * Values are:
         * [exists]: If exists, and its hash
         *   or not exists: Then always [hash] is ""
         */
        var localHash: LocalHash? = null
        /**
         * When localExists is false, hash is always "".
         */
        data class LocalHash(val localExists: Boolean, val hash: String)

        /**
         * [o] true: Local File is downloaded, false: Local File is not modified
         *
         * it is false when remote == local
         */
        var downloaded = false
    }

    /**
     * FileSend leaves localFileHashFromRemote to the Filenaming default, so it also resolves to
     * "<local>.hash" in the same local directory.
     */
    class FileSend(
        localDirectory: File = AppDirectories.transfer.pending.directory.forced,
        filenameLocal: String,
        filenameRemote: String? = null,
        val convertToWindows: Boolean
    ) : Base(), Filenaming.Interface {

        override val filenaming = Filenaming(
            localDirectory = localDirectory,
            local = filenameLocal,
            remote = filenameRemote ?: filenameLocal
        )
    }

    /**
     * Helper Class, containing Filenames to local and remote file
     *
     * Attention: for remote files, we have no information about the full path, this information we do not have in our scope.
     * We have only the filename. The path is given by the transfer configuration.
     */
    data class Filenaming(
        /**
         * The local directory where is the file(s) to transfer
         */
        val localDirectory: File = AppDirectories.transfer.pending.directory.forced,


        /**
         * The local filename of the file
         */
        val local: String = "",


        /**
         * where is stored the hash of the local file
         */
        val localFileHashFromRemote: String = "$local.$EXTENSION_HASH",

        /**
         * where is stored the converted file
         */
        val localConversion: String = "$local.$EXTENSION_CONVERSION",


        /**
         * The remote filename
         */
        val remote: String = ""
    ) {

        interface Interface {
            val filenaming: Filenaming
        }

        /**
         * Remote names carry no path, and only the local side is resolved against localDirectory.
         */
        fun localFile() = File(localDirectory, local)
        fun localConversionFile() = File(localDirectory, localConversion)

        fun localFileHashFromRemote() = File(localDirectory, localFileHashFromRemote)


        /// functions

        fun localFileHashDelete() {
            // File.delete returns false when the hash file is missing, so calling this with no
            // hash file present does nothing.
            localFileHashFromRemote().delete()
        }


        /**
         * If the destination exists and overwriteExisting is false, it is kept and renameTo is
         * still attempted; the Boolean result of renameTo is ignored, so a failed move leaves the
         * local file where it was without any error.
         */
        fun localMove(destinationDirectory: File, destinationFilename: String = local, overwriteExisting: Boolean = true) {
            val f = File(destinationDirectory, destinationFilename)
            // The destination is deleted first because File.renameTo may not replace an existing
            // file on every platform.
            if (f.exists() && overwriteExisting) f.delete()

            localFile().renameTo(f)

        }

        companion object {
            const val EXTENSION_HASH = "hash"
            const val EXTENSION_CONVERSION = "conversion"
        }

    }

    /**
     *
     * @property files[i/o]: List of files in the directory
     */
    class ListFiles : Base() {
        /**
         * Holds bare names with no path, as for every remote name in this file.
         */
        var files = mutableListOf<String>()
    }

    /**
     * Shortcut for the command
     */
    class DirSuper : Base()

    /**
     * Shortcut for the command
     */
    class DirRoot : Base()

    /**
     * Shortcut for the command
     */
    class DirSub(val directory: String) : Base()

    /**
     * A generic command moving a file from [from] to [to]
     *
     * @property from: source file
     * @property to: target file
     * @property overwriteExisting[o]: When true, the destination file is overwritten if it exists.
     * When false the move is canceled if the target already exists
     */
    class FileMove(val from: String, val to: String, val overwriteExisting: Boolean = false) : Base()
}
