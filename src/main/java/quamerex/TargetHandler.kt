package quamerex

// Runs a keybind module's action when its key is pressed.
object TargetHandler {
    fun handleTarget(target: KeyBindModule) {
        target.onEnable()
    }
}
