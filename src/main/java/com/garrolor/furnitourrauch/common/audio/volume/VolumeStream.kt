/*
 * Lets callers read and set one AudioManager stream's volume as a percentage. Each call builds a
 * fresh VolumeRange from the stream's current minimum and maximum and converts through it, so no
 * range is cached between calls. Because flags is private and stays 0, setStreamVolume always
 * receives no flags.
 */
package com.garrolor.furnitourrauch.common.audio.volume

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build

class VolumeStream(
    val audioManager: AudioManager,
    val streamType: Int,
) {
    private var flags: Int = 0

    companion object {
        fun getAudioManager(activity: Activity?): AudioManager? {
            // Returns null if the activity, its application context or the service is missing, or
            // if the service is not an AudioManager.
            val service = activity?.applicationContext?.getSystemService(Context.AUDIO_SERVICE)
            return (service as? AudioManager)
        }

        fun ofDevice(audioManager: AudioManager): VolumeStream {
            // The device volume means the music stream.
            return VolumeStream(audioManager, AudioManager.STREAM_MUSIC)
        }
    }

    private fun getVolumeRange(): VolumeRange {
        return VolumeRange().also {
            // getStreamMinVolume exists only from API 28 (P). Older versions take 0 as the
            // minimum.
            it.min = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                audioManager.getStreamMinVolume(streamType)
            } else {
                0
            }
            it.max = audioManager.getStreamMaxVolume(streamType)
        }
    }

    fun setVolumeAsPercent(percent: Int) {
        val value = getVolumeRange().toValueAsRaw(percent)
        audioManager.setStreamVolume(streamType, value, flags)
    }

    fun getVolumeAsPercent(): Int {
        val volumeAsRaw = audioManager.getStreamVolume(streamType)
        return getVolumeRange().toValueAsPercent(volumeAsRaw)
    }

}
