/*
 * Blocks until the whole file range is locked, either shared for reading or exclusive for writing.
 */
package com.garrolor.furnitourrauch.common.data

import java.nio.channels.FileChannel
import java.nio.channels.FileLock

fun FileChannel.lockForRead(): FileLock = this.lock(0, Long.MAX_VALUE, true)!!

fun FileChannel.lockForWrite(): FileLock = this.lock(0, Long.MAX_VALUE, false)!!
