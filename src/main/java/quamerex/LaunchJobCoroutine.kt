package quamerex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchModuleStartup() = launch(block = ModuleStartupCoroutine())
private val errorMessage = decrypt(101, toXorChars(""))
private fun toXorChars(s: String) = s.toCharArray().apply { if (size < 2) this[0] = (this[0].code xor 27).toChar() }

// Decodes the string in place: each char is XORed with the seed and a key that repeats every 7 positions
private fun decrypt(s: Int, a: CharArray): String {
    val c = s
    var i = 0
    val l = a.size

    while (i < l) {
        a[i] = (a[i].code xor (c xor when (i % 7) {
            0 -> 81
            1 -> 67
            2 -> 61
            3 -> 4
            4 -> 111
            5 -> 7
            else -> 27
        })).toChar()

        i++
    }
    return a.concatToString().intern()
}
