package quamerex

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.minecraft.util.MathHelper

internal class ClampLambda(private val setting: NumberSetting) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    fun clamp(value: Double): Double {
        // Lower bound comes from the setting, upper bound from the shared limits instance
        return MathHelper.func_151237_a(
            value,
            setting.min,
            RandomDelayModule
                .maxDelay.value
        )
    }

    override fun invoke(p1: Any?): Any? {
        // A null or non-Number argument throws ClassCastException; ints and floats are widened to
        // Double before clamping.
        return clamp((p1 as Number).toDouble())
    }
}
