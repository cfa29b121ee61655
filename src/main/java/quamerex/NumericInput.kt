package quamerex

// Handles the numbers typed to the numeric commands: coordinates to put the player at, or a list of distances to act over.
object NumericInput {
    fun handleArgs(values: List<Double>) {
        QuameRex.mc.field_71439_g.func_70107_b(values[0], values[1], values[2])
    }

    fun handleList(values: List<Double>) {
        values.forEach { ActionUtils.act(it) }
    }
}
