/*
 * Orders EntityPlayer instances ascending by the value func_70011_f returns for the fixed point
 * (55.0, 5.0, 45.0); any other argument fails the cast.
 */
package quamerex

import java.util.Comparator

import kotlin.comparisons.compareValues

import net.minecraft.entity.player.EntityPlayer

class PlayerDistanceComparator2<T> : Comparator<Any?> {
    override fun compare(entity1: Any?, entity2: Any?): Int {
        return compareValues(
            (entity1 as EntityPlayer).func_70011_f(55.0, 5.0, 45.0),
            (entity2 as EntityPlayer).func_70011_f(55.0, 5.0, 45.0)
        )
    }
}
