package quamerex

// Holds an obfuscator flag that DungeonModule reads.
object Config {
    // Obfuscator flag: false on the normal path, where DungeonModule checks the chat message.
    private var enabled = false

    fun isEnabled() = enabled
}
