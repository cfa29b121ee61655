package quamerex

// The mod's session: active while QuameRex is.
class Session {
    fun isActive() = QuameRex.isActive
}
