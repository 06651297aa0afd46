/*
 * Lets a component expose the WindowHandler tied to its activity.
 */
package com.garrolor.furnitourrauch.common.ui

interface WindowHandlerInterface {
    val windowHandler: WindowHandler
}
