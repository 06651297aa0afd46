/*
 * Extension properties that test a UUID for equality with UUIDTools.Empty.
 */
@file:JvmName("UUIDToolsKt")

package com.garrolor.furnitourrauch.common.extensions

import java.util.UUID

val UUID.isEmpty get() = this == UUIDTools.Empty
val UUID.isNotEmpty get() = this != UUIDTools.Empty
