/*
 * Carries a server chat packet as the payload of a Forge event.
 */
package quamerex

import net.minecraft.network.play.server.S02PacketChat
import net.minecraftforge.fml.common.eventhandler.Event

class ChatReceivedEvent(val chatPacket: S02PacketChat) : Event()
