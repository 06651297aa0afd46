/*
 * A Robolectric shadow of the package manager that adds one method and inherits the rest from the
 * stock shadow, so every other package query behaves as before.
 */
package com.garrolor.furnitourrauch

import android.app.ApplicationPackageManager
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Stands in for what Robolectric 4.18.1 lacks: its package manager answers
 * getActivityInfo(ComponentName, int) but not the ComponentInfoFlags form that Android 13 and
 * later use (common/ui/WindowHandler reads each activity's label through it). The flags form is
 * answered as the int form. Named in robolectric.properties.
 */
@Implements(value = ApplicationPackageManager::class, isInAndroidSdk = false)
class ShadowPackageManagerFlags : ShadowApplicationPackageManager() {
    /**
     * minSdk limits this method to API 33 and later, where the flags type exists; toInt keeps the
     * low 32 bits of the long flag value, the range the int form takes.
     */
    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}
