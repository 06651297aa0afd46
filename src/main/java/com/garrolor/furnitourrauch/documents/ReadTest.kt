/*
 * Declares an empty class with no members or behaviour.
 */
package com.garrolor.furnitourrauch.documents

class ReadTest {
}
