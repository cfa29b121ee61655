/*
 * Turns a Setting into a JSON object with one property, keyed by the setting's name, whose value
 * is read from the field that fits its concrete subtype. The subtype checks run in a fixed order,
 * and the first match returns. Any other Setting, or a null one, yields an empty object. Keybind
 * settings write one constant string, computed once in the companion, instead of a per-setting
 * value.
 */
package quamerex

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class SettingSerializer : JsonSerializer<Setting> {
    override fun serialize(
        setting: Setting?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val obj = JsonObject()
        if (setting is BooleanSetting) {
            obj.addProperty(setting.name, setting.enabled)
            return obj
        }
        if (setting is NumberSetting) {
            obj.addProperty(setting.name, setting.value)
            return obj
        }
        if (setting is ListSetting) {
            obj.addProperty(setting.name, setting.selected)
            return obj
        }
        if (setting is StringSetting) {
            obj.addProperty(setting.name, setting.text)
            return obj
        }
        if (setting is ColorSetting) {
            // Colors are stored as the integer from rgb, not as a nested object.
            obj.addProperty(setting.name, setting.value.rgb)
            return obj
        }
        if (setting is KeybindSetting) {
            obj.addProperty(setting.name, fixedValue)
            return obj
        }
        return obj
    }

    companion object {
        private val fixedValue: String = "".xorDecode()
        /**
         * Decodes by XORing each char with 27 xor a key chosen by its index mod 7, then interns
         * the result.
         */
        private fun String.xorDecode(): String {
            val chars = this.toCharArray()
            // inputs shorter than two chars get their first char masked first
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x55).toChar()
            }
            val sb = StringBuilder()
            for ((idx, c) in chars.withIndex()) {
                sb.appendCodePoint(
                    c.code xor (27 xor when (idx % 7) {
                        0 -> 32
                        1 -> 52
                        2 -> 12
                        3 -> 5
                        4 -> 45
                        5 -> 56
                        else -> 85
                    })
                )
            }
            return sb.toString().intern()
        }
    }
}
