/*
 * The two directions of a settings exchange.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings

	enum class Mode
	{
		Import,Export
	}
