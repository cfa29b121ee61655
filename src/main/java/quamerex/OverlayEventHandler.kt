package quamerex

import net.minecraft.client.renderer.GlStateManager
import net.minecraftforge.client.event.GuiScreenEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

// Draws FloppaOverlayModule's overlay over screen backgrounds at its saved position and scale while the module is on.
object OverlayEventHandler {
    @SubscribeEvent
    fun onBackgroundDrawn(event: GuiScreenEvent.BackgroundDrawnEvent) {
        val scale = FloppaOverlayModule.scaleSetting.value.toFloat()
        GlStateManager.func_179094_E()
        GlStateManager.func_179109_b(FloppaOverlayModule.xSetting.value.toFloat(), FloppaOverlayModule.ySetting.value.toFloat(), 0f)
        GlStateManager.func_179152_a(scale, scale, 1f)
        QuameRex.mc.field_71466_p.func_78276_b(FloppaOverlayModule.name, 0, 0, 0xFFFFFF)
        GlStateManager.func_179121_F()
    }
}
