/*
 * Supplies an input stream with no bytes, a new one on every getStream call.
 */
package com.garrolor.furnitourrauch.common.data

import java.io.ByteArrayInputStream
import java.io.InputStream

class EmptyInputStreamSource() : InputStreamSource
{
	override fun getStream(): InputStream
	{
		return ByteArrayInputStream(ByteArray(0))
	}

}
