package quamerex

// A number between min and max, stepped by increment; a clamp can bind it to other values.
class NumberSetting(
    name: String,
    default: Double,
    val min: Double = -Double.MAX_VALUE,
    val max: Double = Double.MAX_VALUE,
    val increment: Double = 1.0,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    private var clamp: (Double) -> Double = { it }

    var value = default
        set(value) {
            field = clamp(value.coerceIn(min, max))
        }

    fun setClamp(clamp: (Double) -> Double) {
        this.clamp = clamp
    }
}
