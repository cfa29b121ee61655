package quamerex

import net.minecraftforge.common.MinecraftForge

// A feature of the mod: named, in a category, with settings; it listens on the Forge bus while enabled.
open class Module(
    val name: String,
    val category: Category,
    val description: String = "",
    val key: String = "",
    val showInHud: Boolean = false,
    val subcategory: String = ""
) {
    open var enabled = false
    val settings = ArrayList<Setting>()

    fun addSettings(vararg settings: Setting) {
        this.settings.addAll(settings)
    }

    fun addSettings(settings: List<Setting>) {
        this.settings.addAll(settings)
    }

    fun toggle() {
        enabled = !enabled
        if (enabled) onEnable() else onDisable()
    }

    open fun onEnable() {
        registerListeners()
    }

    open fun onDisable() {
        MinecraftForge.EVENT_BUS.unregister(this)
    }

    fun registerListeners() {
        MinecraftForge.EVENT_BUS.register(this)
    }

    // Called every client tick while the module is enabled.
    open fun onTick() {}

    // Called when the module's screen is opened.
    open fun onGuiOpen() {}
}
