/*
 * File-name provider that ignores the given File and always returns the onebit variant's filename
 * from the signature item.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat

import java.io.File

internal class UnterschriftOnebitName(
    private val signatureItem: SignatureItemMultiformat,
) : (File) -> String
{
    override fun invoke(file: File) = signatureItem.onebit.filename
}
