/*
 * Acts as a setter for this CE column but leaves the record untouched whatever string it receives.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object CeFtpHostSetter : (Record, String) -> Unit
{
	// The value is not stored.
	override fun invoke(record: Record, s: String)
	{
	}
}
