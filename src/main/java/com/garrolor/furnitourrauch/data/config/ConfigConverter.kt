/*
 * Decodes a Base64 string, decrypts it with AES under a fixed key and IV, and parses the plain
 * text as key=value lines handed to a Target. The Target gets start before parsing, setItem for
 * each pair, then commit on success or cancel on any exception, which also becomes the returned
 * ErrorMessage. LogfileEMail supplies a Target that gathers SMTP logfile settings in a scratch
 * object. It copies them into App.config.fromRemote only on commit, so a parse failure leaves
 * stored settings as they were.
 */
package com.garrolor.furnitourrauch.data.config

import android.util.Base64
import android.util.Log
import com.garrolor.furnitourrauch.common.data.ErrorMessage
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpLogfile
import com.garrolor.furnitourrauch.data.transfer.AES
import org.json.JSONObject

class ConfigConverter
{
	class Initialcode
	{
		interface Target
		{
			fun start()
			fun setItem(key: String, value: String)
			fun commit()
			fun cancel()
		}

		companion object
		{
			fun configFromString(source: String, target: Target): ErrorMessage
			{
				target.start()
				try
				{
					val cipheredData = Base64.decode(source, 0)
					val hashedKey =
						BytesCv.fromString("FurnitourRauchK1")

					val hashedIV = BytesCv.fromString("FurnitourRauchIV")

					val plainData = AES.decrypt(hashedKey, hashedIV, cipheredData)

					// Line endings are normalised so that CRLF and a lone CR both split as
					// newlines.
					val plainText = BytesCv.toString(plainData)
						.replace("\r\n", "\n")
						.replace("\r", "\n")

					for (pair in plainText.split("\n"))
					{
						if (pair.isNotBlank())
						{
							// limit = 2 keeps any further '=' inside the value. A non-blank line
							// without '=' makes temp[1] throw, which cancels the whole load.
							val temp = pair.split("=", limit = 2)
							val itemKey = temp[0].trim()
							val itemQuotatedValue = temp[1].trim()
							val itemValue = StringTools.cut(itemQuotatedValue, 1, itemQuotatedValue.length - 1)
							Log.d("DEBUG", "itemKey=$itemKey")
							target.setItem(itemKey, itemValue)
						}
					}
					target.commit()
				} catch (ex: Exception)
				{
					ex.printStackTrace()
					target.cancel()
					return ErrorMessage(ex)
				}
				return ErrorMessage.SUCCESS
			}

		}

	}

	class LogfileEMail()
	{
		companion object
		{
			fun configFromString(source: String): ErrorMessage
			{
				return Initialcode.configFromString(source, object : Initialcode.Target
				{
					// Backed by an empty JSONObject and never written, so setItem changes nothing
					// persistent.
					val transaction = SmtpLogfile(JSONObject())
					override fun start()
					{

					}

					override fun setItem(key: String, value: String)
					{
						// Unknown keys are ignored. Repeated keys overwrite earlier ones, except
						// parameter, which appends another entry.
						when (key)
						{
							"to" -> transaction.to.value = value
							"from" -> transaction.from.value = value
							"cc" -> transaction.cc.value = value
							"bcc" -> transaction.bcc.value = value

							"user" -> transaction.authenticator.user.value = value
							"password" -> transaction.authenticator.password.value = value

							"parameter" ->
							{
								// A parameter value carries its own name=value pair. Results with
								// fewer than two tokens are dropped silently.
								val parameterTokens = StringTools.split(value, "=", 1)
								if (parameterTokens.size >= 2)
								{
									transaction.provider.parameters.items += SmtpParameter.get(
										parameterTokens[0].trim(),
										parameterTokens[1].trim())
								}
							}
						}
					}

					override fun commit()
					{
						val smtpLogfile = App.config.fromRemote.root.smtpLogfile
						// Stored parameters are replaced, not merged: the list is cleared,
						// refilled from the transaction and written before the other fields are
						// copied.
						smtpLogfile.provider.parameters.items.clear()
						for (parameter in transaction.provider.parameters.items)
						{
							smtpLogfile.provider.parameters.items += parameter
						}
						smtpLogfile.provider.parameters.write()

						smtpLogfile.authenticator.user.value = transaction.authenticator.user.value
						smtpLogfile.authenticator.password.value = transaction.authenticator.password.value

						smtpLogfile.from.value = transaction.from.value

						smtpLogfile.to.value = transaction.to.value
						smtpLogfile.cc.value = transaction.cc.value
						smtpLogfile.bcc.value = transaction.bcc.value
						// Persists the fields copied above. Keys absent from the input leave the
						// scratch defaults in place, and those defaults are copied over the stored
						// values.
						App.config.fromRemote.write()
					}

					override fun cancel()
					{
					}

				})

			}
		}
	}

}
