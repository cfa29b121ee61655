package quamerex

/**
 * Returns RotationUtils.pitch plus 90 degrees, converted to radians, so a pitch of -90 gives 0.
 */
internal object PitchRadians : () -> Float {
    override fun invoke(): Float {
        val pitch = RotationUtils.pitch
        return (90f + pitch) * 0.017453292f
    }
}
