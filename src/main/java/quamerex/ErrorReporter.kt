package quamerex

// The start-up's error code, and text matching for the modules.
object ErrorReporter {
    // Obfuscator flag: 0 on the normal path, so the start notifies nobody.
    private var code = 0

    val reporter: ErrorReporter
        get() = this

    fun getCode() = code

    fun isReported(code: Int, vararg codes: Int) = code in codes

    fun matches(text: String, vararg candidates: String) = text in candidates
}
