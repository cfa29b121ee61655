/*
 * Defines a Forge event type that carries one ISound to its subscribers.
 */
package quamerex

import net.minecraft.client.audio.ISound
import net.minecraftforge.fml.common.eventhandler.Event

class SoundPlayEvent(val sound: ISound) : Event()
