/*
 * Bundles a living entity's model-render arguments into a Forge event that handlers may cancel;
 * every field is a var, so handlers can also reassign them.
 */
package quamerex

import net.minecraft.client.model.ModelBase
import net.minecraft.entity.EntityLivingBase
import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

@Cancelable
class LivingRenderEvent(entity: EntityLivingBase, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float, model: ModelBase) : Event() {
    var entity: EntityLivingBase
    var limbSwing: Float
    var limbSwingAmount: Float
    var ageInTicks: Float
    var netHeadYaw: Float
    var headPitch: Float
    var scale: Float
    var model: ModelBase
    
    /**
     * Each constructor argument is assigned to its same-named property, which can then be changed
     * freely.
     */
    init {
        this.entity = entity
        this.limbSwing = limbSwing
        this.limbSwingAmount = limbSwingAmount
        this.ageInTicks = ageInTicks
        this.netHeadYaw = netHeadYaw
        this.headPitch = headPitch
        this.scale = scale
        this.model = model
    }
}
