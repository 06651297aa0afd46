/*
 * Turns key/value pairs into a multipart form-data body, one text part per pair between delimiter
 * lines made from the boundary, encoded as UTF-8.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront

import com.garrolor.furnitourrauch.data.webservice.datas.intern.KeyedValue

class BodyCreator(){

    companion object {
        private const val NEWLINE = "\r\n"

        /**
         * erstellt den MultipartBody mit Parametern
         * @param params Liste Parameter
         * @param boundary Begrenzungs-Zeichenfolge f√ºr eine Abgrenzung der Daten
         */
        fun create(params: List<KeyedValue>?, boundary: String): ByteArray {

            // A null list gives an empty body; an empty list still gets the closing delimiter.
            if (params == null)
                return  ("").toByteArray()

            val sb = StringBuilder()
            for (value in params) {
                sb.append("------$boundary$NEWLINE")
                sb.append("Content-Disposition: form-data; name=\"")
                        .append(value.key)
                        .append("\"")
                        .append(NEWLINE)
                        .append(NEWLINE)
                        .append(value.value)
                        .append(NEWLINE)
            }
            // For boundary abc and one pair a=1 the result is ------abc, the Content-Disposition
            // header for name a, a blank line, 1, then ------abc-- with CRLF, plus a bare newline
            // from appendLine.
            sb.append("------$boundary--$NEWLINE")
            sb.appendLine()
            return sb.toString().toByteArray()
        }
    }
}
