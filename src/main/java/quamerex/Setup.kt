package quamerex

// The start-up steps that startupCoroutine runs.
object Setup {
    fun prepare() {
        QuameRex.isActive = true
    }

    fun start() {
        QuameRex.timestamp = System.currentTimeMillis()
    }

    fun load(targets: List<Module>) {
        QuameRex.count = targets.size
        QuameRex.isReady = true
    }
}
