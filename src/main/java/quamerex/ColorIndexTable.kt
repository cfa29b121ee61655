package quamerex

object ColorIndexTable {
    // Maps each ColorType ordinal to its branch number; unlisted constants stay 0
    @JvmField
    val colorIndices = IntArray(ColorType.values().size).apply {
        // Indexed by ordinal, so reordering constants needs no edit; numbering starts at 1.
        this[ColorType.RED.ordinal] = 0x1
        this[ColorType.GREEN.ordinal] = 0x2
        this[ColorType.BLUE.ordinal] = 0x3
        this[ColorType.ORANGE.ordinal] = 0x4
        this[ColorType.PURPLE.ordinal] = 0x5
    }
}
