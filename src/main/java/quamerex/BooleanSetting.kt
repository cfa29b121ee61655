/*
 * Holds one flag, starting at its default; toggle flips it, and ModuleConfig's apply sets it.
 */
package quamerex

// An on/off setting.
class BooleanSetting(
    name: String,
    default: Boolean = false,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    var enabled = default

    fun toggle() {
        enabled = !enabled
    }
}
