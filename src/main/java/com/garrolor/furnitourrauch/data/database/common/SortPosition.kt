/*
 * Integer codes for a sort move: UP -1, STAY 0, DOWN 1.
 */
package com.garrolor.furnitourrauch.data.database.common

class SortPosition {
	companion object {
		val STAY = 0
		val UP = -1
		val DOWN = 1
	}
}
