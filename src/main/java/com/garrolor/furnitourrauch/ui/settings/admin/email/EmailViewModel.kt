/*
 * Holds the texts for an SMTP email settings screen as LiveData, plus a slot for the screen's
 * data. Each text field comes from one Globals.getLiveDataText call with a string resource id. The
 * fields fall into groups: the title and switches, provider and address labels, server settings,
 * expert mode, provider key and value labels, and the shared save and back buttons. The data field
 * has no text resource; it starts at null and holds EmailFragment.Data once set.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

	/**
	 * As an androidx ViewModel, instances live beyond a single view, so the LiveData fields keep
	 * their values across configuration changes. The constructor takes no arguments, so the
	 * default ViewModel factory can create it.
	 */
	class EmailViewModel() : ViewModel()
	{
		val title              = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_title)
		val enabledSwitchText  = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_enabled_switch)
		val testmodeSwitchText = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_testmode_switch)
		val testmodeemailNachText = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_testmodeemailNach_text)


		val providerdatenText       = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_providerdaten_text)
		val providerdatenGMXButton  = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_providerdatenGMX_button)
		val providerdatenGMailButton= Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_providerdatenGMail_button)
		val authenticatorText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_authenticator_text)
		val passwortText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_passwort_text)
		val benutzernameText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_benutzername_text)
		val emailVonText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_emailVon_text)
		val emailAnText = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_emailAn_text)
		val emailCCText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_emailCC_text)
		val emailBCCText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_emailBCC_text)
		val labelInhalt = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_contentFrom_text)
		val passwordReplacer = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_passwordReplacer)


		val hostText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_host_text)
		val portText    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_port_text)
		val authentifizierungSwitch    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_authentifizierung_switch)
		val starttlsSwitch    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_starttls_switch)
		val sslSwitch    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_useSSL_switch)

		val expertSwitch    = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_expertMode_switch)

		val providerdatenKeyText = Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_providerdatenKey_text)
		val providerdatenValueText =Globals.getLiveDataText(R.string.settings_admin_smtp_fragment_providerdatenValue_text)

		val saveButtonText = Globals.getLiveDataText(R.string.common_save_button_text)
		val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

		/**
		 * Starts as null, so any observer must handle the null case until an EmailFragment.Data
		 * value is posted.
		 */
		val data = Globals.getLiveData<EmailFragment.Data?>(null)

	}
