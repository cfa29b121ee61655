package quamerex

// A line of text, at most length characters long.
class StringSetting(
    name: String,
    default: String = "",
    private val length: Int = Int.MAX_VALUE,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    var text = default.take(length)
        set(value) {
            field = value.take(length)
        }
}
