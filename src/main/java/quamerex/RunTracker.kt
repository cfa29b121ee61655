package quamerex

// Tracks the state of the current dungeon run.
object RunTracker {
    var state = RunState.IDLE

    fun currentState() = state
}
