package quamerex

// The count that BlockPosFilter compares with its minimum; `busy` is an obfuscator flag, false on the normal path.
object ClientState {
    private var busy = false
    private var count = 0

    fun isBusy(): Boolean = busy

    fun getCount(): Int = count

    fun setCount(value: Int) {
        count = value
    }
}
