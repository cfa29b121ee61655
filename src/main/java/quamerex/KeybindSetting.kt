package quamerex

// A key code bound to an action.
class KeybindSetting(
    name: String,
    var key: Int = 0,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    var action: () -> Any? = {}
}
