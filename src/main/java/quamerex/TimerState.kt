package quamerex

// Flag that TimerTaskAction turns on when its timer runs.
object TimerState {
    private var active = false

    fun setActive(value: Boolean) {
        active = value
    }

    fun isActive(): Boolean = active
}
