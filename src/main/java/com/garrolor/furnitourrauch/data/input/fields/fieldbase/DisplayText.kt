/*
 * Provides labels computed on demand: asLabelName reads the LiveData's current value on every
 * display call, not once.
 */
package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import androidx.lifecycle.MutableLiveData
import com.garrolor.furnitourrauch.common.extensions.toLabelName

interface DisplayText {
    fun display(): String

    companion object {
        fun asLabelName(data: MutableLiveData<String>): DisplayText {
            return object : DisplayText {
                override fun display(): String {
                    // A null LiveData value becomes an empty string before toLabelName formats it.
                    return data.value.orEmpty().toLabelName
                }
            }
        }
    }
}
