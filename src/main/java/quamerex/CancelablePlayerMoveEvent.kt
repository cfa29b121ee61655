/*
 * Cancelable PlayerMoveEvent that passes every constructor argument unchanged to its parent.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Cancelable

@Cancelable
class CancelablePlayerMoveEvent(
    x: Double, y: Double, z: Double,
    yaw: Float, pitch: Float,
    onGround: Boolean, positionUpdated: Boolean, rotationUpdated: Boolean
) : PlayerMoveEvent(x, y, z, yaw, pitch, onGround, positionUpdated, rotationUpdated)
