package quamerex

// The running timers (name to ticks left) that StringTableScreen lists on the HUD, at the HUD's place and scale.
object TimersModule : Module("Timers", Category.RENDER) {
    private val running = LinkedHashMap<String, Int>()

    fun xHud(): Int = Utils.hudX()

    fun yHud(): Int = Utils.hudY()

    fun scale(): Double = Utils.hudScale()

    fun timers(): Map<String, Int> = running
}
