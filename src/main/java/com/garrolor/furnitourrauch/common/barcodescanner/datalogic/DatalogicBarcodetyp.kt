/*
 * Translates the symbology label that a Datalogic scanner sends in its broadcast into one of the
 * app's BarcodeTyp constants. The translation is a single exact-match when over fixed labels, and
 * any label not listed falls through to BarcodeTyps.undefined. DatalogicBroadcast passes
 * toBarcodeTyp as a function reference to DecodedResult.notifyReceived, so each received scan is
 * classified through this table.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.datalogic

import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyp
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps

class DatalogicBarcodetyp {
    /**
     * The function lives in the companion object so callers can reference it as
     * DatalogicBarcodetyp::toBarcodeTyp without creating an instance.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive, so "qr code" or "QR Code " with a trailing space
         * yields undefined, as does the empty string that DatalogicBroadcast substitutes when the
         * label extra is missing. Some labels are not mapped to the plain symbology: "GS1-128"
         * goes to D1.code128_gs1 rather than code128, and "EAN.UCC Composite" and "GS1 Composite"
         * go to two different Stacked constants. Adding a scanner label means adding a branch
         * here, otherwise it is reported as undefined.
         */
        fun toBarcodeTyp(typeFromIntent: String): BarcodeTyp {
            return when (typeFromIntent) {
                "QR Code"                   -> BarcodeTyps.D2.qrCode
                "Micro QR Code"             -> BarcodeTyps.D2.qrMicro
                "Aztec"                     -> BarcodeTyps.D2.aztec
                "PDF417"                    -> BarcodeTyps.Stacked.pdf417
                "Data Matrix"               -> BarcodeTyps.D2.dataMatrix
                "Australia Post"            -> BarcodeTyps.Miscellaneous.australiaPost
                "Codabar"                   -> BarcodeTyps.D1.codabar
                "Code 32"                   -> BarcodeTyps.D1.code32
                "Code 39"                   -> BarcodeTyps.D1.code39
                "Code 128"                  -> BarcodeTyps.D1.code128
                "Code 93"                   -> BarcodeTyps.D1.code93
                "Discrete 2 of 5"           -> BarcodeTyps.Miscellaneous.discrete2of5
                "DotCode"                   -> BarcodeTyps.D2.dotCode
                "EAN-8"                     -> BarcodeTyps.D1.ean8
                "EAN-13"                    -> BarcodeTyps.D1.ean13
                "EAN.UCC Composite"         -> BarcodeTyps.Stacked.composite
                "GS1 Composite"             -> BarcodeTyps.Stacked.gs1composite
                "GS1 DataBar 14"            -> BarcodeTyps.D1.databarRss14
                "GS1 DataBar Expanded"      -> BarcodeTyps.D1.databarRss14_expanded
                "GS1 DataBar Limited"       -> BarcodeTyps.D1.databarRss14_limited
                "GS1-128"                   -> BarcodeTyps.D1.code128_gs1
                "Interleaved 2 of 5"        -> BarcodeTyps.D1.itf25
                "Japan Post"                -> BarcodeTyps.Miscellaneous.japanMail
                "KIX"                       -> BarcodeTyps.Miscellaneous.kix
                "Matrix 2 of 5"             -> BarcodeTyps.Miscellaneous.matrix2of5
                "MSI"                       -> BarcodeTyps.Miscellaneous.msiPlessy
                "Tri-Optic"                 -> BarcodeTyps.Miscellaneous.trioptic
                "UPC-A"                     -> BarcodeTyps.D1.upc_a
                "UPC-E"                     -> BarcodeTyps.D1.upc_e
                "US POSTNET"                -> BarcodeTyps.Miscellaneous.uspsPostnet
                "US PLANET"                 -> BarcodeTyps.Miscellaneous.uspsPlanet
                "USPS 4-State"              -> BarcodeTyps.Miscellaneous.us4state
                "OCR"                       -> BarcodeTyps.Miscellaneous.ocr
                "Maxicode"                  -> BarcodeTyps.D2.maxiCode
                "Micro PDF417"              -> BarcodeTyps.Stacked.microPdf417
                "Digimarc barcode"          -> BarcodeTyps.Miscellaneous.digimarc
                "ISBT 128"                  -> BarcodeTyps.Miscellaneous.isbt128
                "Royal Mail"                -> BarcodeTyps.Miscellaneous.royalMail
                else                        -> BarcodeTyps.undefined
            }
        }
    }
}
