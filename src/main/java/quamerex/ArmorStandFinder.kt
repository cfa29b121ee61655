package quamerex

import net.minecraft.entity.item.EntityArmorStand

// Finds the armour stand with a name tag nearest to the player.
object ArmorStandFinder {
    fun findTarget(): EntityWrapper? {
        val player = QuameRex.mc.field_71439_g ?: return null
        return QuameRex.mc.field_71441_e.field_72996_f
            .filter { it is EntityArmorStand && it.func_145818_k_() }
            .minByOrNull { player.func_70011_f(it.field_70165_t, it.field_70163_u, it.field_70161_v) }
            ?.let { EntityWrapper(it) }
    }
}
