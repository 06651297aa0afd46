/*
 * Builds the error raised when no row exists for an id. Every constructor turns the id into text
 * and formats one string resource with a field label and that id, the label given either as plain
 * text or as a string resource id.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import java.util.UUID

class IdMissedException : IllegalArgumentException {
	constructor(message: String) : super(message)

	constructor(fieldname: String, id: String) : this(createMsg(fieldname, id))
	constructor(fieldname: String, id: Int) : this(fieldname, id.toString())
	constructor(fieldname: String, id: Long) : this(fieldname, id.toString())
	constructor(fieldname: String, id: UUID) : this(fieldname, id.toString())



	/**
	 * These overloads differ from the ones above by an Int first argument, which is looked up as a
	 * resource for the label.
	 */
	constructor(resIdFieldname: Int, id: String) : this(createMsg(resIdFieldname, id))
	constructor(resIdFieldname: Int, id: Int) : this(resIdFieldname, id.toString())
	constructor(resIdFieldname: Int, id: Long) : this(resIdFieldname, id.toString())
	constructor(resIdFieldname: Int, id: UUID) : this(resIdFieldname, id.toString())



	companion object {
		fun createMsg(fieldname: String, id: String) =
			Strings.get(R.string.idMissedException_doesNotExist, fieldname, id)

		fun createMsg(resIdFieldname: Int, id: String) =
			Strings.get(
				R.string.idMissedException_doesNotExist,
				Strings.get(resIdFieldname),
				id)
	}
}
