/*
 * Reads, writes, removes and copies one Serializable intent extra stored under a fixed key and
 * typed as TData.
 */
package com.garrolor.furnitourrauch.common.controls

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import java.io.Serializable

class Intender<TData: Serializable>(val key: String, val clazz: Class<TData>) {

    fun getIt(intent: Intent?): TData? {
        // From API 33 the class-checked getSerializable overload is used. Older levels fall back
        // to the untyped lookup and cast the result.
        return if (Build.VERSION.SDK_INT >= 33)
            intent?.extras?.getSerializable(key, clazz).castToAnythingNullable()
        else
            intent?.extras?.getSerializable(key).castToAnythingNullable()
    }

    fun contains(intent: Intent?): Boolean{
        return getIt(intent) != null
    }

    fun setIt(intent: Intent, data: TData) {
        val extras = intent.extras ?: Bundle()
        extras.putSerializable(key, data)
        intent.putExtras(extras)
    }

    fun remove(intent: Intent){
        intent.removeExtra(key)
    }

    fun copy(source: Intent, destination: Intent){
        // Does nothing when the source has no value, so any existing extra in the destination
        // stays in place.
        getIt(source)?.let { it1 ->
            setIt(destination, it1)
        }
    }

}
