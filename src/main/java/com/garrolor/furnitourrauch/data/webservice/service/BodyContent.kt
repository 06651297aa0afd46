/*
 * Writes a multipart/form-data body onto a DataOutputStream in the order the format needs: text
 * fields through textParse, file parts through dataParse, then closeMultipart with the final
 * delimiter. Each part opens with two hyphens and the boundary on its own line, followed by
 * headers, an empty line, the content and a CRLF. File content is copied byte for byte or, when
 * requested, Base64-encoded chunk by chunk.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import android.util.Base64
import com.garrolor.furnitourrauch.common.data.Streamer
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException

class BodyContent {
    companion object {
        const val twoHyphens = "--"
        const val lineEnd = "\r\n"

        
        fun buildTextPart(
            boundary: String,
            dataOutputStream: DataOutputStream,
            parameterName: String,
            parameterValue: String,
        ) {
            dataOutputStream.writeBytes("$twoHyphens$boundary$lineEnd")
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"$parameterName\"$lineEnd")
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8$lineEnd")
            // The empty line ends the headers of this part.
            dataOutputStream.writeBytes(lineEnd)

            // The value is written as UTF-8 bytes because writeBytes keeps only the low byte of
            // each character, which would corrupt any non-Latin-1 text.
            val encodedValue = parameterValue.toByteArray(Charsets.UTF_8)
            dataOutputStream.write(encodedValue)

            dataOutputStream.writeBytes(lineEnd)
        }

        fun buildDataPart(
            boundary: String,
            dataOutputStream: DataOutputStream,
            inputName: String,
            dataFile: DataPart,
            useBase64Encoding: Boolean
        ) {

            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
            // The filename attribute appears only for a non-null fileName, giving for example
            // name="doc"; filename="a.pdf".
            val str = "Content-Disposition: form-data; name=\"%s\"%s%s"
            dataOutputStream.writeBytes(
                String.format(
                    str,
                    inputName,
                    dataFile.fileName?.let { "; filename=\"$it\"" } ?: "",
                    lineEnd
                )
            )
            // A null or blank MIME type leaves out the Content-Type header entirely.
            if (!dataFile.mimeType.isNullOrBlank())
                dataOutputStream.writeBytes("Content-Type: ${dataFile.mimeType}${lineEnd}")

            // use closes the content stream once this part is written, even when copying throws.
            dataFile.content.stream.use{ stream->
                if (useBase64Encoding) {
                    // This header must come before the empty line that ends the headers, which is
                    // why each branch writes its own empty line.
                    dataOutputStream.writeBytes("Content-Transfer-Encoding: base64$lineEnd")
                    dataOutputStream.writeBytes(lineEnd)

                    copyStreamAsBase64Mime(dataOutputStream, stream)

                    dataOutputStream.writeBytes(lineEnd)
                } else {
                    dataOutputStream.writeBytes(lineEnd)

                    // Without Base64 the content bytes go out unchanged.
                    Streamer.copy(dataOutputStream, stream)

                    dataOutputStream.writeBytes(lineEnd)
                }
            }
        }

        /**
         * Parse all multiparams to the passing on data output stream
         *
         */
        fun textParse(
            boundary: String,
            dataOutputStream: DataOutputStream,
            params: MutableList<Pair<String, String>>?,
        ) {
            try {
                if (!params.isNullOrEmpty()) {
                    for ((parameterName, parameterValue) in params) {
                        buildTextPart(
                            boundary,
                            dataOutputStream,
                            parameterName,
                            parameterValue
                        )
                    }
                }
            } catch (uee: UnsupportedEncodingException) {
                // The encoding failure is rethrown unchecked, with the original exception as its
                // cause.
                throw RuntimeException("Encoding not supported.", uee)
            }
        }

        /**
         * Parse all data part (file) to the passing on data output stream
         *
         * @param boundary    The content boundary of multipart.
         * @param dataOutputStream The multipart data request stream.
         * @param items       The list of each data part which includes these data part or parameter:  filename, mimetype and the content stream
         * @param useBase64Encoding Whether the content is written Base64 encoded
         */
        fun dataParse(
            boundary: String,
            dataOutputStream: DataOutputStream,
            items: MutableList<Pair<String, DataPart>>?,
            useBase64Encoding: Boolean
        ) {
            // A null or empty list writes nothing, as in textParse.
            if (!items.isNullOrEmpty()) {

                for ((inputName, dataPart) in items) {
                    buildDataPart(boundary, dataOutputStream, inputName, dataPart, useBase64Encoding)
                }
            }
        }
        
        /**
         * Must be called once, after the last part; the boundary followed by two hyphens marks the
         * end of the body.
         */
        fun closeMultipart(boundary: String, dataOutputStream: DataOutputStream) {
            //Close
            dataOutputStream.writeBytes("$twoHyphens$boundary$twoHyphens$lineEnd")
        }

        @Throws(IOException::class)
        fun copyStreamAsBase64Mime(output: OutputStream, input: InputStream) {

            // The chunk size of 3 * 1024 bytes is a multiple of three, so a full 3072-byte chunk
            // encodes without padding and consecutive full chunks join into one continuous
            // encoding.
            Streamer.copy(output, input, 3 * 1024) { output, buffer, state ->
                when (state) {
                    Streamer.State.Filled,
                    Streamer.State.PartiallyFilledEOF -> {
                        output.write(Base64.encode(buffer, 4))
                    }

                    else -> {
                        //Nothing to do here (EMPTY)
                    }
                }
            }
        }
    }
}
