package quamerex

// Runs the number commands: a distance along the player's facing, or a distance with its own yaw and pitch.
object NumberCommandHandler {
    fun runNumberArgsCommand(args: ArrayList<Double>) {
        ActionUtils.act(args[0])
    }

    fun runNumberArgsCommandB(args: ArrayList<Double>) {
        ActionUtils.actFacing(args[0], args[1].toFloat(), args[2].toFloat())
    }
}
