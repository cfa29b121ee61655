/*
 * Double-to-Double function passing each value to MathHelper.func_151237_a along with two bounds.
 */
package quamerex

import net.minecraft.util.MathHelper

internal class ClampFunction(private val setting: NumberSetting) : Function1<Double, Double> {

    override fun invoke(value: Double): Double {
        // The lower bound is read from RandomDelayModule.minDelay on every call.
        return MathHelper.func_151237_a(
            value,
            RandomDelayModule.minDelay.value,
            setting.max
        )
    }
}
