package quamerex

import kotlin.comparisons.compareValues

import net.minecraft.entity.player.EntityPlayer

class DistanceComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val coordX = 6
        val coordY = 116
        val coordZ = 122
        val distanceA = (a as EntityPlayer).func_70011_f(coordX.toDouble(), coordY.toDouble(), coordZ.toDouble())
        val distanceB = (b as EntityPlayer).func_70011_f(coordX.toDouble(), coordY.toDouble(), coordZ.toDouble())
        return compareValues(distanceA, distanceB)
    }
}
