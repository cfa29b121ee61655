package quamerex

// Picks the modules that the start-up sets up.
object TargetSelector {
    // Obfuscator flag: false on the normal path.
    private var active = false

    fun isActive() = active

    fun getTargets(): List<Module>? = ModuleManager.modules
}
