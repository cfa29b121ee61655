package quamerex

// Whether a dungeon run is being timed.
enum class RunState { IDLE, TIMING }
