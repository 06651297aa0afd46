/*
 * Pairs one MediaPlayer with a Repository of itself, through which observers learn the item is
 * done.
 */
package com.garrolor.furnitourrauch.common.audio.soundplayer

import android.media.MediaPlayer
import com.garrolor.furnitourrauch.common.data.repository.Repository

class MediaPlayerPoolItem (val player: MediaPlayer = MediaPlayer()){
    val doneTrigger = Repository<MediaPlayerPoolItem>("MediaPlayerPoolItem", 100)
}
