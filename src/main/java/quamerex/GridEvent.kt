/*
 * A cancelable Forge event that carries an integer x and y position.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

@Cancelable
class GridEvent (val x : Int, val y : Int) : Event()
