package quamerex

// Obfuscator flags read by ColorPalette: its normal path is primary and not alternate.
object RenderMode {
    private var primary = true
    private var alternate = false

    fun isPrimary(): Boolean = primary

    fun isAlternate(): Boolean = alternate
}
