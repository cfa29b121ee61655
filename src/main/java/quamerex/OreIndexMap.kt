/*
 * Holds a table from Key ordinals to small fixed indices, sized to every Key value so that any
 * ordinal can be looked up.
 */
package quamerex

/**
 * Maps Key enum ordinals to indices.
 */
object OreIndexMap {
    @JvmField
    val ordinalIndex = IntArray(Key.values().size).apply {
        this[Key.COAL.ordinal]      = 1
        this[Key.GOLD.ordinal]      = 2
        this[Key.QUARTZ.ordinal]    = 3
        this[Key.DIAMOND.ordinal]   = 4
        this[Key.EMERALD.ordinal]   = 5
        this[Key.CLAY.ordinal]      = 6
        this[Key.WATER.ordinal]     = 7
    }
}
