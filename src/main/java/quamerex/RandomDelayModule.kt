package quamerex

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

import net.minecraftforge.client.event.RenderWorldLastEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

private val strings: Array<String> = decodeStrings()

/**
 * Decodes the string table: two data blocks, each split into length-prefixed chunks
 * that are XOR-decoded with their block's key.
 */
private fun decodeStrings(): Array<String> {
    val decoded = arrayOfNulls<String>(7)
    var count = 0
    var data = ""
    var dataLength = data.length
    var chunkLength = 23
    var position = -1
    var key = 52
    var secondBlock = false
    while (true) {
        position++
        decoded[count++] = xorDecode(key, toXorChars(data.substring(position, position + chunkLength)))
        position += chunkLength
        if (position < dataLength) {
            chunkLength = data[position].code
            continue
        }
        if (secondBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 12
        position = -1
        key = 18
        secondBlock = true
    }
    return Array<String>(7) { decoded[it]!! }
}

private fun toXorChars(text: String): CharArray {
    val chars = text.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x43).toChar()
    }
    return chars
}

private fun xorDecode(key: Int, chars: CharArray): String {
    for (index in chars.indices) {
        val mask = when (index % 7) {
            0 -> 56
            1 -> 65
            2 -> 30
            3 -> 110
            4 -> 52
            5 -> 84
            else -> 67
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}

object RandomDelayModule : Module(
    strings[5],
    category = Category.MISC, description = strings[6]
) {

    val minDelay: NumberSetting = NumberSetting(strings[3],
        12.0, 1.0, 20.0, 1.0, description = strings[0]
    ).apply {
        setClamp { a -> min(a, maxDelay.value) }
    }

    val maxDelay = NumberSetting(strings[1],
        10.0, 1.0, 20.0, 1.0, description = strings[4]
    ).apply {
        setClamp { a -> max(a, minDelay.value) }
    }

    private var lastRenderTime = System.currentTimeMillis()

    init {
        addSettings(
            minDelay,
            maxDelay
        )
    }

    @SubscribeEvent
    fun onRenderWorldLast(event: RenderWorldLastEvent) {
        if (QuameRex.mc.field_71439_g == null || QuameRex.mc.field_71462_r != null)
            return
        if (QuameRex.mc.field_71439_g.func_71039_bw() || !QuameRex.mc.field_71474_y.field_74312_F.func_151470_d())
            return
        if (System.currentTimeMillis() - lastRenderTime <= 0)
            return
        // Next click is allowed after a random delay between the two CPS limits
        lastRenderTime = System.currentTimeMillis() +
                (1000.0 / max(minDelay.value, maxDelay.value) + Random.nextDouble() * abs(1000.0 / minDelay.value - 1000.0 / maxDelay.value)).toInt()
        ClickUtils.leftClick()
    }

}
