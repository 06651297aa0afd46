/*
 * Runs the save sequence by collecting the form data and then writing it, each step going through
 * Execute.onMain. A ValidateException shows the validation message and any other exception shows
 * an error dialog. The saved notice is reached only when neither step throws.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter

internal class SaveConfigCoroutine(private val emailFragment: EmailFragment)
{
	@Suppress("LocalVariableName")
	suspend fun run()
	{
		// The lists are created fresh on every run, so repeated saves never carry over rows from
		// an earlier attempt.
		val OVBekannt_neu = mutableListOf<SmtpParameter>()
		val Providerdaten_neu = mutableListOf<SmtpParameter>()
		try
		{
			Execute.onMain(SaveConfigCollect(emailFragment, Providerdaten_neu, OVBekannt_neu))
			Execute.onMain(SaveConfigWrite(false, OVBekannt_neu, Providerdaten_neu, emailFragment))
		}
		catch (e: ValidateException)
		{
			Execute.onMain(SaveConfigValidationError(e, emailFragment))
			return
		}
		catch (e: Exception)
		{
			Execute.onMain(SaveConfigFailure(emailFragment, e))
			return
		}
		Execute.onMain(SaveConfigSaved(emailFragment)) // Die Daten wurden gespeichert.
	}
}
