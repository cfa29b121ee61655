/*
 * Forge event wrapping an S08PacketPlayerPosLook, exposed to subscribers through packet.
 */
package quamerex

import net.minecraft.network.play.server.S08PacketPlayerPosLook
import net.minecraftforge.fml.common.eventhandler.Event

class PosLookEvent(val packet: S08PacketPlayerPosLook) : Event()
