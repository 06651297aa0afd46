/*
 * Writes an uncompressed BMP with one bit per pixel to an OutputStream. writeOnebitBitmap works
 * out the sizes and builds a Header, an Info and a Data from the caller's packed rows and palette.
 * It then writes the header, the info block, the palette and the pixel rows in that order, which
 * is the order their offsets assume. Convert turns every multi-byte field into little-endian
 * bytes. Each write method catches its own exceptions and prints or logs them instead of
 * rethrowing, so the caller is not told when only part of the file was written.
 */
package com.garrolor.furnitourrauch.data.bmpfile

import android.util.Log
import com.garrolor.furnitourrauch.common.data.bytes.BytesOperations
import java.io.OutputStream

class BMPFile {

    class ColorPalette(val colors: List<ARGBColor>) {
        constructor(vararg colors: ARGBColor) : this(colors.toList())


        /**
         * Joins the four bytes of each color in list order, so color index n starts at byte 4n of
         * the palette.
         */
        private fun toBytes(): ByteArray {
            return BytesOperations.join(colors.map { color -> color.toBytes() })
        }

        /**
         * Bytes the palette takes in the file; two colors give 8, which writeOnebitBitmap adds to
         * the data offset.
         */
        val byteSize: Int
            get() = colors.size * ARGBColor.SIZE

        fun write(output: OutputStream) {
            try {
                output.write(toBytes())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        data class ARGBColor(
            val alpha: Int,
            val red: Int,
            val green: Int,
            val blue: Int
        ) {

            /**
             * Stored as blue, green, red, then alpha, which is the BMP palette entry order; toByte
             * keeps only the low 8 bits of each channel.
             */
            fun toBytes(): ByteArray {
                return byteArrayOf(
                    blue.toByte(), green.toByte(), red.toByte(), alpha.toByte()
                )
            }

            companion object {
                const val SIZE = 4
            }
        }
    }

    class Data(
        val imagePixels: ByteArray,
        val stride: Int,
        val height: Int,
    ) {
        /**
         * Bytes of packed pixel data; each row's padding must already be counted inside stride.
         */
        val size: Int
            get() = stride * height

        fun write(output: OutputStream) {
            try {
                // Rows are written last to first because a positive height in Info marks a
                // bottom-up BMP; with height 3 this writes bytes [2*stride, 3*stride) first, then
                // row 1, then row 0. imagePixels must hold at least stride*height bytes, or
                // copyOfRange throws and the remaining rows are skipped.
                for (i in height downTo 1) {
                    val startRange = (i - 1) * stride
                    val endRange = startRange + stride
                    output.write(imagePixels.copyOfRange(startRange, endRange))
                }
            } catch (e: Exception) {
                Log.e("BMPFile", e.toString())
            }
        }
    }

    class Header(
        val type: ByteArray,
        val filesize: Int,
        val reserved1: Int,
        val reserved2: Int,
        val dataOffset: Int

    ) {
        fun write(output: OutputStream) {
            try {
                // The field widths 2+4+2+2+4 add up to SIZE, 14 bytes.
                output.write(type)
                output.write(Convert.intToDWord(filesize))
                output.write(Convert.intToWord(reserved1))
                output.write(Convert.intToWord(reserved2))
                output.write(Convert.intToDWord(dataOffset))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        companion object {
            val TYPE_BM = byteArrayOf(0x42, 0x4D) //BM
            const val SIZE = 14
        }
    }

    class Info(
        val width: Int,
        val height: Int,
        val planes: Int,
        val bitCount: Int,
        val compression: Int,
        val sizeImage: Int,
        val xPelsPerMeter: Int,
        val yPelsPerMeter: Int,
        val colorUsed: Int,
        val colorImportant: Int
    ) {
        fun write(output: OutputStream) {
            try {
                // The block starts with its own size; nine DWORDs and two WORDs make the 40 bytes
                // of SIZE.
                output.write(Convert.intToDWord(Info.SIZE))
                output.write(Convert.intToDWord(width))
                output.write(Convert.intToDWord(height))
                output.write(Convert.intToWord(planes))
                output.write(Convert.intToWord(bitCount))
                output.write(Convert.intToDWord(compression))
                output.write(Convert.intToDWord(sizeImage))
                output.write(Convert.intToDWord(xPelsPerMeter))
                output.write(Convert.intToDWord(yPelsPerMeter))
                output.write(Convert.intToDWord(colorUsed))
                output.write(Convert.intToDWord(colorImportant))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        companion object {
            const val SIZE = 40
        }
    }

    class Convert {
        companion object {
            /**
             * Keeps the low 16 bits, low byte first: 0x1234 gives 0x34, 0x12.
             */
            fun intToWord(parValue: Int): ByteArray {
                return byteArrayOf(
                    (parValue and 0x00FF).toByte(),
                    ((parValue shr 8) and 0x000000FF).toByte()
                )
            }

            /**
             * Little-endian 32 bits, low byte first; 62 gives 0x3E, 0, 0, 0.
             */
            fun intToDWord(parValue: Int): ByteArray {
                return byteArrayOf(
                    (parValue and 0x00FF).toByte(),
                    (parValue shr 8 and 0x000000FF).toByte(),
                    (parValue shr 16 and 0x000000FF).toByte(),
                    (parValue shr 24 and 0x000000FF).toByte()
                )
            }
        }
    }

    companion object {

        fun writeOnebitBitmap(
            output: OutputStream,
            imagePixels: ByteArray,
            width: Int,
            height: Int,
            stride: Int,
            colorPalette: ColorPalette,
        ) {

            try {
                // With a two-color palette, dataOffset is 14 + 40 + 8 = 62, and the file size is
                // 62 plus stride*height.
                val headerSize = Header.SIZE + Info.SIZE
                val dataOffset = headerSize + colorPalette.byteSize
                val dataBMP = Data(imagePixels, stride, height)
                val fileHeader =
                    Header(Header.TYPE_BM, dataOffset + dataBMP.size, 0, 0, dataOffset)
                // planes 1 and bitCount 1 mean one bit per pixel, compression 0 means
                // uncompressed, and both color counts equal the palette length.
                val infoHeader = Info(
                    width, height,
                    planes = 1,
                    bitCount = 1,
                    compression = 0,
                    sizeImage = dataBMP.size,
                    xPelsPerMeter = 0,
                    yPelsPerMeter = 0,
                    colorUsed = colorPalette.colors.size,
                    colorImportant = colorPalette.colors.size
                )

                // The order matters: dataOffset assumes the palette comes right after the two
                // headers and the pixels right after the palette.
                fileHeader.write(output)
                infoHeader.write(output)
                colorPalette.write(output)
                dataBMP.write(output)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
