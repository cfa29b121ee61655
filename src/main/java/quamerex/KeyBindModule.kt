/*
 * Builds a configurable key-bound module that runs a command, action or conditional execution
 * through ActionUtils when enabled. Its settings are created and registered in init, and the
 * keybind's action is a TargetCallLambda holding this module. Every label, description and mode
 * name is taken by index from a companion string table that is filled once when the class loads.
 */
package quamerex

class KeyBindModule(name: String) : Module(name, category = Category.KEY_BIND) {
   val setting: StringSetting
   /**
    * The first entry is the default selection of modeSetting.
    */
   private val modes = arrayListOf(strings[16]!!, strings[18]!!, strings[3]!!)
   private val modeSetting: ListSetting
   private val commandSetting: StringSetting
   private val playerSetting: StringSetting
   private val toServerSetting: BooleanSetting
   private val keybindSetting: KeybindSetting
   private val visibleSetting: BooleanSetting

   init {
      setting = StringSetting(strings[14]!!, this.name)
      modeSetting = ListSetting(strings[10]!!, modes[0], modes, description = strings[4]!!)
      commandSetting = StringSetting(strings[15]!!, "", 50, description = strings[12]!!)
      playerSetting = StringSetting(strings[19]!!, description = strings[5]!!)
      toServerSetting = BooleanSetting(strings[0]!!, description = strings[1]!!)
      keybindSetting = KeybindSetting(strings[6]!!, description = strings[13]!!)
      keybindSetting.action = TargetCallLambda(this)
      visibleSetting = BooleanSetting(strings[7]!!, hidden = true)
      addSettings(setting, modeSetting, commandSetting, playerSetting, toServerSetting, keybindSetting, visibleSetting)
   }

   override fun onEnable() {
      // Dispatch only happens while the module reports itself enabled.
      if (!enabled) {
         return
      }

      handleState()
   }

   private fun handleState() {
      val mode = modeSetting.selected
      // A selection that equals none of the three table entries does nothing.
      when (mode) {
         strings[8] -> ActionUtils.performCommand(commandSetting.text)
         strings[2] -> ActionUtils.performAction(commandSetting.text, true)
         strings[17] -> {
            // An empty condition always passes
            if (playerSetting.text == "" || ActionUtils.checkCondition(QuameRex.mc.field_71439_g, playerSetting.text, true)) {
               // The same command text is passed along with the toServer flag.
               ActionUtils.execute(commandSetting.text, true, toServerSetting.enabled, true)
            }
         }
      }
   }

   companion object {
      private val strings: Array<String?>

      init {
         // Decodes the two packed string tables into one array
         val decoded = arrayOfNulls<String>(20)
         // Next free slot in decoded, advanced once per decoded chunk.
         var count = 0
         var data = ""
         var length = data.length
         var chunkLength = 8
         var pos = -1
         var key = 55
         var secondPart = false
         // Each pass decodes one chunk. The character right after a chunk gives the next chunk's
         // length: with length 8, pos goes from 0 to 8, data[8] is read, and the next chunk starts
         // at 9. When the first table runs out, the second starts with its own key and first
         // length, and the loop ends after it.
         while (true) {
            pos++
            decoded[count++] = decode(key, toChars(data.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos < length) {
               chunkLength = data[pos].code
               continue
            }
            if (secondPart) {
               break
            }
            data = ""
            length = data.length
            chunkLength = 7
            pos = -1
            key = 2
            secondPart = true
         }
         strings = decoded
      }

      private fun toChars(text: String): CharArray {
         val chars = text.toCharArray()
         // Single-character chunks get an extra XOR with 0x50 before the shared decode step.
         if (chars.size < 2) {
            chars[0] = (chars[0].code xor 0x50).toChar()
         }
         return chars
      }

      private fun decode(key: Int, chars: CharArray): String {
         for (index in chars.indices) {
            // The seven masks repeat by position, and each is combined with the table key. For key
            // 55 at index 0, the XOR value is 55 xor 65 = 118.
            val mask = when (index % 7) {
               0 -> 65
               1 -> 49
               2 -> 84
               3 -> 75
               4 -> 32
               5 -> 56
               else -> 80
            }
            chars[index] = (chars[index].code xor (key xor mask)).toChar()
         }
         // Interning makes equal decoded strings share one instance.
         return String(chars).intern()
      }
   }
}
