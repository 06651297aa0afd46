/*
 * Maps the six loading-quality grades to their numbers and display strings, with lookups that fall
 * back to the bare number.
 */
package com.garrolor.furnitourrauch.data.database.states

import androidx.annotation.StringRes
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

enum class Verladequalitaet(val number: Int, @StringRes val textResId: Int) {
	Q1_SehrGut(1, R.string.collection_loadingquality_quality_grade_1),
	Q2_Gut(2, R.string.collection_loadingquality_quality_grade_2),
	Q3_Befriedigend(3, R.string.collection_loadingquality_quality_grade_3),
	Q4_Ausreichend(4, R.string.collection_loadingquality_quality_grade_4),
	Q5_Mangelhaft(5, R.string.collection_loadingquality_quality_grade_5),
	Q6_Ungenuegend(6, R.string.collection_loadingquality_quality_grade_6);

	val text: String
		get() = Strings.get(textResId)

	companion object {
		// Linear search over the entries; any number outside 1..6, such as 0 or 7, yields null.
		fun byNumber(number: Int) = entries.firstOrNull { it.number == number }

		// For 3 this returns the grade-3 string, but for 9 it returns "9", so callers always get
		// some text.
		fun textOf(number: Int) = byNumber(number)?.text ?: number.toString()
	}
}
