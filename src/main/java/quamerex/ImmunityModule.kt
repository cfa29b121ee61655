package quamerex

import net.minecraft.potion.Potion

private var decodedStrings: Array<String>? = null
private inline val stringTable get() = decodedStrings ?: decodeStrings()
@Suppress("NOTHING_TO_INLINE")
private inline fun <reified T> n(key: Int): T {
    @Suppress("CAST_NEVER_SUCCEEDS")
    return stringTable[key] as T
}

/**
 * Decodes the XOR-encoded string table once and caches it.
 */
private fun decodeStrings(): Array<String> {
    val arr = arrayOfNulls<String>(12)

    var cIndex = 0
    var c0: Char
    var c = ""
    var len = c.length
    var x = 111
    var op = -1
    c0 = 0x3b.toChar()
    while (true) {
        op++
        var dec = c.substring(op, op + c0.code)
        op += c0.code
        arr[cIndex++] = decrypt(x, dec.toXorChars())
        if (op >= len) break
        c0 = c[op]
    }

    c = ""
    len = c.length
    x = 59
    op = -1
    c0 = 0x23.toChar()
    while (true) {
        op++
        arr[cIndex++] = decrypt(x, c.substring(op, op + c0.code).toXorChars())
        op += c0.code
        if (op >= len) break
        c0 = c[op]
    }

    @Suppress("UNCHECKED_CAST")
    return (arr as Array<String>).also { decodedStrings = it }
}

private fun String.toXorChars(): CharArray {
    val c = this.toCharArray()
    if (c.size > 1) return c
    c[0] = (c[0].code xor 0x59).toChar()
    return c
}

private fun decrypt(i: Int, c: CharArray): String {
    var off = i
    var i = 0
    val size = c.size
    while (i < size) {
        val offC = when (i % 7) {
            0 -> 0x66
            1 -> 0x1c
            2 -> 0x1a
            3 -> 0x5d
            4 -> 0x4f
            5 -> 0x5c
            else -> 0x59
        }
        c[i] = (c[i].code xor (off xor offC)).toChar()
        i++
    }
    return String(c).intern()
}

object ImmunityModule : Module(n(0x6), category = Category.MISC, description = n(0xa)) {
    const val scaleA = 0.446f
    const val scaleB = 0.5455f

    private val setting1 = BooleanSetting(n(0x2), true, description = n(0x0))
    private val setting2 = BooleanSetting(n(0x7), true, description = n(0xb))
    private val setting3 = BooleanSetting(n(0x4), true, description = n(0x5))
    private val setting4 = BooleanSetting(n(0x3), true, description = n(0x1))
    private val setting5 = BooleanSetting(n(0x8), true, description = n(0x9))
    init {
        addSettings(setting1, setting2, setting3, setting4, setting5)
    }

    /**
     * Whether the player is blind, reported as false while the module and [setting1] are enabled.
     */
    fun isPotionImmune(): Boolean {
        return if (enabled && setting1.enabled) false else QuameRex.mc.field_71439_g.func_70644_a(Potion.field_76440_q)
    }

    /**
     * Whether the player is burning, reported as false while the module and [setting2] are enabled.
     */
    fun isFireImmune(): Boolean {
        return if (enabled && setting2.enabled) false else QuameRex.mc.field_71439_g.func_70027_ad()
    }

    /**
     * [force] makes this return true regardless of the module state.
     */
    fun isImmune(force: Boolean): Boolean {
        if (force) return true
        if (!enabled) return false
        return setting3.enabled
    }

    fun isGuardedByFourth() = enabled && setting4.enabled

    fun isGuardedByFifth() = enabled && setting5.enabled

    fun isLinkedModuleEnabled() = LinkedModule.enabled
}
