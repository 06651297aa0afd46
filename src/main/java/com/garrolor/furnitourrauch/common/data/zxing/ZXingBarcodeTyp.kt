/*
 * Translates a ZXing BarcodeFormat into the app's own BarcodeTyp constants, so scan results can be
 * handled without the decoder library's types.
 */
package com.garrolor.furnitourrauch.common.data.zxing

import com.google.zxing.BarcodeFormat
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyp
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps

class ZXingBarcodeTyp
{
	companion object
	{
		// Because this when is an expression with no else branch, it must list every BarcodeFormat
		// constant to compile.
		fun toBarcodeTyp(format: BarcodeFormat) : BarcodeTyp =
			when (format)
			{
				BarcodeFormat.AZTEC          -> BarcodeTyps.D2.aztec

				BarcodeFormat.CODABAR        -> BarcodeTyps.D1.codabar

				BarcodeFormat.CODE_39        -> BarcodeTyps.D1.code39

				BarcodeFormat.CODE_93        -> BarcodeTyps.D1.code93

				BarcodeFormat.CODE_128       -> BarcodeTyps.D1.code128

				BarcodeFormat.EAN_8          -> BarcodeTyps.D1.ean8
				BarcodeFormat.EAN_13         -> BarcodeTyps.D1.ean13

				BarcodeFormat.ITF            -> BarcodeTyps.D1.itf25

				// PDF_417 is the only format placed in the Stacked group; every other format goes
				// to D1 or D2.
				BarcodeFormat.PDF_417        -> BarcodeTyps.Stacked.pdf417
				BarcodeFormat.MAXICODE       -> BarcodeTyps.D2.maxiCode

				BarcodeFormat.QR_CODE        -> BarcodeTyps.D2.qrCode

				BarcodeFormat.DATA_MATRIX    -> BarcodeTyps.D2.dataMatrix

				// RSS_14 and RSS_EXPANDED are ZXing's names for the GS1 DataBar formats.
				BarcodeFormat.RSS_14         -> BarcodeTyps.D1.databarRss14
				BarcodeFormat.RSS_EXPANDED   -> BarcodeTyps.D1.databarRss14_expanded

				BarcodeFormat.UPC_A          -> BarcodeTyps.D1.upc_a
				BarcodeFormat.UPC_E          -> BarcodeTyps.D1.upc_e
				BarcodeFormat.UPC_EAN_EXTENSION -> BarcodeTyps.D1.upc_ean_extension
			}
	}
}
