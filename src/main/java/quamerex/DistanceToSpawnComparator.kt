package quamerex

import java.util.Comparator

import kotlin.comparisons.compareValues

import net.minecraft.entity.player.EntityPlayer

/**
 * Orders players ascending by func_70011_f at the fixed point (107, 120, 93); any argument that is
 * not an EntityPlayer throws ClassCastException.
 */
class DistanceToSpawnComparator<T> : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val player1 = o1 as EntityPlayer
        val player2 = o2 as EntityPlayer
        return compareValues(player1.func_70011_f(107.0, 120.0, 93.0), player2.func_70011_f(107.0, 120.0, 93.0))
    }
}
