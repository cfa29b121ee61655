/*
 * Builds a small text table when the file is loaded by unpacking XOR-masked, length-prefixed
 * chunks from two pools, then uses it to draw a HUD list of timers. StringTableScreen's width is
 * measured from table entry 1, so the table must be filled before the object is constructed. Each
 * render draws a heading line, then one line per timer, and sets height to the total drawn height
 * before the base render runs.
 */
package quamerex

import kotlin.math.ceil

// Text table, kept XOR-encoded in length-prefixed pools and decoded once on load.
@Suppress("UNCHECKED_CAST")
private val strings: Array<String> = run {
    val table = arrayOfNulls<String>(4)
    // The first pool fills slots from 0 and returns the next free slot, so the second pool
    // continues from there.
    val count = unpackPool("", 4, 8, table, 0)
    unpackPool("", 2, 26, table, count)
    table as Array<String>
}

private fun unpackPool(pool: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    var index = 0
    // Each pass decodes one chunk into the next slot, and the loop ends once index reaches the
    // pool's end.
    while (true) {
        table[count++] = decode(key, toKeyedChars(pool.substring(index, index + length)))
        index += length
        if (index >= pool.length) return count
        // each following chunk is preceded by its length
        length = pool[index].code
        index++
    }
}

private fun toKeyedChars(s: String): CharArray {
    val chars = s.toCharArray()
    // Single-character chunks get an extra XOR with 0x34 before the positional mask is applied.
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x34).toChar()
    }
    return chars
}

private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // The mask repeats every 7 characters and is combined with the pool key, so with key 8 the
        // character at position 2 is XORed with 8 xor 11 = 3.
        val mask = when (i % 7) {
            0 -> 124
            1 -> 124
            2 -> 11
            3 -> 72
            4 -> 108
            5 -> 121
            else -> 52
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}

object StringTableScreen : HudElement(
    TimersModule.xHud(),
    TimersModule.yHud(),
    QuameRex.mc.field_71466_p.func_78256_a(strings[1]) + 2,
    scale = TimersModule.scale()
) {

    override fun onOverlayRender() {
        // With no timers nothing is drawn and height keeps its previous value.
        if (TimersModule.timers().isEmpty()) return
        // The heading comes first, and a timer at 45 ticks shows as 3, because 2.25 seconds rounds
        // up.
        val lines = mutableListOf(strings[3])
        // timer values are in ticks, shown as whole seconds
        val entries = TimersModule.timers().map {
            "${it.key}${strings[0]}${ceil(it.value.toDouble() / 20.0).toInt()}${strings[2]}"
        }
        lines.addAll(entries)
        var yOffset = 0
        lines.forEach {
            // Each line is drawn at x 0 in white, and the offset grows by the font's line height.
            QuameRex.mc.field_71466_p.func_78276_b(it, 0, yOffset, 0xFFFFFF)
            yOffset += QuameRex.mc.field_71466_p.field_78288_b
        }
        // Height covers every drawn line, so the base render spans the whole list.
        height = yOffset
        super.onOverlayRender()
    }
}
