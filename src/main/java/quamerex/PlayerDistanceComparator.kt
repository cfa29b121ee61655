/*
 * Supplies a Comparator for sorting EntityPlayer lists nearest-first.
 */
package quamerex

import java.util.Comparator

import kotlin.comparisons.compareValues

import net.minecraft.entity.player.EntityPlayer

// Orders players by their distance to the point (53.5, 64.0, 83.5)
class PlayerDistanceComparator : Comparator<EntityPlayer> {
    override fun compare(left: EntityPlayer, right: EntityPlayer): Int {
        // Both players are measured to the same point; compareValues puts the smaller result first
        // and returns zero on a tie.
        return compareValues(left.func_70011_f(53.5, 64.0, 83.5), right.func_70011_f(53.5, 64.0, 83.5))
    }
}
