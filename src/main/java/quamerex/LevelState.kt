package quamerex

// The level that ThresholdCheck compares with its threshold; `active` is an obfuscator flag, true on the normal path.
object LevelState {
    private var active = true
    private var level = 0

    fun isActive(): Boolean = active

    fun currentLevel(): Int = level

    fun setLevel(value: Int) {
        level = value
    }
}
