package quamerex

object ModuleRegistry {
    // Obfuscator flag: HighlightModule checks its modes only while it is null.
    private var settings: Array<Setting>? = null

    fun getSettings(): Array<Setting>? = settings

    var modules: ArrayList<Module>
        get() = ModuleManager.modules
        set(modules) {
            ModuleManager.modules = modules
        }
}
