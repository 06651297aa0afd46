/*
 * Builds and reads the subject name of an unloading-point photo from three positional fields, and
 * picks out the unloading-point photos that belong to one Entladestellen and Auftraege record
 * pair. The name joins tour number, haengerMaschinenwagen and ladefolge2 in that order, and
 * tryParse reads them back by index 0 to 2, so the two must stay aligned.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database

import android.util.Log
import com.garrolor.furnitourrauch.common.data.NullableComparisons
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.TourID
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjectname
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTimeID

class PipUnloadingpoint(tourNr: String, haengerMaschinenwagen: String, ladefolge2: String) :
	PipInterface {
	companion object {
		val LOG_TAG: String = PipTimeID::class.java.simpleName
		/**
		 * Each index is read with an empty string as the fallback argument. Any exception is
		 * logged and yields null instead of propagating.
		 */
		fun tryParse(subjectname: String): PipUnloadingpoint? {
			try {
				val subparts = Subjectname.splitToSubparts(subjectname)
				val _tourNr = StringTools.splitValue(subparts, 0, "")
				val _haengerMaschinenwagen = StringTools.splitValue(subparts, 1, "")
				val _ladefolge2 = StringTools.splitValue(subparts, 2, "")
				return PipUnloadingpoint(
					_tourNr,
					_haengerMaschinenwagen,
					_ladefolge2
				)
			} catch (ex: Exception) {
				Log.e(LOG_TAG, ex.getMessage())
			}
			return null
		}

		/**
		 * Nulls are handled by NullableComparisons. The tour number is compared with TourID.isSame
		 * and the other two fields by exact string equality.
		 */
		fun isSame(
			x: PipUnloadingpoint?,
			y: PipUnloadingpoint?,
		): Boolean = NullableComparisons.isSame(x, y) { x1, y1 ->
			return@isSame (
					TourID.isSame(x1.tourNr, y1.tourNr)
							&& x1.haengerMaschinenwagen == y1.haengerMaschinenwagen
							&& x1.ladefolge2 == y1.ladefolge2
					)
		}

		fun filter(entlade: Entladestellen.Record,
							 entladeAk: Auftraege.Record,
							 photos: List<PhotoItem>
		): List<PhotoItem> {
			val result = ArrayList<PhotoItem>()
			for (item in photos) {
				if (item.subjecttyp != Subjecttyp.Unloadingpoint) {
					continue
				}
				val unloadingpoint = item.asUnloadingpoint()
				// The tour number is matched against dateiTourNr of the unloading point, and the
				// other two fields against the order record. The result keeps input order and is
				// empty when nothing matches.
				if (unloadingpoint != null
					&& TourID.isSame(entlade.dateiTourNr, unloadingpoint.tourNr)
					&& entladeAk.haengerMaschinenwagen == unloadingpoint.haengerMaschinenwagen
					&& entladeAk.ladefolge2 == unloadingpoint.ladefolge2) {
					result.add(item)
				}
			}
			return result
		}
	}

	override val name: String =
		Subjectname.combineSubparts(
			listOf(
				tourNr,
				haengerMaschinenwagen,
				ladefolge2
			)
		)
	/**
	 * Fixed for every instance, matching the type that filter checks before calling
	 * asUnloadingpoint.
	 */
	val subjecttyp: Subjecttyp = Subjecttyp.Unloadingpoint
	val tourNr: String = tourNr
	val haengerMaschinenwagen: String = haengerMaschinenwagen
	val ladefolge2: String = ladefolge2
}
