/*
 * Setting describes a named option with an enabled flag, an editable description and a hidden
 * marker. Its companion keeps one shared array of settings that updateSettings replaces, and
 * builds a private string by XOR decoding when the class first loads. Subclasses override onUpdate
 * to react.
 */
package quamerex

open class Setting(
    val name: String, val isEnabled: Boolean = false, var description: String? = null, val hidden: Boolean = false
){

    companion object{
        /**
         * Shared by every Setting; stays null until updateSettings assigns it.
         */
        private var settings: Array<Setting?>? = null

        @JvmStatic
        fun updateSettings(value: Array<Setting?>?) {
            settings = value
        }

        private val key = decrypt(7, toXorChars(""))
        private fun toXorChars(s: String) = s.toCharArray().apply { if (size < 2) this[0] = (this[0].code xor 30).toChar() }

        // Decodes the string in place: each char is XORed with the seed and a key that repeats every 7 positions
        private fun decrypt(s: Int, a: CharArray): String {
            val c = s
            var i = 0
            val l = a.size

            while (i < l) {
                // The mask is the seed XOR a table entry picked by i % 7, so with seed 7 and i = 8
                // the entry is 70 and the mask is 65.
                a[i] = (a[i].code xor (c xor when (i % 7) {
                    0 -> 84
                    1 -> 70
                    2 -> 49
                    3 -> 95
                    4 -> 102
                    5 -> 7
                    else -> 30
                })).toChar()

                i++
            }
            return a.concatToString().intern()
        }
    }
    
    /**
     * Does nothing by default.
     */
    open fun onUpdate (){}
}
