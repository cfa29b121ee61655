package quamerex

object ColorModeMapping {
    @JvmField
    val colorModeOrdinals = IntArray(ColorMode.values().size).apply {
        this[ColorMode.RED.ordinal] = 1
        this[ColorMode.GREEN.ordinal] = 2
        this[ColorMode.BLUE.ordinal] = 3
        this[ColorMode.HUE.ordinal] = 4
        this[ColorMode.SATURATION.ordinal] = 5
        this[ColorMode.BRIGHTNESS.ordinal] = 6
        this[ColorMode.ALPHA.ordinal] = 7
    }
}
