/*
 * Re-reads the device and remote configuration and applies the configured volumes. This happens in
 * three separate catched.call blocks, in this order: the device read with the app volume, then the
 * device volume, then the remote read.
 */
package com.garrolor.furnitourrauch.data.config

import android.app.Activity
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.audio.volume.VolumeStream
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.CatchedAction
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Root

class ReloadConfig {
	companion object {
		fun reload(catched: CatchedAction, activity: Activity) {
			catched.call {
				App.config.device.read()
				SoundPlayer.volumeAsPercent = App.config.device.root.volumeApp.value
			}
			catched.call {
				val volumeDevice = App.config.device.root.volumeDevice.value.toInt()
				// With VOLUME_NOTSET, or when no AudioManager is returned, the system stream
				// volume is left unchanged.
				if (volumeDevice != Root.VOLUME_NOTSET) {
					VolumeStream.getAudioManager(activity)?.run {
						VolumeStream.ofDevice(this).setVolumeAsPercent(volumeDevice)
					}
				}
			}

			catched.call { App.config.fromRemote.read() }
		}
	}

}
