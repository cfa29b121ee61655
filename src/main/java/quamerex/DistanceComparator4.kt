/*
 * Sorts positions in ascending order of the value QuameRex.mc.field_71439_g.func_174831_c returns
 * for each. Both arguments must be BlockPos.
 */
package quamerex

import java.util.Comparator

import kotlin.comparisons.compareValues

import net.minecraft.util.BlockPos

class DistanceComparator4<T> : Comparator<Any> {
   override fun compare(a: Any, b: Any): Int {
      val v1 = QuameRex.mc.field_71439_g.func_174831_c(a as BlockPos)
      val v2 = QuameRex.mc.field_71439_g.func_174831_c(b as BlockPos)
      return compareValues(v1, v2)
   }
}
