package quamerex

import net.minecraftforge.fml.common.eventhandler.Event

// Posted on the Forge bus each time an EventPostTask runs.
class TimerTickEvent : Event()
