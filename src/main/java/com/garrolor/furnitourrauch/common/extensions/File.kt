/*
 * Empties an existing file by opening it for overwrite, or creates it empty if it is absent.
 */
package com.garrolor.furnitourrauch.common.extensions

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

@Throws(FileNotFoundException::class)
fun File.truncate() {
    if (this.exists()) FileOutputStream(this, false).use {} else this.createNewFile()
}
