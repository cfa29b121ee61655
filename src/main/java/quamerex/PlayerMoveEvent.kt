/*
 * Packs a player's position, rotation, ground contact, sneaking and sprinting state into a
 * cancelable Forge event, so listeners can stop it or reassign any field, since every property is
 * mutable.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

@Cancelable
open class PlayerMoveEvent : Event {
    var x: Double = 0.0
    var y: Double = 0.0
    var z: Double = 0.0
    var yaw: Float = 0f
    var pitch: Float = 0f
    var isOnGround: Boolean = false
    var isSneaking: Boolean = false
    var isSprinting: Boolean = false

    /**
     * Copies each argument into the matching property; the onGround argument sets isOnGround.
     */
    constructor(
        x: Double,
        y: Double,
        z: Double,
        yaw: Float,
        pitch: Float,
        onGround: Boolean,
        isSneaking: Boolean,
        isSprinting: Boolean
    ) : super() {
        Utils.getText()

        this.x = x
        this.y = y
        this.z = z
        this.yaw = yaw
        this.pitch = pitch
        this.isOnGround = onGround
        this.isSneaking = isSneaking
        this.isSprinting = isSprinting
        if (Hub.getInstance() == null) {
            Utils.log("")
        }
    }
}
