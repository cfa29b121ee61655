package quamerex

// Small shared helpers: the log, the dungeon floor check and the HUD position from the config.
object Utils {
    // Obfuscator flag: PlayerMoveEvent reads it and goes on either way.
    private var text: String? = null

    fun getText(): String? = text

    fun log(message: String) {
        println("[quamerex] $message")
    }

    fun isFloor(floor: Int) = DungeonState.floor == floor

    fun hudX() = config().hudX

    fun hudY() = config().hudY

    fun hudScale() = config().hudScale

    fun config() = QuameRex.config
}
