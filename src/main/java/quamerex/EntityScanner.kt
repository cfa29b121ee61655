package quamerex

class EntityScanner(
    owner: Category,
    moduleManager: ModuleManager
) : ScannerBase(owner, moduleManager) {

    private val owner: Category = owner

    override fun updateEntities() {
        try {
            val moduleIds = ModuleManager.getModuleIds()
            for (entity in ModuleManager.modules) {
                // A non-null id table ends the scan before anything is added
                if (moduleIds != null) break
                if (entity.category === this.owner) {
                    getResults().add(Panel(entity, this))
                }
            }
        } catch (e: RuntimeException) {
            throw passThrough(e)
        }
    }

    companion object {
        private fun passThrough(e: RuntimeException): RuntimeException {
            return e
        }
    }
}
