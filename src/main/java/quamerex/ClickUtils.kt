package quamerex

import net.minecraft.client.settings.KeyBinding

// Clicks for the player as the attack key would.
object ClickUtils {
    fun leftClick() {
        KeyBinding.func_74507_a(QuameRex.mc.field_71474_y.field_74312_F.func_151463_i())
    }
}
