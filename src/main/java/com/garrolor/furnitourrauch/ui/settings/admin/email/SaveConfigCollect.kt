/*
 * Copies the email form's inputs into the fragment's data object and fills two lists owned by the
 * caller. One list gets the non-empty provider key/value rows and the other gets one parameter per
 * known option. Every input is validated before any value is assigned, so if validation throws,
 * the data object and both lists stay untouched.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter

@Suppress("LocalVariableName")
internal class SaveConfigCollect(
	private val emailFragment: EmailFragment, val Providerdaten_neu: MutableList<SmtpParameter>, val OVBekannt_neu: MutableList<SmtpParameter>
) : () -> Unit
{
	override fun invoke()
	{
		emailFragment.inputTestmodeEMailNach.validate()
		emailFragment.inputBenutzername.validate()
		emailFragment.inputPasswort.validate()
		emailFragment.inputEMailVon.validate()
		emailFragment.inputEMailAn.validate()
		emailFragment.inputEMailCC.validate()
		emailFragment.inputEMailBCC.validate()
		emailFragment.inputHost.validate()
		emailFragment.inputPort.validate()

		// Optional sections use safe calls, so a null smtpTour, testmode or smtpLogfile silently
		// skips those assignments.
		emailFragment.data.smtpTour?.testmode?.to?.value = emailFragment.inputTestmodeEMailNach.field.value
		emailFragment.data.smtpTour?.enabled?.value = emailFragment.binding.enabledSwitch.isChecked
		emailFragment.data.smtpTour?.testmode?.enabled?.value = emailFragment.binding.testmodeSwitch.isChecked
		emailFragment.data.smtp.authenticator.user.value = emailFragment.inputBenutzername.field.value
		// If the field still shows the placeholder string, the password held in
		// inputPasswort.password is stored instead of the placeholder text.
		emailFragment.data.smtp.authenticator.password.value = if (emailFragment.inputPasswort.field.value == Strings.get(R.string.settings_admin_smtp_fragment_passwordReplacer)) emailFragment.inputPasswort.password else emailFragment.inputPasswort.field.value
		emailFragment.data.smtp.from.value = emailFragment.inputEMailVon.field.value
		emailFragment.data.smtpLogfile?.to?.value = emailFragment.inputEMailAn.field.value
		emailFragment.data.smtp.cc.value = emailFragment.inputEMailCC.field.value
		emailFragment.data.smtp.bcc.value = emailFragment.inputEMailBCC.field.value

		// Planes with no fragment, or whose fragment is empty, are skipped, and the remaining rows
		// are appended in plane order.
		emailFragment.providerController.owner.planes.forEach { plane ->
			val providerItemFragment = plane.getUi()?.castFragment() as EmailProviderItemFragment?
			if (providerItemFragment == null || providerItemFragment.isEmpty()) return@forEach
			Providerdaten_neu.add(SmtpParameter[providerItemFragment.currentKey, providerItemFragment.currentValue])
		}

		// Adds exactly one entry per Known value, in declaration order, using the fragment's
		// current choice for that option.
		SmtpParameter.Known.values().forEach { known ->
			OVBekannt_neu.add(SmtpParameter[known.key, emailFragment.getKnownOption(known)])
		}
	}
}
