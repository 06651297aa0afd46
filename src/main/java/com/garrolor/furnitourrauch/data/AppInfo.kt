/*
 * Gives app identity values, each computed once on first access: a fixed company prefix, an id
 * derived from the package name, and the version name. The lazy values read App.appContext, so
 * that context must be available when they are first used.
 */
package com.garrolor.furnitourrauch.data

import android.content.pm.PackageManager
import android.os.Build
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.selectByLength
import com.garrolor.furnitourrauch.common.extensions.Strings

class AppInfo {
    companion object {
        val company = "com.garrolor"
        /**
         * Keeps the part that selectByLength(0, lastDot) selects. For "a.b.c", lastDot is 3. A
         * package name with no dot is returned unchanged.
         */
        val id by lazy {
            var result = App.appContext.packageName
            val lastDot = result.lastIndexOf('.')
            if (lastDot >-1) {
                result= result.selectByLength(0, lastDot).selectedText
            }
            result
        }
        /**
         * API 33 and later need the PackageInfoFlags overload. A null versionName becomes an empty
         * string, and a failed lookup gives the localized not-available text.
         */
        val version by lazy {
            try {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    App.appContext.packageManager.getPackageInfo(App.appContext.packageName, PackageManager.PackageInfoFlags.of(0)).versionName
                else
                    App.appContext.packageManager.getPackageInfo(App.appContext.packageName, 0).versionName)
                    ?: ""
            } catch (nnfe: PackageManager.NameNotFoundException) {
                Strings.get(R.string.common_notAvailable)
            }
        }
    }
}
