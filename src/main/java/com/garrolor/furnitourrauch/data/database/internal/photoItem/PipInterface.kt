/*
 * Gives each file-name part a name string used to compose photo file names.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem

interface PipInterface {
    val name: String
}
