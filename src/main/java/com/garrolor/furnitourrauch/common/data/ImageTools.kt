/*
 * Creates, copies, moves, deletes and checks image files addressed by content Uris, and converts
 * images between Uri, Bitmap, ImageView and byte-array forms. Every operation goes through the
 * resolver of App.fileContext. The usual flow is createUri to get a fresh target, then
 * copyOverwrite or renameOverwrite to fill it, then saveImage or reduceSize to rewrite its pixels
 * in place. Reading goes through fileExists, getBitmap and setImageView. Below API 28 the EXIF
 * orientation is applied as a rotation by hand; from API 28 the ImageDecoder path is used and no
 * extra rotation is added.
 */
package com.garrolor.furnitourrauch.common.data

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.bytes.BytesPair
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.ui.Request
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureFragment

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.InvalidParameterException

/**
 * Has no instance state: every member sits in the companion object, and all of them share
 * App.fileContext as the source of the content resolver.
 */
class ImageTools {
    companion object {
        val LOG_TAG: String = ImageTools::class.java.simpleName

        /**
         * Returns a writable Uri for fileName, or null when the name is null or empty, or when an
         * existing image of that name could not be deleted yet.
         */
        fun createUri(fileName: String?): Uri? {
            Log.d(LOG_TAG, "createUri(\"$fileName\")")
            if (fileName.isNullOrEmpty()) return null
            val uri: Uri
            // Below Android Q the file goes into the public DCIM directory and is exposed through
            // the app's FileProvider authority. Nothing is queried or deleted on that path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val filePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val file = File(filePath, fileName)
                uri = FileProvider.getUriForFile(
                    App.fileContext,
                    "com.garrolor.furnitourrauch.fileprovider",
                    file
                )
            } else {
                // Images inserted on Q and above land under DCIM/<package name>/images.
                val imagePath =
                    "${Environment.DIRECTORY_DCIM}/${App.fileContext.applicationContext.packageName}/images"
                val resolver = App.fileContext.contentResolver

                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.RELATIVE_PATH
                )

                val args = arrayOf(fileName)
                // Looks up every MediaStore image whose display name equals fileName. The name is
                // passed as a selection argument rather than built into the SQL text.
                val query = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "${MediaStore.Images.Media.DISPLAY_NAME} = ?",
                    args,
                    "${MediaStore.Images.Media.DISPLAY_NAME} ASC",
                )

                data class FoundItem(val id: Long, val name: String, val contentUri: Uri)

                val items = mutableListOf<FoundItem>()
                // A null cursor leaves items empty, so the code goes straight on to the insert.
                query?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        Log.d(
                            LOG_TAG,
                            "createUri().query{ id=$id, name=\"$name\", contentUri=\"$contentUri\" }"
                        )
                        items.add(FoundItem(id, name, contentUri))
                    }
                }

                var errorOccurred = false
                // Deletes the rows one at a time. A RecoverableSecurityException on any row marks
                // the whole call as failed but does not stop the loop, so the remaining matches
                // are still tried.
                for (item in items) {
                    // Remove existing images with the same name; if an image is not owned
                    // by this app, ask the user for permission to delete it.
                    if (item.name == fileName) {
                        try {
                            val deleted = resolver.delete(
                                item.contentUri,
                                "${MediaStore.Images.Media.DISPLAY_NAME} = ?",
                                args
                            )
                            Log.d(
                                LOG_TAG,
                                "createUri().delete{ deletedCount=$deleted, id=${item.id}, name=\"${item.name}\", contentUri=\"${item.contentUri}\" }"
                            )
                        } catch (securityException: RecoverableSecurityException) {
                            errorOccurred = true

                            val intentSender =
                                securityException.userAction.actionIntent.intentSender
                            // Opens the system prompt that asks the user to allow the deletion.
                            // The result arrives in the owner activity under the
                            // DELETE_PERMISSION_REQUEST ordinal, so the caller has to run
                            // createUri again after the user agrees. Nothing happens if no window
                            // handler is set.
                            App.currentWindowHandler?.apply {
                                ActivityCompat.startIntentSenderForResult(
                                    owner as Activity,
                                    intentSender, Request.ID.DELETE_PERMISSION_REQUEST.ordinal,
                                    null, 0, 0, 0, null
                                )
                            }
                        }
                    } else {
                        Log.d(
                            LOG_TAG,
                            "createUri().deletion skipped{ id=${item.id}, name=\"${item.name}\", contentUri=\"${item.contentUri}\" }"
                        )
                    }
                }

                // Insertion is skipped while a same-named image still exists, so the MediaStore
                // never ends up holding two entries with that name from this call.
                if (errorOccurred) {
                    Log.d(LOG_TAG, "createUri() -> no success")
                    return null
                }

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, imagePath)
                }

                // The new row is typed image/jpeg no matter which extension fileName carries. A
                // null result from insert throws here.
                uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                )!!
            }
            Log.d(LOG_TAG, "createUri() uri.toString() = $uri")
            Log.d(LOG_TAG, "createUri() uri.path = ${uri.path}")
            return uri
        }

        /**
         * Same as createUri, but turns a null result, including the pending-permission case, into
         * an IllegalArgumentException.
         */
        fun createUriOrThrow(fileName: String): Uri {
            Log.d(LOG_TAG, "createUriOrThrow(\"$fileName\")")
            return createUri(fileName) ?: run {
                Log.d(LOG_TAG, "Uri creation of \"$fileName\" failed.")
                throw IllegalArgumentException("Uri creation of \"$fileName\" failed.")
            }
        }

        /**
         * Copies the bytes of oldUri into newUri and then deletes oldUri. The delete runs only
         * after both streams are closed, so an exception during the copy leaves the source in
         * place.
         */
        fun renameOverwrite(oldUri: Uri, newUri: Uri): Uri {
            Log.d("rename", "oldUri = $oldUri")
            Log.d("rename", "Uri = $newUri")
            val inputStream = App.fileContext.contentResolver.openInputStream(oldUri)
                ?: throw InvalidParameterException("Filepath \"${oldUri.path}\" could not be resolved.")
            inputStream.use {
                // Mode "w" opens newUri for writing; either Uri failing to resolve throws
                // InvalidParameterException to the caller.
                val descriptor =
                    App.fileContext.contentResolver.openAssetFileDescriptor(newUri, "w")
                        ?: throw InvalidParameterException("Filepath \"${newUri.path}\" could not be resolved.")
                descriptor.use {
                    descriptor.createOutputStream().use { outputStream ->
                        copyTo(inputStream, outputStream)
                    }
                }
            }
            App.fileContext.contentResolver.delete(oldUri, null, null)
            return newUri
        }

        /**
         * Treats a Uri as existing only if a stream opens and one byte can be read. A null stream
         * is turned into an exception so that it also returns false.
         */
        fun fileExists(uri: Uri): Boolean {
            Log.d("fileExists", "uri = $uri")
            return try {
                App.fileContext.contentResolver.openInputStream(uri)?.use {
                    it.read()
                } ?: throw InvalidParameterException("Filepath \"${uri.path}\" could not be resolved.")
                true
            }
            catch (ex: Exception){
                Log.d("fileExists", ex.getMessage())
                false
            }
        }

        /**
         * Moves oldUri into a newly created image named newFileName. It returns null when
         * createUri fails, in which case oldUri is left untouched.
         */
        fun renameToImagedirOverwrite(oldUri: Uri, newFileName: String): Uri? {
            createUri(newFileName)?.apply {
                return renameOverwrite(oldUri, this)
            }
            return null
        }

        /**
         * Same byte copy as renameOverwrite, but the source is kept.
         */
        fun copyOverwrite(oldUri: Uri, newUri: Uri): Uri {
            Log.d("copy", "oldUri = $oldUri")
            Log.d("copy", "newUri = $newUri")

            val inputStream = App.fileContext.contentResolver.openInputStream(oldUri)
                ?: throw InvalidParameterException("Filepath \"${oldUri.path}\" could not be resolved.")
            inputStream.use {
                val descriptor =
                    App.fileContext.contentResolver.openAssetFileDescriptor(newUri, "w")
                        ?: throw InvalidParameterException("Filepath \"${newUri.path}\" could not be resolved.")
                descriptor.use {
                    descriptor.createOutputStream().use { outputStream ->
                        copyTo(inputStream, outputStream)
                    }
                }
            }
            return newUri
        }

        /**
         * Reads the whole stream into memory only to log its size. Errors are logged and shown as
         * a toast, never thrown.
         */
        fun readTest(tag: String, uri: Uri?) {
            Log.d("readTest", "tag = $tag")
            if (uri == null)
                return
            Log.d("readTest", "$uri")
            try {
                getInputStream(uri)!!.use {
                    val buf = it.readBytes()
                    Log.d("readTest", "streamsize = ${buf.size}")
                }
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "readTest error: ${ex.getMessage()}")
                App.toastError("readTest error: ${ex.getMessage()}")
            }
        }

        /**
         * Copy counterpart of renameToImagedirOverwrite: null when no target Uri could be created.
         */
        fun copyToImageDirOverwrite(oldUri: Uri, newFileName: String): Uri? {
            createUri(newFileName)?.apply {
                return copyOverwrite(oldUri, this)
            }
            return null
        }

        /**
         * Copies in 1024-byte chunks until read returns -1. A read of 0 bytes also ends the loop.
         * Neither stream is closed here; the callers own them.
         */
        fun copyTo(src: InputStream, dst: OutputStream) {
            val buf = ByteArray(1024)
            var bytesRead: Int

            while (true) {
                bytesRead = src.read(buf)
                if (bytesRead <= 0) {
                    break
                }

                dst.write(buf, 0, bytesRead)
            }
        }

        /**
         * Null or empty input gives null; any other string is parsed as it stands, with no check.
         */
        fun pathToUri(path: String?): Uri? {
            return when {
                path.isNullOrEmpty() -> null
                else -> Uri.parse(path)
            }
        }

        fun deleteByUri(uri: Uri) {
            Log.d("deleteByUri", "uri = $uri")
            App.fileContext.contentResolver.delete(uri, null, null)
        }

        /**
         * Converts the EXIF orientation tag into clockwise degrees: 90, 180 or 270. Normal,
         * flipped and transposed values, a missing tag, and any parse error all give 0. The stream
         * is consumed by the read.
         */
        fun getOrientation(inputStream: InputStream): Int {
            // Read the rotation from the EXIF data of the stream
            var rotateValue = 0
            try {
                val exif = ExifInterface(inputStream)
                val exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (exifOrientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateValue = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateValue = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateValue = 270
                }
                Log.i(LOG_TAG, "Exif orientation: $exifOrientation")
                Log.i(LOG_TAG, "Rotate value: $rotateValue")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return rotateValue
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun saveImage(uri: Uri, bitmap: Bitmap, orientation: Float? = null): Boolean {
            // Rewrites the image at uri with bitmap, rotated first, as a JPEG at quality 95. It
            // returns false and shows a toast on any failure.
            return try {
                (App.fileContext.contentResolver.openFileDescriptor(uri, "rw")
                    ?: throw InvalidParameterException("Filepath \"${uri.path}\" could not be resolved.")).use {
                    // Rotate
                    val m = Matrix()

                    // An explicit orientation wins. Otherwise the EXIF of the current file at uri
                    // is read before it is overwritten, so the stored rotation is baked into the
                    // pixels.
                    if (orientation != null)
                        m.postRotate(orientation)
                    else
                        App.fileContext.contentResolver.openInputStream(uri).use {
                            if (it != null)
                                m.postRotate(getOrientation(it).toFloat())
                        }

                    // The final true argument enables filtering. A rotation of 90 or 270 swaps
                    // width and height in bmp.
                    val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)

                    // Save
                    FileOutputStream(it.fileDescriptor).use { fileOutputStream ->
                        bmp.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)
                    }
                }
                true
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "saveImage error: ${ex.getMessage()}")
                App.toastError("saveImage error: ${ex.getMessage()}")
                false
            }
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun saveFile(uri: Uri, action: (fileOutputStream: FileOutputStream) -> Unit): Boolean {
            // Opens uri for read/write and hands a FileOutputStream on its descriptor to action.
            // The stream is closed after action returns, and exceptions are caught and reported
            // like in saveImage.
            return try {
                (App.fileContext.contentResolver.openFileDescriptor(uri, "rw")
                    ?: throw InvalidParameterException("Filepath \"${uri.path}\" could not be resolved.")).use {
                    // Save
                    FileOutputStream(it.fileDescriptor).use(action)
                }
                true
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "saveImage error: ${ex.getMessage()}")
                App.toastError("saveImage error: ${ex.getMessage()}")
                false
            }
        }

        /**
         * Decodes the image at uri and writes it back through saveImage. With no orientation
         * given, API 28 and above pass 0f so no rotation is added, while older versions pass null
         * so saveImage applies the EXIF rotation.
         */
        @Suppress("BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
        fun saveCameraImage(uri: Uri, orientation: Float? = null): Boolean {
            return try {
                val bitmap = getBitmap(App.fileContext.contentResolver, uri)
                saveImage(uri, bitmap, orientation ?: if (Build.VERSION.SDK_INT >= 28) 0f else null)
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "saveCameraImage error: ${ex.getMessage()}")
                App.toastError("saveCameraImage error: ${ex.getMessage()}")
                false
            }
        }

        /**
         * Returns null instead of throwing; failures are logged but, unlike most helpers here, not
         * toasted.
         */
        @Suppress("BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
        fun getBitmap(uri: Uri): Bitmap? {
            return try {
                getBitmap(App.fileContext.contentResolver, uri)
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "getBitmap error: ${ex.getMessage()}")
                null
            }
        }

        /**
         * Logs the failure and rethrows the original exception unchanged.
         */
        @Suppress("BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
        @Throws(IOException::class)
        fun getBitmapOrThrow(uri: Uri): Bitmap {
            return try {
                getBitmap(App.fileContext.contentResolver, uri)
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "getBitmap error: ${ex.getMessage()}")
                throw ex
            }
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        private fun getBitmap(cr: ContentResolver, url: Uri): Bitmap {
            // Picks the decoder by API level: MediaStore.Images.Media.getBitmap below 28,
            // ImageDecoder from 28 on.
            return if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(cr, url)
            } else {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(cr, url))
            }
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun getInputStream(uri: Uri): InputStream? {
            return try {
                App.fileContext.contentResolver.openInputStream(uri)
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "getInputStream error: ${ex.getMessage()}")
                App.toastError("getInputStream error: ${ex.getMessage()}")
                null
            }
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun getOutputStream(uri: Uri): OutputStream? {
            return try {
                App.fileContext.contentResolver.openOutputStream(uri)
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "getOutputStream error: ${ex.getMessage()}")
                App.toastError("getOutputStream error: ${ex.getMessage()}")
                null
            }
        }

        /**
         * Shows the image at uri in imageView. A null stream leaves the view unchanged but still
         * returns true. Below API 28 the same stream is passed on to read the EXIF rotation.
         */
        fun setImageView(imageView: ImageView, uri: Uri): Boolean {
            return try {
                App.fileContext.contentResolver.openInputStream(uri).use {
                    if (it != null) {
                        val bitmap = getBitmap(App.fileContext.contentResolver, uri)
                        if (Build.VERSION.SDK_INT < 28)
                            setImageView(imageView, it, bitmap)
                        else {
                            // Resets any rotation left from a previous image, because the bitmap
                            // decoded on this path is shown without extra turning.
                            imageView.rotation = 0f
                            imageView.setImageBitmap(bitmap)
                        }
                    }
                }
                true
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "setImageView error: ${ex.getMessage()}")
                App.toastError("setImageView error: ${ex.getMessage()}")
                false
            }
        }

        /**
         * Rotates the view itself rather than the bitmap, by the EXIF degrees read from
         * inputStream.
         */
        fun setImageView(imageView: ImageView, inputStream: InputStream, bitmap: Bitmap) {
            val rotation = getOrientation(inputStream)
            imageView.rotation = rotation.toFloat()
            imageView.setImageBitmap(bitmap)
        }

        /**
         * Shrinks the image at uri in place to a power-of-two subsample and re-encodes it as JPEG.
         * Errors are only logged and toasted.
         */
        fun reduceSize(uri: Uri?) {
            if (uri == null)
                return

            try {
                val tempFile = File(App.fileContext.filesDir, "temporaryFile.dat")

                // The first decode only fills outWidth and outHeight; no pixels are allocated.
                val bmpOptions = BitmapFactory.Options().apply {
                    this.inJustDecodeBounds = true
                    this.inSampleSize = 6
                }
                getInputStream(uri)!!.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, bmpOptions)
                }

                val bmpTargetWidth = 75
                val bmpTargetHeight = 75
                var scale = 1
                // Doubles scale while half the scaled size stays at least 75 on both sides. For
                // example, 1200x900 gives 600x450 at 1, 300x225 at 2, 150x112 at 4, and at 8 the
                // height gives 112/2 = 56, below 75, so scale ends at 8.
                while (true) {
                    if (((bmpOptions.outWidth / scale) / 2 < bmpTargetWidth) ||
                        ((bmpOptions.outHeight / scale) / 2 < bmpTargetHeight)
                    ) break
                    scale *= 2
                }
                val bmpOptions2 = BitmapFactory.Options().apply {
                    this.inSampleSize = scale
                }
                val bitmap = getInputStream(uri)!!.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, bmpOptions2)
                }

                // The result is first written to a private temporary file and only then copied
                // over uri, so uri is not opened for writing while it is still being decoded.
                FileOutputStream(tempFile).use { fileOutputStream ->
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)
                }

                FileInputStream(tempFile).use { fileInputStream ->
                    getOutputStream(uri)!!.use { outputStream ->
                        fileInputStream.copyTo(outputStream)
                    }
                }
            } catch (ex: Exception) {
                Log.e(LOG_TAG, "reduceSize error: ${ex.getMessage()}")
                App.toastError("reduceSize error: ${ex.getMessage()}")
            }
        }

        /**
         * Parses the string through pathToUri, so a null or empty string yields null.
         */
        fun bitmapFromUri(imageUri: String?): Bitmap? {
            return bitmapFromUri(pathToUri(imageUri))
        }

        /**
         * Returns null for a null Uri, for content that cannot be read, or for content that cannot
         * be decoded. The debug logs use the tag of SignatureFragment.
         */
        fun bitmapFromUri(imageUri: Uri?): Bitmap? {
            Log.d(SignatureFragment.LOG_TAG, "imageUri = $imageUri")
            imageUri ?: return null
            if (fileExists(imageUri)) {
                getBitmap(imageUri)?.let {
                    Log.d(SignatureFragment.LOG_TAG, "bitmap is set")
                    return it
                }
            }
            return null
        }

        /**
         * Serializes a bitmap as key/value parts: "config" holds the Bitmap.Config ordinal,
         * "width" and "height" hold the dimensions, and "data" holds the raw pixels. For example,
         * a 2x3 ARGB_8888 bitmap gives byteCount 24, so "data" holds 24 bytes. A bitmap whose
         * config is null throws.
         */
        fun bitmapToBytes(bitmap: Bitmap): ByteArray {
            val parts = mutableListOf<BytesPair>()
            parts.add(BytesPair("config", BytesCv.LE.fromInt32(bitmap.config!!.ordinal)))
            parts.add(BytesPair("width", BytesCv.LE.fromInt32(bitmap.width)))
            parts.add(BytesPair("height", BytesCv.LE.fromInt32(bitmap.height)))

            val buffer = ByteBuffer.allocate(bitmap.byteCount)
            bitmap.copyPixelsToBuffer(buffer)
            val array = buffer.array()
            parts.add(BytesPair("data", array))

            return BytesPair.pairsToBytes(parts)
        }

        /**
         * Rebuilds a bitmap from the output of bitmapToBytes. Each of the four keys must be
         * present, or the !! lookups throw.
         */
        fun bitmapFromBytes(buf: ByteArray): Bitmap {
            val parts = BytesPair.pairsFromBytes(buf)
            val config = BytesCv.LE.toInt32(parts.find { it.key == "config" }!!.value)
            val width = BytesCv.LE.toInt32(parts.find { it.key == "width" }!!.value)
            val height = BytesCv.LE.toInt32(parts.find { it.key == "height" }!!.value)
            val data = parts.find { it.key == "data" }!!.value

            // The config is restored by ordinal position, so the bytes only decode correctly where
            // Bitmap.Config lists its values in the same order as where they were written.
            val bitmapConfig = Bitmap.Config.values()[config]
            val buffer = ByteBuffer.wrap(data)
            val b = Bitmap.createBitmap(width, height, bitmapConfig)
            // The buffer must hold at least width * height * bytes-per-pixel for the chosen
            // config, otherwise copyPixelsFromBuffer throws.
            b.copyPixelsFromBuffer(buffer)
            return b
        }
    }
}
