package quamerex

import net.minecraft.util.ChatComponentText

// Shows the mod's messages to the player in chat.
object ChatUtils {
    fun sendMessage(message: String) {
        QuameRex.mc.field_71439_g.func_145747_a(ChatComponentText(message))
    }
}
