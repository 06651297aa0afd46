/*
 * Builds and reads the subject name of a packing photo from six positional fields, and picks out
 * the packing photos that belong to one set of records. The name joins the fields in a fixed
 * order, and tryParse reads them back by the same positions, so both lists must change together.
 * The companion also compares two parsed values and filters photo lists against an Entladestellen,
 * an Auftraege and a Teile record.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database

import android.util.Log
import com.garrolor.furnitourrauch.common.data.NullableComparisons
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.TourID
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjectname
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTimeID

class PipPacking(
	tourNr: String,
	haengerMaschinenwagen: String,
	ladefolge2: String,
	buchstabenkuerzel: String,
	ab: String,
	laufendeNummerLadeliste: String,
) : PipInterface {
	companion object {
		val LOG_TAG: String = PipTimeID::class.java.simpleName
		/**
		 * Reads indexes 0 to 5 of the split name, passing an empty string as the fallback argument
		 * for each. Any exception is logged and turned into null, so callers handle a null result
		 * instead of catching.
		 */
		fun tryParse(subjectname: String): PipPacking? {
			try {
				val subparts = Subjectname.splitToSubparts(subjectname)
				val _tourNr = StringTools.splitValue(subparts, 0, "")
				val _haengerMaschinenwagen = StringTools.splitValue(subparts, 1, "")
				val _ladefolge2 = StringTools.splitValue(subparts, 2, "")
				val _buchstabenkuerzel = StringTools.splitValue(subparts, 3, "")
				val _ab = StringTools.splitValue(subparts, 4, "")
				val _laufendeNummerLadeliste = StringTools.splitValue(subparts, 5, "")
				return PipPacking(
					_tourNr,
					_haengerMaschinenwagen,
					_ladefolge2,
					_buchstabenkuerzel,
					_ab,
					_laufendeNummerLadeliste
				)
			} catch (ex: Exception) {
				Log.e(LOG_TAG, ex.getMessage())
			}
			return null
		}

		/**
		 * Null handling is left to NullableComparisons, so the lambda only sees two non-null
		 * values. The tour number goes through TourID.isSame, while the other five fields must
		 * match as exact strings.
		 */
		fun isSame(
			x: PipPacking?,
			y: PipPacking?,
		): Boolean = NullableComparisons.isSame(x, y) { x1, y1 ->
			return@isSame (
					TourID.isSame(x1.tourNr, y1.tourNr)
							&& x1.haengerMaschinenwagen == y1.haengerMaschinenwagen
							&& x1.ladefolge2 == y1.ladefolge2
							&& x1.buchstabenkuerzel == y1.buchstabenkuerzel
							&& x1.ab == y1.ab
							&& x1.laufendeNummerLadeliste == y1.laufendeNummerLadeliste
					)
		}

		fun filter(
			entlade: Entladestellen.Record,
			entladeAk: Auftraege.Record,
			teil: Teile.Record,
			photos: List<PhotoItem>,
		): List<PhotoItem> {
			val result = ArrayList<PhotoItem>()
			for (item in photos) {
				// Checked before asPacking, so items of other subject types are never parsed. An
				// item whose conversion yields null is also skipped.
				if (item.subjecttyp != Subjecttyp.Packing) {
					continue
				}
				val packing = item.asPacking()
				// The tour number comes from entlade, haengerMaschinenwagen and ladefolge2 come
				// from entladeAk, and the last three fields come from teil. All six must agree.
				if (packing != null
					&& TourID.isSame(entlade.dateiTourNr, packing.tourNr)
					&& entladeAk.haengerMaschinenwagen == packing.haengerMaschinenwagen
					&& entladeAk.ladefolge2 == packing.ladefolge2
					&& teil.buchstabenkuerzel == packing.buchstabenkuerzel
					&& teil.ab == packing.ab
					&& teil.laufendeNummerLadeliste == packing.laufendeNummerLadeliste
				) {
					result.add(item)
				}
			}
			// Keeps the input order. An empty or non-matching list gives an empty result.
			return result
		}
	}

	/**
	 * Computed once at construction. The order of this list is the index order tryParse uses; for
	 * example, ab is position 4 in both.
	 */
	override val name: String =
		Subjectname.combineSubparts(
			listOf(
				tourNr,
				haengerMaschinenwagen,
				ladefolge2,
				buchstabenkuerzel,
				ab,
				laufendeNummerLadeliste
			)
		)
	val subjecttyp: Subjecttyp =
		Subjecttyp.Packing
	val tourNr: String =
		tourNr
	val haengerMaschinenwagen: String =
		haengerMaschinenwagen
	val ladefolge2: String =
		ladefolge2
	val buchstabenkuerzel: String =
		buchstabenkuerzel
	val ab: String =
		ab
	val laufendeNummerLadeliste: String =
		laufendeNummerLadeliste
}
