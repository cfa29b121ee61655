/*
 * Forge event holding a width and height, both fixed when it is built.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Event

class WindowSizeEvent(val width: Int, val height: Int) : Event() {
}
