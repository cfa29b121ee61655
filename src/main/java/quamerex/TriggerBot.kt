package quamerex

import net.minecraft.entity.Entity

// How often BindableModule ran with no target, and the trigger bot's target; BindableModule reads both bare.
var toggleCount = 0
var currentTarget: Entity? = null

// The trigger bot: its state is the target it aims at.
object TriggerBot {
    val state = TargetState()

    class TargetState {
        fun reset() {
            currentTarget = null
        }
    }
}
