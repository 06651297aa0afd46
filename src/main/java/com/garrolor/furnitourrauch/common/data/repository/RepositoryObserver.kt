/*
 * Single-method callback that receives each value a Repository pushes. As a fun interface, it can
 * be given as a lambda.
 */
package com.garrolor.furnitourrauch.common.data.repository

fun interface RepositoryObserver<Data> {
    fun onNotify(notifyData: Data)
}
