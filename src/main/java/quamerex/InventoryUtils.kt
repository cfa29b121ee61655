package quamerex

// Finds items in the player's first four hotbar slots.
object InventoryUtils {
    // The first slot (0..3) not marked in the taken bit mask whose item's name contains the given name.
    fun getSlot(name: String, taken: Int): Int? = (0..3).firstOrNull { slot ->
        taken and (1 shl slot) == 0 &&
            QuameRex.mc.field_71439_g.field_71071_by.func_70301_a(slot)?.func_82833_r()?.contains(name) == true
    }
}
