/*
 * Default file name of the user manual PDF and of its hash file.
 */
package com.garrolor.furnitourrauch.data.database.importing

class Usermanual
{
	companion object
	{
		const val DEFAULTNAME: String = "Benutzerhandbuch.pdf"
		const val DEFAULTNAME_HASH: String = DEFAULTNAME + ".hash"
	}
}
