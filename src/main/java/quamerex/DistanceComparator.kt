/*
 * Orders EntityPlayer objects ascending by what func_70011_f returns for the fixed coordinates
 * 6.0, 116.0, 122.0.
 */
package quamerex

import kotlin.comparisons.compareValues

import net.minecraft.entity.player.EntityPlayer

class DistanceComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Either argument that isn't an EntityPlayer fails this cast with ClassCastException.
        val distanceA = (a as EntityPlayer).func_70011_f(6.0, 116.0, 122.0)
        val distanceB = (b as EntityPlayer).func_70011_f(6.0, 116.0, 122.0)
        return compareValues(distanceA, distanceB)
    }
}
