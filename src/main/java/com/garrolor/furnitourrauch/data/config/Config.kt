/*
 * Groups the app's configuration stores. Combined is built from the same fromRemote and device
 * instances held here, so it sees their current values.
 */
package com.garrolor.furnitourrauch.data.config

import com.garrolor.furnitourrauch.data.config.files.combined.Combined
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.devicejson.DeviceJson

class Config
{
	private val fileId = "config"
	val license = License("config.license", "license")
	val fromRemote = ConfigJson()
	val device = DeviceJson()
	val combined = Combined(fromRemote, device)
}
