/*
 * Wraps a package barcode string, where an empty string means no barcode, and converts it to and
 * from a byte packet holding one string element. It also decides which scanned barcode types are
 * accepted and matches a barcode against a part record.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyp
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps
import com.garrolor.furnitourrauch.data.database.internal.Teile

class PackageBarcode(val nveBarcode: String = "") {
	companion object {
		val Empty = PackageBarcode()

		/**
		 * Reads only element 0 of the packet, the layout toBytes writes.
		 */
		fun fromBytes(data: ByteArray): PackageBarcode =
			BytesCv.ArrayPacket.toPacket(data)
				.let{ PackageBarcode(BytesCv.toString(it[0] as ByteArray))
				}

		private fun getIntValue(sb: StringBuilder) =
			if (sb.isNotEmpty()) sb.toString().toInt() else 0

		fun fromBarcode(barcode: String): PackageBarcode {
			if (barcode.isEmpty()) return Empty
			return PackageBarcode(barcode)
		}

		/**
		 * Accepts types related to ITF-25, Code 128, Data Matrix or the not-available marker; any
		 * other type is refused.
		 */
		fun isCorrectBarcodetyp(typ: BarcodeTyp): Boolean =
			when {
				typ.isRelatedTo(BarcodeTyps.typeNotAvailable) -> true
				typ.isRelatedTo(BarcodeTyps.D1.itf25) -> true
				typ.isRelatedTo(BarcodeTyps.D1.code128) -> true
				typ.isRelatedTo(BarcodeTyps.D2.dataMatrix) -> true
				else -> false
			}
	}

	fun toBytes(): ByteArray =
		BytesCv.ArrayPacket.fromPacket(arrayOf(
			BytesCv.fromString(nveBarcode)
		))

	val isEmpty: Boolean
		get() = nveBarcode.isEmpty()

	fun toBarcode(): String = nveBarcode

	/**
	 * Exact string equality, so an empty barcode matches a record whose nveBarcode is also empty.
	 */
	fun belongsTo(ps: Teile.Record): Boolean
		= nveBarcode == ps.nveBarcode
}
