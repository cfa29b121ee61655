package quamerex

// The mod's own on/off flag that EnableEventBusTask and TimerTaskAction turn on when their timer runs (not Forge's bus).
object EventBus {
    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean = enabled
}
