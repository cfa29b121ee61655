/*
 * Takes the renderer from the client on every access rather than keeping it, and draws text
 * without a shadow.
 */
package quamerex

import net.minecraft.client.gui.FontRenderer

// Measures and draws text through the game's font renderer.
object FontUtil {
    private val font: FontRenderer
        get() = QuameRex.mc.field_71466_p

    val lineHeight: Int
        get() = font.field_78288_b

    fun getStringWidth(text: String): Int = font.func_78256_a(text)

    fun drawString(text: String, x: Number, y: Number, color: Int) {
        font.func_175065_a(text, x.toFloat(), y.toFloat(), color, false)
    }

    /**
     * Shifts left by half the text's width; for example, a width of 40 at x 100 draws from 80.
     */
    fun drawCenteredString(text: String, x: Number, y: Number, color: Int) =
        drawString(text, x.toDouble() - getStringWidth(text) / 2.0, y, color)

    fun drawWrappedText(text: String, x: Int, y: Int, width: Int, color: Int) = font.func_78279_b(text, x, y, width, color)

    fun wrappedTextHeight(text: String, width: Int): Int = font.func_78267_b(text, width)
}
