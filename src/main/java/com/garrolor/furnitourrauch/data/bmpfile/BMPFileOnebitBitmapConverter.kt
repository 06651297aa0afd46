/*
 * Turns an Android Bitmap into a BMP with one bit per pixel. convert works out a padded row stride
 * and fills a Raw buffer with one 0/1 byte per pixel, chosen by a Dithermode from that pixel's
 * gray level. It then packs those bytes eight to a byte and passes the packed rows to
 * BMPFile.writeOnebitBitmap. The two conversion steps share Raw and must run grayscale first and
 * packing second. A 1 selects palette entry 1 and a 0 selects entry 0.
 */
package com.garrolor.furnitourrauch.data.bmpfile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import java.io.OutputStream
import kotlin.random.Random

class BMPFileOnebitBitmapConverter(val context: Context) {
    /**
     * dataArray holds one byte for each bit of every padded row, dataWidth bits per row;
     * rawBitmapData holds the same bits packed, stride bytes per row.
     */
    private class Raw(
        val bitmap: Bitmap,
        val dataWidth: Int,
        val rawBitmapData: ByteArray,
        val dataArray: ByteArray,
        val width: Int,
        val height: Int,
    )

    /**
     * Returns true for a pixel that should get bit 1; x and y let a mode vary by position.
     */
    interface Dithermode {
        fun pixelFromGray(gray: Int, x: Int, y: Int): Boolean
    }

    companion object {
        private const val TAG = "BMPFileOnebitBitmapConverter"
        /**
         * The comparison is strictly greater: with treshold 128, gray 128 gives 0 and 129 gives 1.
         */
        fun dithermodeThreshold(treshold: Int) = object : Dithermode {
            override fun pixelFromGray(gray: Int, x: Int, y: Int): Boolean {
                return gray > treshold
            }
        }

        val dithermodeRandom = object : Dithermode {
            override fun pixelFromGray(gray: Int, x: Int, y: Int): Boolean {
                // Values below 16 always give 0 and values above 239 always give 1; between them
                // the chance of a 1 grows with gray, since nextInt(0, 255) draws from 0 to 254.
                return when {
                    gray < 16 -> false
                    255 - gray < 16 -> true
                    else -> gray > Random.nextInt(0, 255)
                }
            }
        }

        val dithermodeRaster = object : Dithermode {
            override fun pixelFromGray(gray: Int, x: Int, y: Int): Boolean {
                // Mid-range grays use fixed patterns: below 64 sets one pixel in six, above 191
                // sets five in six, and anything between gets a checkerboard.
                return when {
                    gray < 16 -> false
                    255 - gray < 16 -> true
                    else -> {
                        val test = when {
                            gray < 64 -> 1
                            255 - gray < 64 -> 3
                            else -> 2
                        }
                        when (test) {
                            // (x + 3y) % 6 moves the pattern three columns over on each row; at y
                            // = 0 the set pixels are x = 0, 6, 12.
                            1 -> (x + y * 3) % 6 == 0
                            2 -> (x + y) % 2 == 0
                            3 -> (x + y * 3) % 6 != 3
                            else -> false
                        }

                    }
                }
            }
        }

        fun convert(
            inputBitmap: Bitmap,
            output: OutputStream,
            dithermode: Dithermode,
            colorPalette: BMPFile.ColorPalette
        ) {
            val bmpStride = toStride(inputBitmap.width)
            val raw = Raw(
                inputBitmap,
                bmpStride * 8,
                ByteArray(inputBitmap.height * bmpStride),
                ByteArray(inputBitmap.height * bmpStride * 8),
                inputBitmap.width,
                inputBitmap.height,
            )

            convertArgbToGrayscale(inputBitmap, raw, dithermode)
            createRawMonochromeData(raw)
            BMPFile.writeOnebitBitmap(
                output,
                raw.rawBitmapData,
                raw.width,
                raw.height,
                bmpStride,
                colorPalette
            )
        }

        private fun toStride(width: Int): Int {
            // Rounds the width up to whole 32-bit words and returns bytes: width 100 gives
            // (131/32)*4 = 16 bytes, which is 128 bits per row.
            return ((width + 31) / 32) * 4
        }

        private fun convertArgbToGrayscale(
            bmpOriginal: Bitmap,
            raw: Raw,
            dithermode: Dithermode
        ) {
            var output = 0
            val pixels = bmpOriginal.rowBytes
            var color: Int
            // getPixels writes one row starting at index 0, so the array needs at least width
            // entries; rowBytes serves as both its size and the row stride.
            val pixelData = IntArray(pixels) { 0 }


            try {
                for (y in 0 until raw.height) {
                    bmpOriginal.getPixels(pixelData, 0, pixels, 0, y, raw.width, 1)
                    for (x in 0 until raw.width) {
                        color = pixelData[x]

                        // Weighted luminance 0.299R + 0.587G + 0.114B, truncated to 0..255; alpha
                        // is ignored.
                        val gray: Int = (0.299 * Color.red(color)
                                + 0.587 * Color.green(color)
                                + 0.114 * Color.blue(color)).toInt()
                        if (dithermode.pixelFromGray(gray, x, y)) {
                            raw.dataArray[output] = 1.toByte()
                        } else {
                            raw.dataArray[output] = 0.toByte()
                        }
                        output++
                    }

                    // Sets the row's padding bits to 1; at width 100 that is positions 100 to 127.
                    if (raw.dataWidth > raw.width) {
                        for (x in raw.width until raw.dataWidth) {
                            raw.dataArray[output++] = 1.toByte()
                        }
                    }
                }

            } catch (e: Exception) {
                // An exception stops the scan, and any entries not yet written stay 0.
                Log.e(TAG, e.toString())
            }

        }

        private fun createRawMonochromeData(raw: Raw) {


            // Packs eight 0/1 entries into one byte, most significant bit first
            var rawDataCounter = 0
            // The length of dataArray is a multiple of 8, so i + bPos stays in range and each row
            // ends on a byte boundary.
            for (i in raw.dataArray.indices step 8) {
                var pixels = 0
                for (bPos in 0 until 8) {
                    // shl binds more loosely than minus, so this shifts by 7 - bPos; entries
                    // 1,0,1,1,0,0,0,0 give 0xB0.
                    pixels = pixels or (raw.dataArray[i + bPos].toInt() shl 7 - bPos)
                }
                raw.rawBitmapData[rawDataCounter++] = pixels.toByte()
            }
        }
    }
}
