package com.garrolor.furnitourrauch.common.barcodescanner

import com.garrolor.furnitourrauch.common.data.repository.Repository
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
        fun notifyReceived(repository: Repository<ScanResult>, decodedResult: DecodedResult) {
            // Strip a trailing line break (newline, then carriage return)
            val contentAsText = decodedResult.contentAsText
                    .removeSuffix("\n")
                .removeSuffix("\r")

            if (contentAsText.isEmpty()) {
                return
            }

            val scanResult = ScanResult(BarcodeTyps.typeNotAvailable, contentAsText)

            repository.notifyObservers(scanResult)
        }
    }
}
