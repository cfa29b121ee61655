package quamerex

// Obfuscator flag read by NumericArgsCommand2: non-zero on the normal path (its arguments are parsed).
object RuntimeFlags {
    private var current = 1

    fun mode() = current
}
