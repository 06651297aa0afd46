/*
 * Holds a processing status as a bit set of flags and derives readable states from it. Reader
 * answers every question from an overridable flags value. Variable keeps its own mutable copy and
 * adds setters that switch flag combinations, while Readonly keeps the constructor value. Both
 * subclasses convert to and from a decimal string for storage.
 */
package com.garrolor.furnitourrauch.data.database.states

import com.garrolor.furnitourrauch.common.data.Flag
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class VerarbeitungsStatus(var flags: Int)
{
  companion object
  {
    // Each flag is a distinct power of two, so several fit in one Int; for example, 1 and 4
    // together give 5.
    const val None: Int = 0
    const val TeilErfasst: Int = 1
    const val KomplettErfasst: Int = 2
    const val Gesendet: Int = 4
    const val NichtErforderlich: Int = 8
  }

  open class Reader(protected val initFlags: Int)
  {
    open val flags: Int get() = initFlags

    fun getFlag(flag: Int): Boolean { return Flag.getFlag(flags, flag) }

    /**
     * Gesendet alone does not end the open state: flags=4 is both open and processed.
     */
    val isOffen get() = !(isTeilErfasst || isKomplettErfasst || isNichtErforderlich)

    val isTeilErfasst get() = getFlag(TeilErfasst)
    val isKomplettErfasst get() = getFlag(KomplettErfasst)
    val isGesendet get() = getFlag(Gesendet)
    val isNichtErforderlich get() = getFlag(NichtErforderlich)

    val isVerarbeitet get() = isKomplettErfasst || isNichtErforderlich || isGesendet
    val isInArbeit get() = !isVerarbeitet

    val isEditiert get() = isTeilErfasst || isKomplettErfasst || isGesendet
    val isUnveraendert get() = !isEditiert

    /**
     * Processed wins over partly captured, so flags=3 maps to Full; None maps to Empty.
     */
    val filling get() = when { isVerarbeitet -> Filling.Full; isTeilErfasst -> Filling.Partially; else -> Filling.Empty }

    val debugText: String get()
    {
      val flagNames = ArrayList<String>()

      if(isTeilErfasst) { flagNames.add("1=TeilErfasst") }
      if(isKomplettErfasst) { flagNames.add("2=KomplettErfasst") }
      if(isGesendet) { flagNames.add("4=Gesendet") }
      if(isNichtErforderlich) { flagNames.add("8=NichtErforderlich") }

      val flagsText = StringTools.join(flagNames, " + ") { it }

      return "flags=$flags {${flagsText}}"
    }
  }

  class Variable(flags: Int): Reader(flags)
  {
    /**
     * Seeded once from the constructor value; later changes live only here, which is why flags
     * reads this field.
     */
    private var mFlags: Int = initFlags

    override val flags: Int get() = mFlags

    companion object
    {
      val converter = object : TypeConverterInterface<Variable, String>
      {
        // An empty string reads as 0; other text goes through toInt, which throws on non-numeric
        // input.
        override fun toSelf(foreign: String): Variable = if(foreign.isEmpty()) Variable(0) else Variable(foreign.toInt())
        override fun toForeign(self: Variable): String = self.flags.toString()
      }
    }

    fun setByFilling(filling: Filling)
    {
      when(filling)
      {
        Filling.Empty -> setToOffen()
        Filling.Partially -> setToTeilErfasst()
        Filling.Full -> setToKomplettErfasst()
        // Nullset is stored as complete, because the flags have no value of their own for it.
        Filling.Nullset -> setToKomplettErfasst()
      }
    }

    private fun setFlag(flag: Int, on: Boolean = true)
    {
      // Reads the current flags, so each call builds on the result of the previous setter.
      mFlags = Flag.setFlag(flags, flag, on)
    }

    fun setToNone(){ mFlags = None }

    /**
     * Unlike setToOffen, this also clears Gesendet; both keep NichtErforderlich.
     */
    fun reset()
    {
      setFlag(Gesendet, false)
      setFlag(KomplettErfasst, false)
      setFlag(TeilErfasst, false)
    }
    fun setToOffen()
    {
      setFlag(KomplettErfasst, false)
      setFlag(TeilErfasst, false)
    }
    fun setToTeilErfasst()
    {
      setFlag(KomplettErfasst, false)
      setFlag(TeilErfasst, true)
    }
    fun setToKomplettErfasst()
    {
      // Complete sets both capture flags, so isTeilErfasst stays true as well.
      setFlag(KomplettErfasst, true)
      setFlag(TeilErfasst, true)
    }
    fun setGesendet(on: Boolean = true){ setFlag(Gesendet, on) }
    fun setNichtErforderlich(on: Boolean = true){ setFlag(NichtErforderlich, on) }
  }

  class Readonly(flags: Int): Reader(flags)
  {
    companion object
    {
      val converter = object : TypeConverterInterface<Readonly, String>
      {
        override fun toSelf(foreign: String): Readonly = if(foreign.isEmpty()) Readonly(0) else Readonly(foreign.toInt())
        override fun toForeign(self: Readonly): String = self.flags.toString()
      }
    }
  }
}
