/*
 * Holds one decoded scan as its source, the scanner's type label and its text. notifyReceived
 * turns it into a ScanResult: it trims a trailing line break, drops empty content, maps the type
 * label through the supplied function and then notifies the repository's observers.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyp
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult

class DecodedResult(
    val source: String,
    val type: String,
    val contentAsText: String
) {
    override fun toString(): String {
        return "source=\"$source\", " +
                "type=\"$type\", " +
                "contentAsText=\"${contentAsText}\""
    }
    companion object {
        /**
         * toBarcodeTyp maps the type label of the sending scanner; without one the type is not available.
         */
        fun notifyReceived(repository: Repository<ScanResult>, decodedResult: DecodedResult, toBarcodeTyp: (String) -> BarcodeTyp = { BarcodeTyps.typeNotAvailable }) {
            // Strip a trailing line break (newline, then carriage return)
            val contentAsText = decodedResult.contentAsText
                    .removeSuffix("\n")
                .removeSuffix("\r")

            // A scan that was only a CR LF pair becomes empty here, and nothing is sent.
            if (contentAsText.isEmpty()) {
                return
            }

            val scanResult = ScanResult(toBarcodeTyp(decodedResult.type), contentAsText)

            repository.notifyObservers(scanResult)
        }
    }
}
