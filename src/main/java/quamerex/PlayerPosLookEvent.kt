/*
 * Wraps a received position-and-look packet in a Forge event that handlers may cancel.
 */
package quamerex

import net.minecraft.network.play.server.S08PacketPlayerPosLook
import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

@Cancelable
class PlayerPosLookEvent(val packet: S08PacketPlayerPosLook) : Event()
