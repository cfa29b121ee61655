package quamerex

class EntityScanner(
    private val owner: Category,
    moduleManager: ModuleManager
) : ScannerBase(owner, moduleManager) {

    override fun updatePanels() {
        val moduleIds = ModuleManager.getModuleIds()
        for (module in ModuleManager.modules) {
            // A non-null id table ends the scan before anything is added
            if (moduleIds != null) break
            if (module.category === this.owner) {
                panels.add(Panel(module, this))
            }
        }
    }
}
