package com.garrolor.furnitourrauch.common.dispos

/**
 * Interface um ein Item zu halten das anschliessend entsorgt werden kann
 */
interface DispoItemInterface
{
	/**
	 * Gibt an ob das Item einen gültigen Wert enthält
	 */
	val hasValue : Boolean

	/**
	 * Entsorgt das Item
	 */
	fun dispose()
}
