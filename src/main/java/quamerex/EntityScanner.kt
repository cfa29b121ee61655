package quamerex

class EntityScanner(
    owner: Category2,
    moduleManager: ModuleManager
) : ScannerBase(owner, moduleManager) {

    private val owner: Category2 = owner

    override fun updateEntities() {
        try {
            val moduleIds = ModuleManager.getModuleIds()
            for (entity in Game.world.getEntityList()) {
                // A non-null id table ends the scan before anything is added
                if (moduleIds != null) break
                if (entity.getCategory() === this.owner) {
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
