/*
 * TextEvent variant that Forge listeners may cancel through the Cancelable annotation.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Cancelable

@Cancelable
class CancelableTextEvent : TextEvent()
