package quamerex

internal object PitchRadians : (
) -> Float
{ override fun
invoke
(
): Float
{
    val POne = RotationUtils
        .pitch.toFloat()
    return (90f + POne) * 0.017453292f
}
}
