/*
 * Replaces the provider parameter list with the collected rows, writes the parameters and then the
 * remote config, and then notifies the data's callback, in that order.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter

@Suppress("LocalVariableName")
internal class SaveConfigWrite(
	private val addMissingParameters: Boolean,
	val OVBekannt_neu: List<SmtpParameter>,
	val Providerdaten_neu: MutableList<SmtpParameter>,
	private val emailFragment: EmailFragment
) : () -> Unit
{
	override fun invoke()
	{
		// When set, a known option is appended only if no provider row has its key, so existing
		// rows win: with rows {host} and known {host, port}, only port is added.
		if (addMissingParameters) OVBekannt_neu.forEach { param ->
			if (Providerdaten_neu.none { it.isKey(param.key.value) }) Providerdaten_neu.add(param)
		}
		// Clearing before addAll makes the collected list the complete new content.
		emailFragment.data.smtp.provider.parameters.items.let {
			it.clear()
			it.addAll(Providerdaten_neu)
		}

		// Write the changed data to the config file.
		emailFragment.data.smtp.provider.parameters.write()
		App.config.fromRemote.write()

		// Notify our owner, that the data changed
		emailFragment.data.callback.saving(emailFragment.data)
	}
}
