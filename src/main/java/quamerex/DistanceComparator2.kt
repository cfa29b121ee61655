package quamerex

import net.minecraft.entity.player.EntityPlayer

// Orders players by their distance to the point (54, 5, 78).
class DistanceComparator2<T> : Comparator<Any?> {
    /**
     * Any non-player argument throws ClassCastException. Nearer players sort first.
     */
    override fun compare(a: Any?, b: Any?): Int {
        a as EntityPlayer
        b as EntityPlayer
        return compareValues(a.getDistance(54.0, 5.0, 78.0), b.getDistance(54.0, 5.0, 78.0))
    }
}
