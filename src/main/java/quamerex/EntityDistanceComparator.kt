package quamerex

import net.minecraft.entity.Entity

// Orders entities from farthest to nearest relative to the player
class EntityDistanceComparator<T : Entity> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            -QuameRex.mc.field_71439_g.func_70032_d(o1),
            -QuameRex.mc.field_71439_g.func_70032_d(o2)
        )
    }
}
