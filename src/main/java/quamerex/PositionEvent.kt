/*
 * Forge event carrying integer X, Y, Z coordinates, which handlers may cancel.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

@Cancelable
class PositionEvent(val posX: Int, val posY: Int, val posZ: Int) : Event()
