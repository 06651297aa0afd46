/*
 * Builds the settings for each password prompt: every factory returns a new
 * PasswordFragment.Data.Settings that pairs a title and description string resource with the list
 * of passwords that unlock that action. Quitting, resetting data and debug mode each accept one
 * password, while the two logfile prompts accept either DEFAULT or SENSITIVE.
 */
package com.garrolor.furnitourrauch.ui.common.password

import com.garrolor.furnitourrauch.R

class PasswordSettings {
    companion object {
        fun quit(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_quit_title,
                resDescription = R.string.password_quit_description_text,
                passwords = listOf(Password.QUIT)
        )

        /**
         * Only this prompt sets showLogfileSendButton to true; the others leave it at the Settings
         * default.
         */
        fun settingsAdmin(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_settings_admin_title,
                resDescription = R.string.password_settings_admin_description_text,
                showLogfileSendButton = true,
                passwords = listOf(Password.DEFAULT)
        )

        /**
         * Uses the same DEFAULT password as the admin settings prompt but keeps the logfile send
         * button at its default.
         */
        fun resetData(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_resetdata_title,
                resDescription = R.string.password_resetdata_description_text,
                passwords = listOf(Password.DEFAULT)
        )

        fun activateDebugmode(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_activatedebugmode_title,
                resDescription = R.string.password_activatedebugmode_description_text,
                passwords = listOf(Password.DEBUGMODE)
        )

        /**
         * Uses the same password list as logfileSend; only the title and description resources
         * differ.
         */
        fun logfileSettings(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_logfilesettings_title,
                resDescription = R.string.password_logfilesettings_description_text,
                passwords = listOf(Password.DEFAULT, Password.SENSITIVE)
        )

        fun logfileSend(): PasswordFragment.Data.Settings = PasswordFragment.Data.Settings(
                resTitle = R.string.password_logfilesend_title,
                resDescription = R.string.password_logfilesend_description_text,
                passwords = listOf(Password.DEFAULT, Password.SENSITIVE)
        )
    }
}
