package quamerex

import net.minecraft.util.Vec3

/**
 * Orders pairs by the distance of their position to the player, nearest first.
 */
class PositionDistanceComparator<T> : Comparator<Pair<Vec3, T>> {
    override fun compare(a: Pair<Vec3, T>, b: Pair<Vec3, T>): Int {
        // Distances are recomputed on every comparison; nothing is cached between calls.
        val playerDistanceA = QuameRex.mc.field_71439_g.func_70011_f(a.first.field_72450_a, a.first.field_72448_b, a.first.field_72449_c)
        val playerDistanceB = QuameRex.mc.field_71439_g.func_70011_f(b.first.field_72450_a, b.first.field_72448_b, b.first.field_72449_c)

        // Equal distances give zero, and the second element of a pair never affects the order.
        return compareValues(playerDistanceA, playerDistanceB)
    }

}
