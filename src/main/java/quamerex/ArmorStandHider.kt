package quamerex

// Hides armour stands by entity id.
object ArmorStandHider {
    fun hide(id: Int) {
        QuameRex.mc.field_71441_e.func_73045_a(id)?.func_82142_c(true)
    }
}
