package quamerex

import net.minecraft.util.MathHelper

internal class ClampFunction(private val setting: NumberSetting) : Function1<Double, Double> {

    override fun invoke(p1: Double): Double {
        var value = p1
        value = MathHelper.func_151237_a(
            value,
            RandomDelayModule.minDelay.value,
            setting.max
        )
        return value
    }
}
