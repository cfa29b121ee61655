/*
 * Wraps one entity as the payload of a Forge event for handlers.
 */
package quamerex

import net.minecraft.entity.Entity
import net.minecraftforge.fml.common.eventhandler.Event

class EntityEvent(val entity: Entity) : Event()
