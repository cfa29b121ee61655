package quamerex

import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.entity.player.EntityPlayer
import net.minecraftforge.client.ClientCommandHandler

// The player's actions: moving along a direction, and running lines as typed into chat (ActionRunner, SpawnTimers and Engine.renderer are this).
object ActionUtils {
    // Moves the player `distance` blocks along the direction of yaw and pitch; RotationTask then turns them to it.
    fun actFacing(distance: Double, yaw: Float, pitch: Float) {
        val player = QuameRex.mc.field_71439_g
        val yawRad = Math.toRadians(yaw.toDouble())
        val pitchRad = Math.toRadians(pitch.toDouble())
        TeleportTask(
            player.field_70165_t - sin(yawRad) * cos(pitchRad) * distance,
            player.field_70163_u - sin(pitchRad) * distance,
            player.field_70161_v + cos(yawRad) * cos(pitchRad) * distance,
            arrayOf(distance, yaw.toDouble(), pitch.toDouble())
        ).invoke()
    }

    // The same, facing the player's own rotation.
    fun act(distance: Double) = actFacing(distance, RotationUtils.yaw, RotationUtils.pitch)

    // Runs a line as a client command when `commands` and one takes it, else sends it as chat when `toServer`; true when it went somewhere.
    fun perform(line: String, commands: Boolean, toServer: Boolean): Boolean {
        if (commands && ClientCommandHandler.instance.executeCommand(QuameRex.mc.field_71439_g, line) != 0) return true
        if (toServer) QuameRex.mc.field_71439_g.func_71165_d(line)
        return toServer
    }

    fun performCommand(line: String) = perform(line, true, false)

    // A line as typed into chat.
    fun performAction(line: String, commands: Boolean) = perform(line, commands, true)

    // Whether the player is the one named.
    fun checkCondition(player: EntityPlayer, name: String, ignoreCase: Boolean) = player.func_70005_c_().equals(name, ignoreCase)

    // perform, after showing the line to the player when `echo`.
    fun execute(line: String, commands: Boolean, toServer: Boolean, echo: Boolean): Boolean {
        if (echo) ChatUtils.sendMessage(line)
        return perform(line, commands, toServer)
    }
}
