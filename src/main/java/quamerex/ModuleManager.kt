package quamerex

// Holds the loaded modules.
object ModuleManager {
    var modules = ArrayList<Module>()

    // Obfuscator flag: EntityScanner only scans while it is null.
    private var moduleIds: IntArray? = null

    fun getModuleIds(): IntArray? = moduleIds

    // Loads every module object; one that can't load is reported by class name and left out.
    fun loadAll() {
        modules = listOf(
            AutoRefill::class.java, BindableModule::class.java, BlockTickDelay::class.java, ChatTriggerModule::class.java,
            ChestAutoFill::class.java, ClientModules::class.java, DungeonChestTimer::class.java, DungeonModule::class.java,
            DungeonNameTracker::class.java, DungeonSecretTracker::class.java, DungeonWindowBlocker::class.java,
            FloppaOverlayModule::class.java, HighlightModule::class.java, HudElementModule::class.java,
            ImmunityModule::class.java, ModuleFloppa::class.java, ModuleSettings::class.java, PlayerModule::class.java,
            RandomDelayModule::class.java, RenderModule::class.java, RenderModule2::class.java, TimersModule::class.java
        ).mapNotNullTo(ArrayList()) { QuameRex.load(it) as Module? }
    }
}
