/*
 * File-name provider that ignores the given File and always returns the colorized variant's
 * filename from the signature item.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat

import java.io.File

internal class UnterschriftColorizedName(
    private val signatureItem: SignatureItemMultiformat,
) : (File) -> String
{
    override fun invoke(file: File) = signatureItem.colorized.filename
}
