/*
 * Draws a HUD overlay with the player's floored position followed by yaw and pitch. When the
 * config flag is set and field_71476_x is a non-null hit of type BLOCK, the hit's block
 * coordinates go on a second line. Labels and separators come from a string table decoded once,
 * when this file's state is first initialised. Each render rebuilds the text, sets the width from
 * the measured first line, then hands off to the base HudElement render.
 */
package quamerex

import kotlin.math.floor
import kotlin.math.roundToInt
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.MovingObjectPosition

/**
 * The height argument doubles field_78288_b and adds one, matching the second line drawn at y =
 * field_78288_b + 1.
 */
object CoordsHud : HudElement(Utils.hudX(), Utils.hudY(),
    QuameRex.mc.field_71466_p.func_78256_a(strings[1]),
    QuameRex.mc.field_71466_p.field_78288_b * 2 + 1, Utils.hudScale()) {
    override fun onOverlayRender() {
        val player: EntityPlayer = QuameRex.mc.field_71439_g
        // Maps yaw into [0, 360) even for negative input, then shifts it to (-180, 180]: -190
        // becomes 170, and 200 becomes -160.
        var yaw = ((player.field_70177_z % 360 + 360) % 360).toDouble()
        if (yaw > 180) {
            yaw -= 360.0
        }
        // Keeps one decimal: 12.345 becomes 123.45, rounds to 123, then 12.3.
        yaw = (yaw * 10).roundToInt() / 10.0
        val pitch = (player.field_70125_A * 10.0).roundToInt() / 10.0
        val text =
            "${floor(player.field_70165_t).toInt()}${strings[5]}${floor(player.field_70163_u).toInt()}${strings[2]}${floor(player.field_70161_v).toInt()}${strings[0]}${yaw}${strings[2]}${pitch})"
        QuameRex.mc.field_71466_p.func_78276_b(text, 0, 0, 0xFFFFFF)
        if (Utils.config().showCoords()) {
            val mop = QuameRex.mc.field_71476_x
            if (mop != null && mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                val blockText =
                    StringBuilder().append(strings[3]).append(mop.func_178782_a().func_177958_n()).append(strings[2]).append(mop.func_178782_a().func_177956_o()).append(strings[2])
                        .append(mop.func_178782_a().func_177952_p()).toString()
                QuameRex.mc.field_71466_p.func_78276_b(blockText, 0, QuameRex.mc.field_71466_p.field_78288_b + 1, 0xFFFFFF)
            }
        }
        // Width follows the first line only, and is set before the base render runs.
        width = QuameRex.mc.field_71466_p.func_78256_a(text)
        super.onOverlayRender()
    }
}

// Decodes the XOR-obfuscated string table; each chunk is preceded by its length.
private val strings: Array<String?> = arrayOfNulls<String>(6).apply {
    var index = 0
    var s = ""
    var length = s.length
    var c = '\u0002'
    var key = 115
    var k = -1
    var secondBlock = false
    // The char at k gives the length of the chunk after it, and each decoded chunk fills the next
    // slot. When the first source is used up, decoding restarts once on a second source with its
    // own length and key.
    while (true) {
        k++
        this[index++] = decodeChars(key, splitChars(s.substring(k, k + c.code)))
        k += c.code
        if (k < length) {
            c = s[k]
        } else if (!secondBlock) {
            s = ""
            length = s.length
            c = '\u000c'
            key = 5
            k = -1
            secondBlock = true
        } else {
            break
        }
    }
}

/**
 * Single-char chunks get an extra XOR with 6; longer ones pass through unchanged.
 */
private fun splitChars(s: String): CharArray {
    val split = s.toCharArray()
    if (split.size < 2) {
        split[0] = (split[0].code xor 6).toChar()
    }
    return split
}

/**
 * Each char is XORed with i combined with a mask cycling every 7 positions, and the result is
 * interned.
 */
private fun decodeChars(i: Int, s: CharArray): String {
    var c: Char
    var j = 0
    for (ch in s) {
        c = ch
        s[j] = (c.code xor (i xor when (j % 7) {
            0 -> 23
            1 -> 57
            2 -> 105
            3 -> 46
            4 -> 70
            5 -> 82
            else -> 6
        })).toChar()
        j++
    }
    return String(s).intern()
}
