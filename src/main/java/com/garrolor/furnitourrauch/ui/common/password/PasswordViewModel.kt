/*
 * Holds the password prompt's state: the input text, seeded from a string resource, and the
 * current prompt data, which starts as null until a prompt is set.
 */
package com.garrolor.furnitourrauch.ui.common.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PasswordViewModel : ViewModel() {
    val passwordText: MutableLiveData<String> = Globals.getLiveDataText(R.string.password_input_text)
    val data: MutableLiveData<PasswordFragment.Data?> = Globals.getLiveData<PasswordFragment.Data?>(null)
}
