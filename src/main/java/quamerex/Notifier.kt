package quamerex

// Tells the player the start-up's error code.
object Notifier {
    fun notifyUser() {
        ChatUtils.sendMessage("QuameRex start-up error ${ErrorReporter.getCode()}")
    }
}
