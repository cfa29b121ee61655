/*
 * Maps each ColorComponent's ordinal to a mode number from 1 to 7 for array lookup, and any
 * component not assigned here keeps 0.
 */
package quamerex

object ColorModeMapping {
    @JvmField
    val colorModeOrdinals = IntArray(ColorComponent.values().size).apply {
        this[ColorComponent.RED.ordinal] = 1
        this[ColorComponent.GREEN.ordinal] = 2
        this[ColorComponent.BLUE.ordinal] = 3
        this[ColorComponent.HUE.ordinal] = 4
        this[ColorComponent.SATURATION.ordinal] = 5
        this[ColorComponent.BRIGHTNESS.ordinal] = 6
        this[ColorComponent.ALPHA.ordinal] = 7
    }
}
