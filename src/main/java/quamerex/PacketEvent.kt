package quamerex

import net.minecraft.network.Packet
import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

// A packet passing the client's network handler.
open class PacketEvent(val packet: Packet<*>) : Event() {
    // A packet received from the server; cancelling it drops the packet.
    @Cancelable
    class Receive(packet: Packet<*>) : PacketEvent(packet)
}
