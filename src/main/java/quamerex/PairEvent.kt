/*
 * A Forge event carrying two nullable pairs, each an EntityWrapper with an integer.
 */
package quamerex

import kotlin.Pair

import net.minecraftforge.fml.common.eventhandler.Event

class PairEvent(
    val firstPair: Pair<EntityWrapper, Int>?,
    val secondPair: Pair<EntityWrapper, Int>?
) : Event() {
}
