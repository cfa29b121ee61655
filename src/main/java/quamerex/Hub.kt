package quamerex

// Obfuscator flag of PlayerMoveEvent: non-null on the normal path, which skips the log.
object Hub {
    private var instance: Hub? = this

    fun getInstance(): Hub? = instance
}
