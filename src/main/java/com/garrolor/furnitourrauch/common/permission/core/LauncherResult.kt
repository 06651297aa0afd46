/*
 * Carries the grant flag of a permission launch and whether the system's choice was apparently
 * shown.
 */
package com.garrolor.furnitourrauch.common.permission.core

internal class LauncherResult(
    val granted: Boolean,
    val permissionchoiceWasShown: Boolean
)
