/*
 * Holds a raw text together with its parsed kind and integer value, and offers ordering over such
 * values. parse classifies the text once. The companion comparators then order by kind and value,
 * or, with AsNumber, by integer alone when both sides are numeric. isSame and differs only test
 * the compare result against zero.
 */
package com.garrolor.furnitourrauch.data.database.common

class AuftragsNr
{
    val text: String
    val typ: Typ
    // Parsed integer; it is 0 whenever typ is Unknown.
    val asNumber: Int

    val isNumber
        get() = typ == Typ.Number || typ == Typ.ANumber

    // Appends a kind marker, so parse("A12") displays as "A12 (A)".
    val display: String
        get() = when (typ)
        {
            Typ.Number -> "$text (N)"
            Typ.ANumber -> "$text (A)"
            Typ.Unknown -> "$text (U)"
        }

    enum class CompareOption
    {
        Exact,

        /**
         * compares as numbers, except if non number, then compares as exact
         */
        AsNumber,
    }

    constructor(text: String, typ: Typ, asNumber: Int)
    {
        this.text = text
        this.typ = typ
        this.asNumber = asNumber
    }

    enum class Typ
    {
        Number,
        ANumber,
        Unknown
    }

    companion object
    {
        fun parse(text: String): AuftragsNr
        {
            val typ: Typ
            val numText: String
            // The prefix check ignores case, so "a7" also becomes ANumber 7, while text keeps the
            // prefix.
            if (text.startsWith("A", ignoreCase = true)) {
                typ = Typ.ANumber
                numText = text.drop(1)
            } else {
                typ = Typ.Number
                numText = text
            }
            // A leftover that is not a plain Int, such as "", the empty rest of "A" or "12b",
            // falls back to Unknown with value 0 and the original text.
            val num = numText.toIntOrNull()
                ?: return AuftragsNr(text, Typ.Unknown, 0)
            return AuftragsNr(text, typ, num)
        }

        fun compareExact(x: AuftragsNr, y: AuftragsNr): Int
        {
            return if (x.typ == y.typ) {
                when (x.typ)
                {
                    Typ.Number -> x.asNumber.compareTo(y.asNumber)
                    Typ.ANumber -> x.asNumber.compareTo(y.asNumber)
                    Typ.Unknown -> x.text.compareTo(y.text)
                }
            } else {
                // Mixed kinds sort by enum position: Number, then ANumber, then Unknown, so "99" <
                // "A1" < "x". Reordering Typ changes every sort built on this.
                x.typ.ordinal.compareTo(y.typ.ordinal)
            }
        }

        fun compareAsNumber(x: AuftragsNr, y: AuftragsNr): Int
        {
            // Under AsNumber, "7" and "A7" compare equal, since only the integers count.
            return if (x.isNumber and y.isNumber)
                x.asNumber.compareTo(y.asNumber)
            else
                compareExact(x, y)
        }

        fun compare(x: AuftragsNr, y: AuftragsNr, option: CompareOption = CompareOption.Exact): Int
        {
            return when (option)
            {
                CompareOption.Exact -> compareExact(x, y)
                CompareOption.AsNumber -> compareAsNumber(x, y)
            }
        }

        fun isSame(x: AuftragsNr, y: AuftragsNr, option: CompareOption = CompareOption.Exact): Boolean
        {
            return compare(x, y, option) == 0
        }

        fun differs(x: AuftragsNr, y: AuftragsNr, option: CompareOption = CompareOption.Exact): Boolean
        {
            return compare(x, y, option) != 0
        }

    }

}
