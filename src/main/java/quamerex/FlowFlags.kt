package quamerex

// Obfuscator flag read by the number commands: endString() is 0 and startString() non-zero on the normal path.
object FlowFlags {
    private var state = 0

    fun endString() = state

    fun startString() = if (state == 0) 1 else 0
}
