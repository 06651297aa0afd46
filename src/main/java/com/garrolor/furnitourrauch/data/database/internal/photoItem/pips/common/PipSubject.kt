package com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common

import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface

/**
 * The subject part of a photo file name kept as its text, when it is read back from a file name.
 */
public class PipSubject(override val name: String) : PipInterface
