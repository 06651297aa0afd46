package com.garrolor.furnitourrauch.ui.init

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Stands in for what the host lacks: Robolectric 4.18.1 shadows PackageManager.getActivityInfo only
 * with int flags, not with the ComponentInfoFlags form (API 33+) that WindowHandler.resetTitle calls
 * on SDK 35 in every activity's onCreate. This answers that form as the int form does.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ShadowActivityInfoFlags : ShadowApplicationPackageManager() {
    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}
