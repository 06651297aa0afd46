package com.garrolor.furnitourrauch.common.permission.core

import com.garrolor.furnitourrauch.data.Execute

/**
 * Main-thread permission competent
 */
interface PermissionOwner {
    /**
     * onMain for Permissions request
     *
     * @param action to be executed. Get permissionHandle on use or abort
     */
    suspend fun <TResult : Any> onMainGet(
        action: (signal: Execute.Signal<TResult>, permissionHandles:  PermissionHandles) -> Unit
    ): TResult
}
