package quamerex

import net.minecraft.entity.Entity

// An entity the mod keeps track of, read by its name and position.
class EntityWrapper(private val entity: Entity) {
    val name: String
        get() = entity.func_70005_c_()

    val x: Double
        get() = entity.field_70165_t

    val z: Double
        get() = entity.field_70161_v
}
