package quamerex

// One option chosen out of a list; stepping past the last option starts again at the first.
class ListSetting(
    name: String,
    default: String,
    val items: ArrayList<String>,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    var index = items.indexOf(default)
        set(value) {
            field = Math.floorMod(value, items.size)
        }

    var selected: String
        get() = items[index]
        set(value) {
            val found = items.indexOfFirst { it.equals(value, ignoreCase = true) }
            if (found >= 0) index = found
        }

    fun isSelected(option: String): Boolean = selected.equals(option, ignoreCase = true)
}
