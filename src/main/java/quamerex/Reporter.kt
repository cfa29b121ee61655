package quamerex

// Logs which modules the start-up set up.
object Reporter {
    fun log(targets: List<Module>) {
        Utils.log("Modules ready (${targets.size}): ${targets.joinToString { it.name }}")
    }
}
