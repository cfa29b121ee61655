package quamerex

object ModuleRegistry {
    var modules: ArrayList<Module>
        get() = ModuleManager.modules
        set(modules) {
            ModuleManager.modules = modules
        }
}
