package com.garrolor.furnitourrauch.data.licenseoptions

import com.garrolor.furnitourrauch.common.lic.CurrentKeyInfo
import com.garrolor.furnitourrauch.data.App

class LicenseOptionReporting {
	companion object {
		/**
		 * Both the remote switch and the license flag must be true; read anew on every access.
		 */
		val isEnabled get() = App.config.fromRemote.root.common.useReporting.value && hasLicense
		val hasLicense get() = CurrentKeyInfo().hasReporting
		/** The function form the screens call; the same as isEnabled. */
		@JvmName("isEnabledNow") fun isEnabled() = isEnabled
	}
}
