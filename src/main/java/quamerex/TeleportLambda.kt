package quamerex

import java.util.Timer

internal class TeleportLambda(private val posX: Double, private val posY: Double, private val posZ: Double, private val args: Array<Double>) : () -> Unit {
    override fun invoke() {
        QuameRex.mc.field_71439_g.func_70107_b(posX, posY, posZ) //sets the player's position
        Timer().schedule(RotationTask(posX, posY, posZ, args), 10) //runs a task in 10ms
    }
}
