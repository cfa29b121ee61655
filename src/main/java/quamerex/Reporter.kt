package quamerex

// Logs which modules the start-up set up.
object Reporter {
    fun log(targets: List<Module>) {
        Utils.log("${targets.size} modules ready: ${targets.joinToString { it.name }}")
    }
}
