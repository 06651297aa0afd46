/*
 * Holds a license key and a keyParity64 value as string entries in a private SharedPreferences
 * file named by fileId. reset sets both to empty strings through one ConfigTransaction and commits
 * it.
 */
package com.garrolor.furnitourrauch.data.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.garrolor.furnitourrauch.common.data.config.ConfigTransaction
import com.garrolor.furnitourrauch.common.data.config.valuetypes.StringValue
import com.garrolor.furnitourrauch.data.App

class License(
	private val fileId: String,
	val section: String)
{
	@SuppressLint("CommitPrefEdits")
	private val preferences: SharedPreferences = App.fileContext.getSharedPreferences(fileId, Context.MODE_PRIVATE)
	val key = StringValue(preferences, "key")
	val keyParity64 = StringValue(preferences, "keyParity64")

	fun reset()
	{
		val transaction = ConfigTransaction()
		transaction.add(key, "")
		transaction.add(keyParity64, "")
		transaction.commit()
	}
}
