/*
 * Exposes a terminalId string kept in a private SharedPreferences file named by fileId. The file
 * is opened through App.fileContext when the object is constructed.
 */
package com.garrolor.furnitourrauch.data.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.garrolor.furnitourrauch.common.data.config.valuetypes.StringValue
import com.garrolor.furnitourrauch.data.App

class Terminal(
	private val fileId: String,
	val section: String)
{
	@SuppressLint("CommitPrefEdits")
	private val preferences: SharedPreferences = App.fileContext.getSharedPreferences(fileId, Context.MODE_PRIVATE)
	val terminalId = StringValue(preferences, "terminalId")
}
