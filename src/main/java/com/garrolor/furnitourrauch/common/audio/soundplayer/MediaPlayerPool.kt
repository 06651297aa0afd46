package com.garrolor.furnitourrauch.common.audio.soundplayer

import android.content.Context
import androidx.annotation.RawRes
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.data.App

/**
 * [context] - Context to read sound files from
 * [maxSize] - maximum number of concurrent sounds
 **/
class MediaPlayerPool(
    context: Context = App.fileContext,
    maxSize: Int
) {
    private val context = context.applicationContext
    private val pool: MutableList<MediaPlayerPoolItem> = mutableListOf()
    private val inUse: MutableList<MediaPlayerPoolItem> = mutableListOf()

    init {
        if (maxSize >= 0) {
            for (i in 0 until maxSize) {
                pool.add(buildItem())
            }
        }
    }

    /**
     * creates a new MediaPlayerPoolItem
     */
    private fun buildItem(): MediaPlayerPoolItem {
        val item = MediaPlayerPoolItem()
        // Playback starts only once the asynchronous prepare has finished.
        item.player.setOnPreparedListener { item.player.start() }
        // Observers are notified before the item goes back to the pool, so they still see it as in
        // use.
        item.player.setOnCompletionListener {
            item.doneTrigger.notifyObservers(item)
            recycleItem(item)
        }
        return item
    }

    /**
     * return new MediaPlayerPoolItem if one is available
     **/
    private fun requestPlayer(): MediaPlayerPoolItem? {
        return synchronized(pool) { if (pool.isNotEmpty()) {
            // Free players are handed out in the order they were returned.
            val next: MediaPlayerPoolItem = pool.removeAt(0)
            inUse.add(next)
            next
        } else null }
    }

    /**
     * frees a MediaPlayerPoolItem to be used again
     */
    private fun recycleItem(item: MediaPlayerPoolItem) {
        // reset puts the player back in its idle state, which setDataSource requires on the next
        // use.
        item.player.reset()
        synchronized(pool) {
            inUse.remove(item)
            pool.add(item)
        }
    }
    /**
     * @param volumeAsRawScalar 0 to 1
     */
    fun playSound(
        volumeAsRawScalar: Float,
        @RawRes rawResourceId: Int,
        overrideSoundLengthMillisseconds: Long?, /*Finish after x mSec.*/
        funDone: () -> Unit) {

        /*create file stream*/
        val fileDesc = context.resources.openRawResourceFd(rawResourceId)
        if (fileDesc == null) {
            funDone()
            return
        }

        /*find available mediaplayer*/
        val itemInfo = requestPlayer()
        // With no free player the sound is skipped, but funDone still runs so callers are not left
        // waiting.
        if (itemInfo == null){
            funDone()
            return
        }

        /*tell mediaplayer about the event*/
        itemInfo.doneTrigger.registerObserver(object: RepositoryObserver<MediaPlayerPoolItem> {
            // The observer removes itself so that a later use of this pooled item does not call
            // this caller's funDone again.
            override fun onNotify(notifyData: MediaPlayerPoolItem) {
                fileDesc.close()
                notifyData.doneTrigger.removeObserver(this)
                funDone()
            }
        })

        /*start the sound*/
        val player = itemInfo.player
        player.setDataSource(fileDesc.fileDescriptor, fileDesc.startOffset, fileDesc.declaredLength)
        player.setVolume(volumeAsRawScalar, volumeAsRawScalar)
        player.prepareAsync()

        if (overrideSoundLengthMillisseconds != null) {
            // After overrideSoundLengthMillisseconds the caller is told the sound is done, whether or not
            // playback has finished.
            parallelize(overrideSoundLengthMillisseconds) {
                fileDesc.close()
                itemInfo.doneTrigger.notifyObservers(itemInfo)
            }
        }

    }

}
