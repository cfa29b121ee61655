/*
 * Registers a player-category module whose two numeric settings are passed to DungeonState.update
 * on every tick while QuameRex.isInDungeon is true. Its name, setting labels and descriptions come
 * by position from a string table built once when the file loads. Building that table reads
 * length-prefixed chunks, runs each through toChunkChars and then decodeChars, and stores the
 * results in order.
 */
package quamerex

object PlayerModule : Module(strings[4], category = Category.PLAYER, description = strings[5]) {

    private val firstSetting = NumberSetting(strings[2], 7.5, 0.0, 9.9, 0.1, description = strings[1])
    private val secondSetting = NumberSetting(strings[3], -1.7, -5.0, 2.0, 0.1, description = strings[0])

    init {
        addSettings(firstSetting, secondSetting)
    }

    override fun onTick() {
        if (QuameRex.isInDungeon) {
            // Argument order is first setting, current room, then second setting.
            DungeonState.update(firstSetting.value, DungeonState.getCurrentRoom(), secondSetting.value)
        }
    }
}

// Decodes the string table: two length-prefixed blocks, the first keyed with 29, the second with 67.
@Suppress("UNCHECKED_CAST")
private val strings: Array<String> = run {
  val array = Array<String?>(6) { null }
  var index = 0
  var data = ""
  var xorSize = data.length
  var xorIndex = -1
  var xor = 16.toChar()
  outer@ while (true) {
    var str = 29
    ++xorIndex
    // The prefix character's code gives the chunk length, and xorIndex is first stepped past that
    // prefix.
    var encryptedChunk = data.substring(xorIndex, xorIndex + xor.code)
    var subIndex = -1
    while (true) {
      val decryptedChunk = decodeChars(str, toChunkChars(encryptedChunk))
      // subIndex is -1 in the first block and 0 in the second. The first block's end switches data
      // and key, and the second block's end leaves the loop.
      when (subIndex) {
        0 -> {
          array[index++] = decryptedChunk
          xorIndex += xor.code
          if (xorIndex < xorSize)
            xor = data[xorIndex]
          else
            break@outer
        }
        else -> {
          array[index++] = decryptedChunk
          xorIndex += xor.code
          if (xorIndex < xorSize) {
            xor = data[xorIndex]
            continue@outer
          }
          data = ""
          xorSize = data.length
          xor = 6.toChar()
          xorIndex = -1
        }
      }
      str = 67
      xorIndex++
      encryptedChunk = data.substring(xorIndex, xorIndex + xor.code)
      subIndex = 0
    }
  }
  // The unchecked cast leaves nulls if fewer than six chunks are read.
  array as Array<String>
}

// Single-character chunks get an extra xor before decoding.
private fun toChunkChars(chunk: String): CharArray {
  val chars = chunk.toCharArray()
  if (chars.size < 2) {
    chars[0] = (chars[0].code xor 0x68).toChar()
  }
  return chars
}

private fun decodeChars(num: Int, chars: CharArray): String {
  for (i in chars.indices) {
    // The mask is num xor salt, and salt repeats every seven positions; for example, key 29 at
    // index 0 gives 29 xor 32 = 61.
    val salt = when (i % 7) {
      0 -> 32
      1 -> 55
      2 -> 87
      3 -> 35
      4 -> 122
      5 -> 97
      else -> 104
    }
    chars[i] = (chars[i].code xor (num xor salt)).toChar()
  }
  // Interning makes equal decoded strings share one instance.
  return chars.concatToString().intern()
}
