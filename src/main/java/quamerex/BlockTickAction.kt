/*
 * Wraps a fixed tick value as a predicate over map entries keyed by block position: each entry's
 * result is whatever its snapshot's refresh returns for that tick. The companion value is built by
 * XOR-decoding a character array when the class loads.
 */
package quamerex

import net.minecraft.util.BlockPos

class BlockTickAction(private val tick: Long) : (Map.Entry<BlockPos, BlockSnapshot>) -> Boolean {
    override fun invoke(entry: Map.Entry<BlockPos, BlockSnapshot>): Boolean {
        return entry.value.refresh(tick)
    }
    private companion object {
        @JvmField val entryName: String = decode(113, prepare(""))
    }
}

private fun prepare(s: String): CharArray
{
    val cs: CharArray = s.toCharArray()
    if(cs.size < 2){
        cs[0] = (cs[0].code xor 65).toChar()
    }
    return cs
}

/**
 * Rewrites the array in place: each character is XORed with the caller's key and with a
 * seven-value cycle picked by its index modulo 7, then the result is interned.
 */
private fun decode(i: Int, cs: CharArray): String
{
    val length = cs.size
    var i2 = 0
    while (true) {
        if (length <= i2) {
            return String(cs).intern()
        }
        val c = cs[i2]
        val i7 =
            when (i2 % 7) {
                0 -> 74
                1 -> 36
                2 -> 110
                3 -> 88
                4 -> 40
                5 -> 60
                else -> 65
            }
        cs[i2] = (i xor i7 xor c.code).toChar()
        i2++
    }
}
